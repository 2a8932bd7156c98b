/*
 * Shows one category of search results in a paged list and lets the user search again from the
 * same screen. initView reads a category label, a keyword and a subject id from the launching
 * intent. It builds the adapter for that label and asks the presenter for page 1. Scrolling to the
 * end asks for the next page, and the keyboard's search action empties the list and starts again
 * at page 1. The presenter answers through the listener callbacks, which append rows, end load
 * more, or clear the list. Only one of the five adapters is ever created, so the other four stay
 * null.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ISingleSearchResultActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ISingleSearchResultActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.SingleSearchResultActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchCurriculumAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchGoodsAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchInformationAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchNewAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SearchTeacherAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.List;

public class SingleSearchResultActivity extends BaseActivity implements ISingleSearchResultActivityDataCallBackListener {


    /**
     * Filled with the incoming keyword. Every request reads the field's current text, so an edit
     * applies to the next search and to the next page.
     */
    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;
    @BindView(R.id.tv_Cancel)
    TextView tvCancel;
    @BindView(R.id.rv_Search_Result)
    RecyclerView rvSearchResult;
    /**
     * Created in initView. This activity is also passed to it as the listener on every request.
     */
    private ISingleSearchResultActivityV2P mV2P;
    /**
     * initView creates just one of these five, chosen by the type extra. Callbacks that use a
     * single adapter without a null check depend on it being the one that exists.
     */
    private SearchGoodsAdapter mSearchGoodsAdapter;
    private SearchTeacherAdapter mSearchTeacherAdapter;
    private SearchCurriculumAdapter mSearchCurriculumAdapter;
    private SearchInformationAdapter mSearchInformationAdapter;
    private SearchNewAdapter mSearchNewAdapter;

    /**
     * The one-based page for the next request. For example, it is 1 at start and 3 after two
     * load-mores, and a search resets it to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the tv_Cancel click handler from this activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.single_search_result;
    }

    @Override
    public void initView() {
        mV2P = new SingleSearchResultActivityPresenter(this);
        Intent intent = getIntent();
        final String type = intent.getStringExtra("type");
        String keyword = intent.getStringExtra("keyword");
        final String subject_id = intent.getStringExtra("subject_id");
        etSearchContent.setText(keyword);
        // Puts the cursor after the filled-in keyword.
        etSearchContent.setSelection(etSearchContent.getText().length());
        // type must be present, because a switch on a null String throws NullPointerException. A
        // label that matches no case builds no adapter and sends no request.
        switch (type) {
            // Every case follows the same order: layout manager, empty view, adapter attached,
            // load-more footer and listener, item click, then the first request. Only the category
            // string sent to the presenter changes, here goods.
            case "教材":
                // Adapters start with no data. Rows arrive only through the data callbacks.
                mSearchGoodsAdapter = new SearchGoodsAdapter(R.layout.book_store_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                // default_layout is shown whenever the list holds no rows, including after
                // onNotData clears it.
                mSearchGoodsAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchGoodsAdapter);
                mSearchGoodsAdapter.setLoadMoreView(new CustomLoadMoreView());
                // Fires when the list is scrolled to its end. page goes up before the request, so
                // the presenter fetches the next page. SingleSearchResultActivity.this is needed
                // here because this is the listener.
                mSearchGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        // Keeps load more switched on so the footer can fire again after
                        // loadMoreComplete, until onNotMoreData ends it.
                        mSearchGoodsAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "goods", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                mSearchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                // The first request always uses page 1 and the keyword placed in the field above.
                mV2P.onRequestData(subject_id, "goods", page, etSearchContent.getText().toString(), this);
                break;
            case "老师":
                mSearchTeacherAdapter = new SearchTeacherAdapter(R.layout.teacher_item, null);
                // Teacher results are laid out two per row. Every other category uses a single
                // column.
                rvSearchResult.setLayoutManager(new GridLayoutManager(this, 2));
                mSearchTeacherAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchTeacherAdapter);
                mSearchTeacherAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchTeacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchTeacherAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "teacher", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                mSearchTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, YTeacherIntroduceActivity.class);
                        // The adapter comes in raw, so the row is cast to the teacher row type to
                        // read its id.
                        intent.putExtra("teacher_id", ((SearchTeacherBean.DataBean.TeacherListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(subject_id, "teacher", page, etSearchContent.getText().toString(), this);
                break;
            case "课程":
                mSearchCurriculumAdapter = new SearchCurriculumAdapter(R.layout.recommended_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                mSearchCurriculumAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchCurriculumAdapter);
                mSearchCurriculumAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchCurriculumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchCurriculumAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "course", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                mSearchCurriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, YCurriculumVideoPlayingActivity.class);
                        // With both flags, an existing video screen in the task is brought forward
                        // and the screens above it are closed. Because of single top, it gets this
                        // intent instead of being recreated.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("classroom_id", mSearchCurriculumAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(subject_id, "course", page, etSearchContent.getText().toString(), this);
                break;
            case "资讯":
                mSearchNewAdapter = new SearchNewAdapter(R.layout.item_new_type, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                mSearchNewAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchNewAdapter);
                mSearchNewAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchNewAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "article", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                mSearchNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, NewDetailsActivity.class);
                        // Raw adapter again, so the row is cast to the article row type before its
                        // id goes under article_id.
                        intent.putExtra("article_id", ((SearchArticleListBean.DataBean.ArticleListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(subject_id, "article", page, etSearchContent.getText().toString(), this);
                break;
            case "题库":
                mSearchInformationAdapter = new SearchInformationAdapter(R.layout.information_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                mSearchInformationAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchInformationAdapter);
                mSearchInformationAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchInformationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchInformationAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "exam", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                mSearchInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, QuestionBankDetailsActivity.class);
                        // The exam row's id goes under classroom_id. The row's own subject_id is
                        // passed on, not the one from the launching intent.
                        intent.putExtra("classroom_id", mSearchInformationAdapter.getData().get(position).getId());
                        intent.putExtra("subject_id", mSearchInformationAdapter.getData().get(position).getSubject_id());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(subject_id, "exam", page, etSearchContent.getText().toString(), this);
                break;
        }

        // Only the keyboard's search action restarts the query. Returning true consumes it, and
        // any other action returns false so the default editor handling runs.
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Restarts paging so the new query begins at page 1 rather than after the last
                    // page loaded.
                    page = 1;
                    switch (type) {
                        case "教材":
                            // Every type uses setNewData(null), which resets and redraws.
                            mSearchGoodsAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "goods", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                        case "老师":
                            mSearchTeacherAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "teacher", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                        case "课程":
                            mSearchCurriculumAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "course", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                        case "资讯":
                            mSearchNewAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "article", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                        case "题库":
                            mSearchInformationAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "exam", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_Cancel)
    public void onViewClicked() {
        finish();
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
        if (mSearchNewAdapter != null) {
            mSearchNewAdapter.setNewData(null);
        }
        if (mSearchCurriculumAdapter != null) {
            mSearchCurriculumAdapter.setNewData(null);

        }

        if (mSearchInformationAdapter != null) {
            mSearchInformationAdapter.setNewData(null);

        }
        if (mSearchTeacherAdapter != null) {
            mSearchTeacherAdapter.setNewData(null);

        }
        if (mSearchGoodsAdapter != null) {
            mSearchGoodsAdapter.setNewData(null);

        }

    }

    @Override
    protected void onDestroy() {
        // Tells the presenter this view is going away, before the base class tears the activity
        // down.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
