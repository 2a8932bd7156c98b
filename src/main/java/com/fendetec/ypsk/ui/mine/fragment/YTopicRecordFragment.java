/*
 * initView builds the list, its empty view and listeners, then makes the presenter and asks for
 * page 1. The presenter answers through renderTopicRecord, which appends each page. The page
 * counter is the only paging state: load-more raises it before each request, and the two filter
 * arguments are always passed empty.
 */
package com.fendetec.ypsk.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.mine.adpater.YTopicRecordAdapter;
import com.fendetec.ypsk.ui.mine.contract.IMineTopicRecordContract;
import com.fendetec.ypsk.ui.mine.presenter.TopicRecordPresenter;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;

import java.util.List;

/**
 * The practice-record tab of the study record screen: all of the user's papers, unfiltered, page
 * by page. Each row can be done again or opened as a full analysis in YExamTopicsActivity.
 */
public class YTopicRecordFragment extends BaseFragment implements IMineTopicRecordContract.ITopicRecordView {

    @BindView(R.id.rv_Question_List_topic_record)
    RecyclerView rvList;

    private YTopicRecordAdapter adapter;
    private TopicRecordPresenter presenter;
    private int page = 1;

    /**
     * The arguments bundle is empty, and the fragment reads nothing from it.
     */
    public static YTopicRecordFragment newInstance() {
        Bundle args = new Bundle();
        YTopicRecordFragment fragment = new YTopicRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y_fragment_topic_record;
    }

    @Override
    protected void initView() {
        adapter = new YTopicRecordAdapter(R.layout.y_topic_record_item);
        View notdata = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = notdata.findViewById(R.id.img_Icon);
        TextView tv_Tip = notdata.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.topic_default_icon);
        // The adapter shows this in place of rows while the record list has no data.
        tv_Tip.setText("还没有相关记录哦，快去逛逛吧~");
        adapter.setEmptyView(notdata);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's data, which holds every page appended so far.
                TakeNotesBean.DataBean.ListBean item = adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), YExamTopicsActivity.class);
                intent.putExtra("exam_id", String.valueOf(item.getExam_id()));
                // Doing the paper again needs its title and classroom. Any other child view opens
                // the full analysis of this attempt, keyed by the record id.
                if (view.getId() == R.id.tv_Anew) {
                    intent.putExtra("title", item.getExam().getName());
                    intent.putExtra("classroom_id", item.getClassroom_id());
                } else {
                    intent.putExtra("tag", "全题解析");
                    intent.putExtra("log_exam_id", item.getId());
                }
                startActivity(intent);
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves before the request, so the first load-more asks for page 2.
                page++;
                presenter.getTopicRecord(page, "", "", getActivity());
            }
        }, rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        // Created before the first request. The load-more listener above reads this field when it
        // fires, not when it is set.
        presenter = new TopicRecordPresenter(this);
        presenter.getTopicRecord(page, "", "", getActivity());
    }

    /**
     * This tab has no subject or type filters, so both renderers are left empty.
     */
    @Override
    public void renderSubjects(List<SubjectBean.DataBean.ListBeanX> subjectData) {
    }

    @Override
    public void renderTopicTypes(List<TypeListBean.DataBean> typeDatas) {
    }

    @Override
    public void renderTopicRecord(List<TakeNotesBean.DataBean.ListBean> records, boolean last) {
        // Ends the spinner of a pending load-more. The first page arrives with no load pending.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        if (records != null) {
            adapter.addData(records);
        }
        // After the final page the adapter stops asking for more.
        if (last) {
            adapter.loadMoreEnd();
        }
    }
}
