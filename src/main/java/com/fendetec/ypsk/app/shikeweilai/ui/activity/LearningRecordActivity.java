/*
 * Shows the user's paged learning records in a list, optionally filtered by a day picked in a date
 * dialog. initView builds the presenter and adapter and asks for page 1 with no date. Later pages
 * come from the adapter's load-more hook, and picking a date empties the list and starts again at
 * page 1. Results come back through onDataCallBack, which appends rows, and onNotMoreData, which
 * ends paging; page and mDate are the query state every request reads.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILearningRecordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILearningRecordActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.LearningRecordActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.LearningRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LearningRecordActivity extends BaseActivity implements ILearningRecordActivityDataCallBackListener {
    private ILearningRecordActivityV2P mV2P;
    private LearningRecordAdapter mAdapter;
    /**
     * Next page number to request; it starts at 1, grows only through load-more and goes back to 1
     * when a date is picked.
     */
    private int page = 1;
    /**
     * Day filter in year-month-day form; it stays null until a date is picked, so the first
     * requests carry no date.
     */
    private String mDate;

    @BindView(R.id.rv_Learning_Record)
    RecyclerView rvLearningRecord;
    @BindView(R.id.img_Back)
    ImageView imgBack;

    @Override
    public void initView() {
        mV2P = new LearningRecordActivityPresenter(this);

        mAdapter = new LearningRecordAdapter(R.layout.learning_record_item, null);
        rvLearningRecord.setLayoutManager(new LinearLayoutManager(this));
        rvLearningRecord.setAdapter(mAdapter);
        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so once page 1 has loaded, the first
                // scroll to the end asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, mDate, LearningRecordActivity.this);
            }
        }, rvLearningRecord);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
        mV2P.onRequestData(page, mDate, LearningRecordActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Date:
                setDate();
                break;
        }
    }

    public void setDate() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                mDate = simpleDateFormat.format(date);
                // The rows are cleared and the page reset before the request because
                // onDataCallBack appends; otherwise the filtered results would be added below the
                // old list.
                mAdapter.setNewData(null);
                page = 1;
                mV2P.onRequestData(page, mDate, LearningRecordActivity.this);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    @Override
    public void onDataCallBack(List<LearningRecordBean.DataBean.ListBean> mList) {
        // Only a load-more request leaves the adapter in its loading state, so the first page and
        // date refreshes skip loadMoreComplete.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(mList);
    }

    @Override
    public void onNotMoreData() {
        // Marks the list as finished so the adapter stops firing load-more requests; nothing
        // happens if load-more is off.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown is passed on to the presenter after the activity's own.
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.learning_record;
    }
}
