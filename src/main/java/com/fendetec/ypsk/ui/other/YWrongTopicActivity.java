/*
 * initView sets up the list, its load-more, its row buttons and the search box, then asks the
 * presenter for page 1 with no keyword. Pages arrive in onDataCallBack and are appended, and
 * onNotMoreData ends paging. The paging state is page and key_word. Load-more reuses the current
 * keyword, while search and cancel reset both the counter and the shown list before asking again.
 */
package com.fendetec.ypsk.ui.other;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IWrongTopicActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IWrongTopicActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.WrongTopicActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.WrongTopicAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;

import java.util.List;

/**
 * 错题本: the papers in which the user answered wrongly, page by page, searchable by keyword. A
 * paper can be done again or opened on its wrong answers only (错题解析).
 */
public class YWrongTopicActivity extends BaseActivity implements IWrongTopicActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.tv_Cancel)
    TextView tvCancel;
    @BindView(R.id.rv_WrongTopic)
    RecyclerView rvWrongTopic;

    private IWrongTopicActivityV2P mV2P;
    private WrongTopicAdapter mAdapter;
    private int page = 1;
    /**
     * Null or empty sends no key_word, so the whole list comes back.
     */
    private String key_word;

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_wrong_topic;
    }

    @Override
    public void initView() {
        mV2P = new WrongTopicActivityPresenter(this);
        mAdapter = new WrongTopicAdapter(R.layout.y_wrong_topic_item, null);
        rvWrongTopic.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout shows while the adapter has no rows, including right after a search
        // clears the list.
        mAdapter.setEmptyView(R.layout.default_layout, rvWrongTopic);
        rvWrongTopic.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page with the keyword in force, so paging stays within the
                // current search.
                page++;
                mV2P.onRequestData(page, key_word, YWrongTopicActivity.this);
            }
        }, rvWrongTopic);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter argument is mAdapter itself; the row is read from its
                // data at the tapped position.
                WrongTopicBean.DataBean.ListBean item = mAdapter.getData().get(position);
                String examId = String.valueOf(item.getExam_id());
                // Doing the paper again opens it fresh by exam id and title. The analysis button
                // instead passes the 错题解析 tag and this record's id.
                if (view.getId() == R.id.tv_Anew) {
                    Intent intent = new Intent(YWrongTopicActivity.this, YExamTopicsActivity.class);
                    intent.putExtra("exam_id", examId);
                    intent.putExtra("title", item.getExam().getName());
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_Analysis) {
                    startActivity(YExamTopicsActivity.getCallingIntent(YWrongTopicActivity.this, "错题解析", examId, item.getId()));
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Returning true consumes it;
                // other actions pass on to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mV2P.onRequestData(page, key_word, this);
    }

    /**
     * Starts the list again from page 1 for the given keyword.
     */
    private void search(String keyWord) {
        key_word = keyWord;
        // A new keyword starts over: page goes back to 1 and the shown rows are dropped, so the
        // next onDataCallBack fills an empty list.
        page = 1;
        mAdapter.setNewData(null);
        mV2P.onRequestData(page, key_word, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Cancel:
                // Drops the keyword and shows the whole list again.
                etSearch.setText("");
                search(null);
                break;
        }
    }

    @Override
    public void onDataCallBack(List<WrongTopicBean.DataBean.ListBean> data) {
        // Closes a pending load-more. The first page and search results arrive without one.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(data);
    }

    @Override
    public void onNotMoreData() {
        // Ends paging only while load-more is switched on.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the screen down.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
