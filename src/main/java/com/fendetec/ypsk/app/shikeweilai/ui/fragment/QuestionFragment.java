/*
 * Shows a paged list of question-and-feedback entries for the id passed in the arguments, loaded
 * through the presenter and appended page by page. initView builds the list, wires load-more and
 * sends the page-1 request, and results come back in onDataCallBack and onNotMoreData. Tapping an
 * entry opens YWebActivity with its content.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IQuestionFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.QuestionFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.QuestionAdapter;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.List;

public class QuestionFragment extends BaseFragment implements IQuestionFragmentDataCallBackListener {
    @BindView(R.id.rv_Question)
    RecyclerView rvQuestion;
    private IQuestionFragmentV2P mV2P;
    /**
     * Next page to request; it is raised by one before each load-more request and never set back.
     */
    private int page = 1;
    private QuestionAdapter mAdapter;
    Unbinder unbinder;
    @Override
    protected void initView() {
        mV2P = new QuestionFragmentPresenter(this);
        Bundle arguments = getArguments();
        // The load-more listener captures this value, so every page is requested for the same id.
        // getArguments must not be null.
        String id = arguments.getString("id");
        // No empty view or custom load-more view is set, so the adapter's defaults are used.
        mAdapter = new QuestionAdapter(R.layout.question_item, null);
        rvQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestion.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YWebActivity.class);
                intent.putExtra("tag", "问题与反馈");
                // position indexes mAdapter's data; the entry's content and a fixed tag string go
                // to the web screen as extras.
                intent.putExtra("content", ((QuestionListBean.DataBean.ListBean) mAdapter.getData().get(position)).getContent());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Because page is raised first, the first load-more asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, id, getActivity());
            }
        }, rvQuestion);
        mV2P.onRequestData(page, id, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(QuestionFragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }

    /**
     * 数据回调
     */
    @Override
    public void onDataCallBack(List<QuestionListBean.DataBean.ListBean> listBean) {
        // Closes the load-more footer only when a load-more is in flight; the first page is
        // appended directly.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(listBean);
    }

    /**
     * 数据加载完成
     */
    @Override
    public void onNotMoreData() {
        // Marks the list as fully loaded so no further load-more is triggered.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.question;
    }
}
