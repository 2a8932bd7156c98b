/*
 * Shows one category of search results (course, article, exam, goods or teacher) in a single
 * RecyclerView, with the category picked by the "type" argument. initView builds only the adapter
 * for that category, sets its layout, empty view, paged loading and item taps, then asks the
 * presenter for page 1. The presenter answers through the callback methods, which append a page to
 * that adapter, end paging, or clear the list. The page counter is shared state: each scroll to
 * the bottom increments it before requesting, and setKeyWord resets it to 1 when a new keyword is
 * searched.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ISearchResultListFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ISearchResultListFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.SearchResultListFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.NewDetailsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.QuestionBankDetailsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YTeacherIntroduceActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchCurriculumAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchGoodsAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchInformationAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchNewAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchTeacherAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.List;

public class SearchResultListFragment extends BaseFragment implements ISearchResultListFragmentDataCallBackListener {
    @BindView(R.id.rv_Result)
    RecyclerView rvResult;
    /**
     * Set in onCreateView and used in onDestroyView, where unbinding clears rvResult.
     */
    Unbinder unbinder;
    private ISearchResultListFragmentV2P mV2P;
    /**
     * Next page to request; starts at 1 for the first request and only grows through load-more
     * until setKeyWord resets it.
     */
    private int page = 1;
    /**
     * Only the adapter for the chosen type is created; the other four stay null, which is why the
     * shared callbacks below check each one for null.
     */
    private SearchCurriculumAdapter mSearchCurriculumAdapter;
    private SearchNewAdapter mSearchNewAdapter;
    private SearchInformationAdapter mSearchInformationAdapter;
    private SearchTeacherAdapter mSearchTeacherAdapter;
    private SearchGoodsAdapter mSearchGoodsAdapter;
    /**
     * Replaced by setKeyWord, while mSubject_id is read once from the arguments and sent unchanged
     * with every later request.
     */
    private String mKeyword;
    private String mSubject_id;

    @Override
    protected void initView() {
        // The presenter is created first because every branch below ends with a request through
        // it.
        mV2P = new SearchResultListFragmentPresenter(this);
        Bundle arguments = getArguments();
        // An absent type defaults to the empty string, which matches no case, so no adapter is
        // built and nothing is requested; getArguments() must not be null here.
        String type = arguments.getString("type", "");
        mSubject_id = arguments.getString("subject_id");
        mKeyword = arguments.getString("keyword");
        // Each case sends its own category string ("course", "article", "exam", "goods" or
        // "teacher") to the presenter, and the presenter has to answer through the matching
        // callback, since only this case's adapter exists.
        switch (type) {
            case "课程":
                mSearchCurriculumAdapter = new SearchCurriculumAdapter(R.layout.recommended_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The empty view shows whenever the adapter's list is empty, including after
                // onNotData or setKeyWord clear it.
                mSearchCurriculumAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchCurriculumAdapter);
                mSearchCurriculumAdapter.setLoadMoreView(new CustomLoadMoreView());
                // Fires when the list is scrolled to its end. page goes up before the request, so
                // after the first page the first scroll asks for page 2 and the next for page 3.
                mSearchCurriculumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchCurriculumAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id,"course",page,mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchCurriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
                        // If the player activity is already in the task, these flags bring that
                        // instance to the top and close the activities above it instead of
                        // starting a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("classroom_id", mSearchCurriculumAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                });
                // The first request uses the current value of page, which is 1 on a fresh
                // fragment.
                mV2P.onRequestData(mSubject_id,"course",page,mKeyword, getActivity());
                break;
            case "资讯":
                mSearchNewAdapter = new SearchNewAdapter(R.layout.item_new_type, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                mSearchNewAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchNewAdapter);
                mSearchNewAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchNewAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id,"article",page,mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                        // The raw adapter's items are cast to the article list bean, the item type
                        // this adapter holds.
                        intent.putExtra("article_id", ((SearchArticleListBean.DataBean.ArticleListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(mSubject_id,"article",page,mKeyword, getActivity());
                break;
            case "题库":
                mSearchInformationAdapter = new SearchInformationAdapter(R.layout.information_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                mSearchInformationAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchInformationAdapter);
                mSearchInformationAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchInformationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchInformationAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id,"exam",page,mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
                        // Opens the question bank details with the item's own id and subject id,
                        // not mSubject_id.
                        intent.putExtra("classroom_id", mSearchInformationAdapter.getData().get(position).getId());
                        intent.putExtra("subject_id", mSearchInformationAdapter.getData().get(position).getSubject_id());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(mSubject_id,"exam",page,mKeyword, getActivity());
                break;
            case "教材":
                mSearchGoodsAdapter = new SearchGoodsAdapter(R.layout.book_store_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                mSearchGoodsAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchGoodsAdapter);
                mSearchGoodsAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchGoodsAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id,"goods",page,mKeyword, getActivity());
                    }
                }, rvResult);
                // Goods items have no tap action; the listener body is empty.
                mSearchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                mV2P.onRequestData(mSubject_id,"goods",page,mKeyword, getActivity());
                break;
            case "老师":
                mSearchTeacherAdapter = new SearchTeacherAdapter(R.layout.teacher_item, null);
                // Teachers are laid out two per row; every other category uses a vertical list.
                rvResult.setLayoutManager(new GridLayoutManager(getActivity(),2));
                mSearchTeacherAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchTeacherAdapter);
                mSearchTeacherAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchTeacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchTeacherAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id,"teacher",page,mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), YTeacherIntroduceActivity.class);
                        intent.putExtra("teacher_id", ((SearchTeacherBean.DataBean.TeacherListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(mSubject_id,"teacher",page,mKeyword, getActivity());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout given by getLayoutId; ButterKnife then fills rvResult
        // from that view and returns the unbinder kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rvResult, then the presenter is told the view is gone.
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_result_list;
    }

    @Override
    public void onArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> list) {
        if (mSearchNewAdapter.isLoading()) {
            mSearchNewAdapter.loadMoreComplete();
        }
        mSearchNewAdapter.addData(list);
    }

    @Override
    public void onCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> list) {
        if (mSearchCurriculumAdapter.isLoading()) {
            mSearchCurriculumAdapter.loadMoreComplete();
        }
        mSearchCurriculumAdapter.addData(list);
    }

    @Override
    public void onExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> list) {
        if (mSearchInformationAdapter.isLoading()) {
            mSearchInformationAdapter.loadMoreComplete();
        }
        mSearchInformationAdapter.addData(list);
    }

    @Override
    public void onTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> list) {
        if (mSearchTeacherAdapter.isLoading()) {
            mSearchTeacherAdapter.loadMoreComplete();
        }
        mSearchTeacherAdapter.addData(list);
    }

    @Override
    public void onGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> list) {
        if (mSearchGoodsAdapter.isLoading()) {
            mSearchGoodsAdapter.loadMoreComplete();
        }
        mSearchGoodsAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        if (mSearchNewAdapter != null && mSearchNewAdapter.isLoadMoreEnable()) {
            mSearchNewAdapter.loadMoreEnd();
        }
        if (mSearchCurriculumAdapter != null && mSearchCurriculumAdapter.isLoadMoreEnable()) {
            mSearchCurriculumAdapter.loadMoreEnd();
        }
        if (mSearchInformationAdapter != null && mSearchInformationAdapter.isLoadMoreEnable()) {
            mSearchInformationAdapter.loadMoreEnd();
        }
        if (mSearchTeacherAdapter != null && mSearchTeacherAdapter.isLoadMoreEnable()) {
            mSearchTeacherAdapter.loadMoreEnd();
        }
        if (mSearchGoodsAdapter != null && mSearchGoodsAdapter.isLoadMoreEnable()) {
            mSearchGoodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNotData() {
        if (mSearchNewAdapter != null)
            mSearchNewAdapter.setNewData(null);
        if (mSearchCurriculumAdapter != null)
            mSearchCurriculumAdapter.setNewData(null);
        if (mSearchInformationAdapter != null)
            mSearchInformationAdapter.setNewData(null);
        if (mSearchTeacherAdapter != null)
            mSearchTeacherAdapter.setNewData(null);
        if (mSearchGoodsAdapter != null)
            mSearchGoodsAdapter.setNewData(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    /**
     * Starts a new search in place: it clears the current list, resets page to 1 and requests page
     * 1 with the new keyword, keeping mSubject_id. type goes to the same presenter parameter that
     * initView fills with values such as "course". Example: after two scrolls page is 3; this sets
     * it to 1, so the next scroll asks for page 2.
     */
    public void setKeyWord(String type,String keyword) {
        if (mSearchNewAdapter != null)
            mSearchNewAdapter.setNewData(null);
        if (mSearchCurriculumAdapter != null)
            mSearchCurriculumAdapter.setNewData(null);
        if (mSearchInformationAdapter != null)
            mSearchInformationAdapter.setNewData(null);
        if (mSearchTeacherAdapter != null)
            mSearchTeacherAdapter.setNewData(null);
        if (mSearchGoodsAdapter != null)
            mSearchGoodsAdapter.setNewData(null);
        page=1;
        mKeyword=keyword;
        // Passes the literal 1 rather than page; both are 1 at this point.
        mV2P.onRequestData(mSubject_id, type, 1, mKeyword, getActivity());
    }
}
