/*
 * Shows a paged list of collected questions: initView asks the presenter for page 1, and the
 * presenter answers through onCollectingDataCallBack, which appends rows, or onNotMoreData, which
 * stops paging. Scrolling to the end fires the adapter's load-more listener, which requests the
 * next page. Tapping a row's review control opens YExamTopicsActivity for that row's exam. The
 * page counter, adapter and presenter are shared by these callbacks.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICollectQuestionFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CollectQuestionFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICollectQuestionFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CollectQuestionAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;

import java.util.List;

public class YCollectQuestionFragment extends BaseFragment implements ICollectQuestionFragmentDataCallBackListener {

    Unbinder unbinder;
    private CollectQuestionAdapter mAdapter;
    private ICollectQuestionFragmentV2P mV2P;
    /**
     * Last page requested from the presenter; starts at 1 and only grows, by one per load-more
     * request.
     */
    private int page = 1;
    @BindView(R.id.rv_Collect)
    RecyclerView rvCollect;

    @Override
    protected int getLayoutId() {
        return R.layout.collect;
    }

    @Override
    protected void initView() {
        mV2P = new CollectQuestionFragmentPresenter(this);
        mV2P.onCollectingData(page, "", getActivity());
        mAdapter = new CollectQuestionAdapter(R.layout.collect_question_item, null);
        rvCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated without a parent and given to the adapter as its empty view, which the adapter
        // shows while it holds no rows.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.collect_default_icon);
        tvTip.setText("还没有相关收藏哦，快去看看吧~");
        mAdapter.setEmptyView(view);
        rvCollect.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after the first page (1) the first scroll to
                // the end asks for page 2 and the next for page 3.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onCollectingData(page, "", getActivity());
            }
        }, rvCollect);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Review) {
                    Intent intent = new Intent(getActivity(), YExamTopicsActivity.class);
                    intent.putExtra("tag", "复习");
                    // position indexes the adapter's current data list, which holds every page
                    // appended so far.
                    intent.putExtra("exam_id", mAdapter.getData().get(position).getExam_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rvCollect stays null until this bind runs on the view returned by super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears rvCollect, then onDestroy is passed on to the presenter created in
        // initView.
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> data) {
        // Ends the adapter's loading state first when this page answers a load-more request, so
        // the footer stops showing progress; the first page arrives while not loading and is just
        // appended.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(data);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd puts the footer in its end state and stops further load-more requests; it
        // runs only while load-more is enabled.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }
}
