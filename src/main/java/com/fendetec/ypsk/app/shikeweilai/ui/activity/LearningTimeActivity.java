/*
 * Shows the user's study time as a pie chart with hour totals, above a paged list of study
 * records. initView builds the presenter, wires load-more on the list, then requests page 1 and
 * the totals. List pages arrive in onDataCallBack and paging ends with onNotMoreData. Totals
 * arrive in onLearningTotalDataCallBack, which turns course and exam time into hours and builds
 * one slice for each category that has time.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTimeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILearningTimeActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILearningTimeActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.LearningTimeActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.LearningTimeAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PartBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PieChartView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LearningTimeActivity extends BaseActivity implements ILearningTimeActivityDataCallBackListener {
    private ILearningTimeActivityV2P mV2P;
    private LearningTimeAdapter mAdapter;
    /**
     * Next page number to request, advanced by each load-more.
     */
    private int page = 1;
    @BindView(R.id.rv_Study_Record)
    RecyclerView rvStudyRecord;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.pv_Learning_Time)
    PieChartView pvLearningTime;
    @BindView(R.id.tv_Curriculum_Time)
    TextView tvCurriculumTime;
    @BindView(R.id.tv_Information_Time)
    TextView tvInformationTime;
    @BindView(R.id.tv_Live_Time)
    TextView tvLiveTime;

    @Override
    public void initView() {
        mV2P = new LearningTimeActivityPresenter(this);

        mAdapter = new LearningTimeAdapter(R.layout.learning_time_item, null);
        rvStudyRecord.setLayoutManager(new LinearLayoutManager(this));
        rvStudyRecord.setAdapter(mAdapter);
        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After page 1, the first scroll to the end requests page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page,LearningTimeActivity.this);
            }
        }, rvStudyRecord);

        mV2P.onRequestData(page,LearningTimeActivity.this);
        // The totals request is separate from paging and is made only once, here.
        mV2P.onLearningTotalData(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDataCallBack(List<LearningTimeBean.DataBean.ListBean> mList) {
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(mList);
    }

    @Override
    public void onLearningTotalDataCallBack(LearningTotalBean.DataBean dataBean) {

        ArrayList<PartBean> mPartBeans = new ArrayList<>();
        // Divisor that turns the totals, taken here as seconds, into hours.
        Double hour = 60 * 60.0;//1小时

        // Sum of course and exam hours, used as the base for both percentages; a null or
        // non-numeric total makes parseDouble throw.
        double mTotal = Tools.div(Double.parseDouble(dataBean.getCourse_total()), hour) + Tools.div(Double.parseDouble(dataBean.getExam_total()), hour);

        // Each label shows the Tools.div result with an hours suffix; with totals of "7200" and
        // "3600", the course label reads about 2 hours and the exam label about 1 hour.
        tvCurriculumTime.setText(Tools.div(Double.parseDouble(dataBean.getCourse_total()), hour) + "小时");
        tvInformationTime.setText(Tools.div(Double.parseDouble(dataBean.getExam_total()), hour) + "小时");

        double mPercent1 = Tools.percentDiv(Tools.div(Double.parseDouble(dataBean.getCourse_total()), hour),mTotal);
        // A category with no time gets no slice, so the chart may hold two slices, one or none.
        if (mPercent1 > 0) {
            mPartBeans.add(new PartBean((double) (mPercent1), Color.parseColor("#4DB18E"), Color.parseColor("#92DEC4")));
        }

        // Continuing the example, 1 of 3 total hours gives the exam slice about a third of the
        // chart, and the course slice gets about two thirds.
        double mPercent2 = Tools.percentDiv(Tools.div(Double.parseDouble(dataBean.getExam_total()), hour),mTotal);
        if (mPercent2 > 0) {
            mPartBeans.add(new PartBean((double) (mPercent2), Color.parseColor("#FB9494"), Color.parseColor("#FB4343")));
        }

        pvLearningTime.initData(mPartBeans);
    }

    @Override
    public void onNotMoreData() {
        // Ends paging so no more load-more requests fire; nothing happens if load-more is off.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.learning_time;
    }
}
