/*
 * Shows the user's practice records with an empty-state placeholder and fills in a row's report on
 * demand. initView wires the adapter and requests the list, which onListDataCallBack appends. A
 * detail tap sends the row's practice id and position to the presenter, and onDetailDataCallBack
 * hands the report back to the adapter for that position.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.SubjectRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.studyrecord.ISubjectDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord.SubjectRecordFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YSubjectRecordAdapter;

import java.util.List;

public class YSubjectRecordFragment extends BaseFragment implements ISubjectDataCallBackListener {

    @BindView(R.id.rv_subject_record)
    RecyclerView rvlist;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_subject_record;
    }

    YSubjectRecordAdapter adapter = null;
    SubjectRecordFragmentPresenter presenter = null;

    public static YSubjectRecordFragment newInstance() {
        Bundle args = new Bundle();
        YSubjectRecordFragment fragment = new YSubjectRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        adapter = new YSubjectRecordAdapter(R.layout.item_subject_record);
        View notdata = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = notdata.findViewById(R.id.img_Icon);
        TextView tv_Tip = notdata.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.topic_default_icon);
        tv_Tip.setText("还没有相关记录哦，快去逛逛吧~");
        // The placeholder is shown by the adapter only while it has no rows.
        adapter.setEmptyView(notdata);
        rvlist.setAdapter(adapter);
        rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new SubjectRecordFragmentPresenter(this);
        presenter.onListRequestData(getContext());

        // The position is captured at tap time and carried through the request unchanged, so the
        // reply updates whatever row sits at that index when it arrives.
        adapter.setOnDetailClickListener((practice_id, position) -> {
            presenter.onDetailRequestData(getContext(), practice_id, position);
        });
    }

    @Override
    public void onListDataCallBack(List<SubjectRecordBean.DataBean.ListBean> datas) {
        // Null or empty lists, and replies arriving before the adapter exists, are ignored.
        // addData appends, so earlier rows keep their positions.
        if (datas == null || datas.isEmpty() || adapter == null) {
            return ;
        }
        adapter.addData(datas);
    }

    @Override
    public void onDetailDataCallBack(PracticeReportBean data, int postion) {
        if (adapter == null) {
            return ;
        }
        // updateItem also receives the RecyclerView, and the call is skipped when the adapter was
        // never created.
        adapter.updateItem(rvlist, postion, data);
    }
}
