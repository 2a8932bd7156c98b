/*
 * Shows one of three paged, searchable lists of the user's questions (notes, wrong answers or
 * collected items), chosen by the integer "type" extra: 0, 1 or 2, defaulting to 0. initView
 * builds only the adapter for that type and asks the presenter for page 1. It also wires the
 * search box and the adapter's load-more hook to send further requests, and the callback methods
 * append the returned rows or end paging. The page and key_word fields are shared by the first
 * load, search and load-more, so every request sends the current pair. Tapping a row opens
 * YWebActivity with a URL built from the row's ids and the token from Tools.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyQuestionItemActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyQuestionItemActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyQuestionItemActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CollectingAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DoRecordItemAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.WrongQuestionAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.List;

/**
 * Acts as the view side for MyQuestionItemActivityPresenter: it passes itself to the presenter's
 * constructor and as the last argument of each request, and it takes results through the
 * IMyQuestionItemActivityDataCallBackListener methods.
 */
public class MyQuestionItemActivity extends BaseActivity implements IMyQuestionItemActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.toolbar_view)
    View toolbarView;
    /**
     * A new query starts only on the keyboard's search action, not on each text change.
     */
    @BindView(R.id.et_Search)
    EditText etSearch;

    /**
     * Only the adapter matching type is created in initView and the other two stay null, so any
     * code that touches an adapter must first branch on type, as the search handler and
     * onNotMoreData do.
     */
    private DoRecordItemAdapter mRecordItemAdapter;
    private IMyQuestionItemActivityV2P mV2P;
    private WrongQuestionAdapter mWrongQuestionAdapter;
    private CollectingAdapter mCollectingAdapter;

    /**
     * 1-based page number of the current list; set back to 1 by a search and raised by one before
     * each load-more request.
     */
    private int page = 1;
    /**
     * 0 selects notes, 1 wrong topics and 2 collected items; any other value builds no adapter and
     * sends no request.
     */
    private int type;
    /**
     * Null until the first search, then the text of the search box, which may be empty; it is sent
     * unchanged with every later page request.
     */
    private String key_word;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_myquestion_item;
    }

    @Override
    public void initView() {
        // Created before the switch because each branch calls the presenter at once.
        mV2P = new MyQuestionItemActivityPresenter(this);
        // A missing extra falls back to 0, the notes list.
        type = getIntent().getIntExtra("type", 0);
        toolbarView.setVisibility(View.GONE);

        // Each branch builds its adapter before requesting page 1, so the callback for that page
        // has an adapter to append to.
        switch (type) {
            case 0:
                initRecycleViewTakeNotes();
                mV2P.onTakeNotesData(page, key_word, this);
                break;
            case 1:
                initRecycleViewWrongTopic();
                mV2P.onWrongTopicData(page, key_word, this);
                break;
            case 2:
                initRecycleViewCollecting();
                mV2P.onCollectingData(page, key_word, this);
                break;
        }
        // Added after the switch so the divider applies to whichever adapter was set.
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is consumed; for any other action false is returned and
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // restart from the first page with the new keyword
                    page = 1;
                    key_word = etSearch.getText().toString();
                    switch (type) {
                        case 0:
                            // Clearing the old rows first means the page 1 callback appends to an
                            // empty list instead of adding to the previous results.
                            mRecordItemAdapter.setNewData(null);
                            mV2P.onTakeNotesData(page, key_word, MyQuestionItemActivity.this);
                            break;
                        case 1:
                            mWrongQuestionAdapter.setNewData(null);
                            mV2P.onWrongTopicData(page, key_word, MyQuestionItemActivity.this);
                            break;
                        case 2:
                            mCollectingAdapter.setNewData(null);
                            mV2P.onCollectingData(page, key_word, MyQuestionItemActivity.this);
                            break;
                    }
                    flag = true;
                }
                return flag;
            }
        });

    }

    /**
     * Sets up the notes list. Each row has two buttons, and scrolling to the end requests the next
     * page of notes with the current keyword.
     */
    private void initRecycleViewTakeNotes() {
        mRecordItemAdapter = new DoRecordItemAdapter(R.layout.item_do_record, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mRecordItemAdapter);
        mRecordItemAdapter.setEmptyView(R.layout.default_layout, recycleView);
        mRecordItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_btn_a:
                        // Button a opens no page itself: it asks the presenter for the answer ids
                        // of this row's exam, and onAnswerIdDataCallBack opens the page when they
                        // arrive.
                        mV2P.onGetAnswerIdData(((((TakeNotesBean.DataBean.ListBean) adapter.getData().get(position)).getExam_id())), MyQuestionItemActivity.this);
                        break;
                    case R.id.txt_btn_b:
                        Intent intent = new Intent(MyQuestionItemActivity.this, YWebActivity.class);
                        // Button b opens the analysis page at once. It passes the nested exam's id
                        // as q, the note row's id as c, the user token, and isnalysis=true.
                        intent.putExtra("url", "https://m.quiz-portal.example/pages/children/question/children/Select?q=" + ((TakeNotesBean.DataBean.ListBean) adapter.getData().get(position)).getExam().getId()
                                + "&c=" + ((TakeNotesBean.DataBean.ListBean) adapter.getData().get(position)).getId()
                                + "&tk=" + Tools.getToken() + "&device=Android" + "&isnalysis=" + true);
                        startActivity(intent);
                        break;
                }
            }
        });
        mRecordItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so after page 1 the next call asks for
                // page 2.
                page++;
                mRecordItemAdapter.setEnableLoadMore(true);
                mV2P.onTakeNotesData(page, key_word, MyQuestionItemActivity.this);
            }
        }, recycleView);
    }

    /**
     * Sets up the wrong-topic list. Tapping a row opens its error review page, and reaching the
     * end loads the next page.
     */
    private void initRecycleViewWrongTopic() {
        mWrongQuestionAdapter = new WrongQuestionAdapter(R.layout.item_errors_and_collect, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mWrongQuestionAdapter);
        mWrongQuestionAdapter.setEmptyView(R.layout.default_layout, recycleView);
        mWrongQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyQuestionItemActivity.this, YWebActivity.class);
                // Here q is the row's own exam_id field and c the row id, whereas the notes list
                // takes q from the nested exam object.
                intent.putExtra("url", "https://m.quiz-portal.example/pages/children/question/children/SelectError?q=" + ((WrongTopicBean.DataBean.ListBean) adapter.getData().get(position)).getExam_id()
                        + "&c=" + ((WrongTopicBean.DataBean.ListBean) adapter.getData().get(position)).getId()
                        + "&tk=" + Tools.getToken() + "&device=Android");
                startActivity(intent);
            }
        });
        mWrongQuestionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mWrongQuestionAdapter.setEnableLoadMore(true);
                mV2P.onWrongTopicData(page, key_word, MyQuestionItemActivity.this);
            }
        }, recycleView);
    }

    /**
     * Sets up the collected list, with the same tap-to-open and load-more steps as the other two
     * lists.
     */
    private void initRecycleViewCollecting() {
        mCollectingAdapter = new CollectingAdapter(R.layout.item_errors_and_collect, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mCollectingAdapter);
        mCollectingAdapter.setEmptyView(R.layout.default_layout, recycleView);
        mCollectingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyQuestionItemActivity.this, YWebActivity.class);
                // Only the exam id and the token are sent; collected rows pass no c parameter.
                intent.putExtra("url", "https://m.quiz-portal.example/pages/children/question/children/SelectCollect?q=" + ((CollectingBean.DataBean.ListBean) adapter.getData().get(position)).getExam_id()
                        + "&tk=" + Tools.getToken() + "&device=Android");
                startActivity(intent);
            }
        });

        mCollectingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mCollectingAdapter.setEnableLoadMore(true);
                mV2P.onCollectingData(page, key_word, MyQuestionItemActivity.this);
            }
        }, recycleView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onTakeNotesDataCallBack(List<TakeNotesBean.DataBean.ListBean> mListBeans) {
        if (mRecordItemAdapter.isLoading()) {
            mRecordItemAdapter.loadMoreComplete();
        }
        mRecordItemAdapter.addData(mListBeans);
    }

    @Override
    public void onWrongTopicDataCallBack(List<WrongTopicBean.DataBean.ListBean> mListBeans) {
        if (mWrongQuestionAdapter.isLoading()) {
            mWrongQuestionAdapter.loadMoreComplete();
        }
        mWrongQuestionAdapter.addData(mListBeans);
    }

    @Override
    public void onCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> mListBeans) {
        if (mCollectingAdapter.isLoading()) {
            mCollectingAdapter.loadMoreComplete();
        }
        mCollectingAdapter.addData(mListBeans);
    }

    @Override
    public void onAnswerIdDataCallBack(String exam, String examId) {
        Intent intent = new Intent(this, YWebActivity.class);
        intent.putExtra("url", "https://m.quiz-portal.example/pages/children/question/children/Select?q=" + examId + "&c=" + exam + "&tk=" + Tools.getToken() + "&device=Android");
        startActivity(intent);
    }

    @Override
    public void onNotMoreData() {
        switch (type) {
            case 0:
                if (mRecordItemAdapter.isLoadMoreEnable()) {
                    mRecordItemAdapter.loadMoreEnd();
                }
                break;
            case 1:
                if (mWrongQuestionAdapter.isLoadMoreEnable()) {
                    mWrongQuestionAdapter.loadMoreEnd();
                }
                break;
            case 2:
                if (mCollectingAdapter.isLoadMoreEnable()) {
                    mCollectingAdapter.loadMoreEnd();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the activity has not yet run its own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
