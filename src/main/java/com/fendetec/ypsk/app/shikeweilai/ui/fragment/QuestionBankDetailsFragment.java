/*
 * Shows a paged list of exam papers for one classroom and question type, fetched through the
 * presenter and appended page by page. initView reads the arguments, builds the list and sends the
 * page-1 request. Scrolling to the end asks for the next page, and the presenter answers through
 * onDataCallBack or onNotMoreData. setSubject_id restarts from page 1 with an empty list. Tapping
 * an item's begin button opens ExamTopicsActivity for that paper.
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
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IQuestionBankDetailsFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionBankDetailsFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.QuestionBankDetailsFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ExamTopicsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.QuestionBankDetailsAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;

import java.util.List;

public class QuestionBankDetailsFragment extends BaseFragment
        implements IQuestionBankDetailsFragmentDataCallBackListener {
    @BindView(R.id.rv_QuestionBankDetails)
    RecyclerView rvQuestionBankDetails;
    private QuestionBankDetailsAdapter mAdapter;
    /**
     * Next page to request; it starts at 1, rises by one on each load-more and is set back to 1 by
     * setSubject_id.
     */
    private int page = 1;
    private IQuestionBankDetailsFragmentV2P mV2P;
    private String mTitle;
    /**
     * Stays null until setSubject_id assigns it, so the request made in initView goes out without
     * a subject.
     */
    private String subject_id; //科目ID
    private String classroom_id; // 课程ID
    private String type_id; // 题型ID
    Unbinder unbinder;

    @Override
    protected void initView() {
        // getArguments is used without a null check, so the fragment must be created with
        // arguments; a missing key only yields null.
        Bundle arguments = getArguments();
        mTitle = arguments.getString("title");
        classroom_id = arguments.getString("classroom_id");
        type_id = arguments.getString("type_id");
        mV2P = new QuestionBankDetailsFragmentPresenter(this);
        // Passing null starts the adapter with an empty list that later pages are appended to.
        mAdapter = new QuestionBankDetailsAdapter(R.layout.question_bank_details_item, null);
        rvQuestionBankDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, rvQuestionBankDetails);
        rvQuestionBankDetails.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so the first scroll to the end asks for page
                // 2 after the initial page 1.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, subject_id, classroom_id, type_id, getActivity());
            }
        }, rvQuestionBankDetails);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Begin:
                        Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
                        // position indexes mAdapter's data, so the cast needs the list to hold
                        // only ListBean rows.
                        intent.putExtra("exam_id", ((ExaminationPaperBean.DataBean.ListBean) mAdapter.getData().get(position)).getId());
                        intent.putExtra("title", mTitle);
                        intent.putExtra("classroom_id", classroom_id);
                        startActivity(intent);
                        break;
                }
            }
        });
        mV2P.onRequestData(page, subject_id, classroom_id, type_id, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(QuestionBankDetailsFragment.this, view);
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
    public void onDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> listBeans) {
        // Only a load-more in progress needs its footer closed; the first page arrives with
        // nothing loading and is simply appended.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(listBeans);
    }

    /**
     * 数据加载完成
     */
    @Override
    public void onNotMoreData() {
        // loadMoreEnd shows the end footer and stops further load-more requests.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 设置科目并重新请求数据
     */
    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
        // Resetting page and clearing the list keeps rows for the old subject from mixing with the
        // new ones. mAdapter and mV2P are created in initView, so this must not be called before
        // it.
        page = 1;
        mAdapter.setNewData(null);
        mV2P.onRequestData(page, subject_id, classroom_id, type_id, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.question_bank_details_list;
    }
}
