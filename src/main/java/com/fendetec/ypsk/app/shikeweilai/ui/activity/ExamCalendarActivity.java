/*
 * Shows one subject's exam calendar. initView reads the subject name and id from the intent, sets
 * the title and asks the presenter for calendar details. The callback then fills a vertical list
 * with the info list of the first calendar entry only.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CalendarDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IExamCalendarActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ExamCalendarActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IExamCalendarActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.ExamCalendarAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试日历详情
 */
public class ExamCalendarActivity extends BaseActivity implements IExamCalendarActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Calendar_Exam)
    RecyclerView rvExam;
    @BindView(R.id.tv_Calendar_Name)
    TextView tvSubjectName;
    private IExamCalendarActivityV2P mV2P;
    private String subjectName;
    private String mSubject_id;
    //日历详情类实体
    private List<CalendarDetailsBean.DataBean.ListBean> dataBean = new ArrayList<>();
    private ExamCalendarAdapter mExamAdapter;

    @Override
    public void initView() {
        subjectName = getIntent().getStringExtra("subjectName");
        mSubject_id = getIntent().getStringExtra("subject_id");
        mV2P = new ExamCalendarActivityPresenter(this);
        rvExam.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The title is the subject name followed by the "考试日历" suffix.
        tvSubjectName.setText(subjectName+"考试日历");
        mV2P.onCalendarDetails(mSubject_id, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.exam_calendar;
    }


    @Override
    public void onCalendarDetailsDataCallBack(CalendarDetailsBean.DataBean bean) {
        // A null bean or a null or empty list returns with nothing shown; this also guards the
        // get(0) below.
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            return;
        }
        // Entries are appended, not replaced, so each call builds a new adapter from index 0 and a
        // repeat callback still shows the first entry received.
        dataBean.addAll(bean.getList());
        mExamAdapter = new ExamCalendarAdapter(R.layout.item_exam, dataBean.get(0).getInfoList(), this);
        rvExam.setAdapter(mExamAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the screen is destroyed.
        mV2P.onDestroy();
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }
}
