/*
 * Screen for creating a study plan or, in details mode, viewing an existing one. initView chooses
 * the mode from the launching intent. Details mode hides save and asks the presenter for the plan,
 * and the presenter's callback fills the fields. The subject is chosen in PlanAssociatedActivity
 * and comes back through onNewIntent as name, extra_type and extra_id. Save sends these with the
 * picked date, time and remarks, and a successful save returns to StewardActivity and closes this
 * screen.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.PlanDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IAddPlanActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.AddPlanActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IAddPlanActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddPlanActivity extends BaseActivity implements IAddPlanActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Subject)
    TextView tvSubject;
    @BindView(R.id.ll_Subject)
    LinearLayout llSubject;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.ll_Date)
    LinearLayout llDate;
    @BindView(R.id.tv_Time)
    TextView tvTime;
    @BindView(R.id.ll_Time)
    LinearLayout llTime;
    @BindView(R.id.tv_Remind)
    TextView tvRemind;
    @BindView(R.id.et_Remarks)
    EditText etRemarks;
    @BindView(R.id.img_Save)
    ImageView imgSave;
    /**
     * Presenter created in initView and released in onDestroy; it reports back through the
     * callback methods below.
     */
    private IAddPlanActivityV2P mV2P;


    @Override
    public void initView() {
        mV2P = new AddPlanActivityPresenter(this);

        Intent intent = getIntent();
        String tag = intent.getStringExtra("tag");
        // Only an exact match of the details tag switches to read-only mode; any other or missing
        // tag leaves an empty form for adding a plan.
        if (tag != null && tag.equals("计划详情")) {

            imgSave.setVisibility(View.GONE);
            tvTitle.setText(tag);

            String planId = intent.getStringExtra("id");
            // Stored even in details mode; a missing extra_type falls back to 0 and a missing
            // extra_id leaves null.
            mExtra_type = intent.getIntExtra("extra_type", 0);
            mExtra_id = intent.getStringExtra("extra_id");

            mV2P.onPlanDetailsData(planId, this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers after the base class has created the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Carries the subject chosen in PlanAssociatedActivity; a missing name extra passes null,
        // which a TextView shows as empty text.
        String name = intent.getStringExtra("name");
        tvSubject.setText(name);

        // Overwrites the link values so the next save uses the most recently chosen subject.
        mExtra_type = intent.getIntExtra("extra_type", 0);
        mExtra_id = intent.getStringExtra("extra_id");

    }

    /**
     * Link type and id sent with save; they stay 0 and null until an intent supplies them.
     */
    private int mExtra_type;

    private String mExtra_id;

    @OnClick({R.id.img_Back, R.id.ll_Subject, R.id.ll_Date, R.id.ll_Time, R.id.img_Save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_Subject:
                startActivity(new Intent(this, PlanAssociatedActivity.class));
                break;
            case R.id.ll_Date:
                setPlanDate();
                break;
            case R.id.ll_Time:
                setPlanTime();
                break;
            case R.id.img_Save:
                // Checks run in the order subject, date, time and stop at the first empty field;
                // remarks may be empty. The type is sent as text, so 0 becomes "0".
                if (TextUtils.isEmpty(tvSubject.getText().toString())) {
                    ShowToast.show("请选择需要关联的课程");
                } else if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    ShowToast.show("请选择日期");
                } else if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    ShowToast.show("请选择时间");
                } else {
                    mV2P.onRequestData(tvDate.getText().toString(), tvTime.getText().toString(), etRemarks.getText().toString(), String.valueOf(mExtra_type), mExtra_id, this);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDataCallBack() {

        Intent intent = new Intent(this, StewardActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing StewardActivity forward and removes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPlanDetailsDataCallBack(PlanDetailsBean.DataBean bean) {

        tvSubject.setText(bean.getClassRoom().getName());
        tvDate.setText(bean.getExec_date());
        tvTime.setText(bean.getExec_time());
        etRemarks.setText(bean.getRemark());

        // Moves the cursor to the end of the loaded remark so typing continues after it.
        etRemarks.setSelection(etRemarks.getText().length());

    }

    @Override
    public int getLayoutResID() {
        return R.layout.add_plan;
    }

    /***
     * 设置日期
     */
    public void setPlanDate() {
        Calendar date = Calendar.getInstance();
        // Resets only year, month and day, which already hold today, so the picker opens on the
        // current date with the current time of day kept.
        date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        date1.set(date1.get(Calendar.YEAR), date1.get(Calendar.MONTH), date1.get(Calendar.DAY_OF_MONTH));
        // Months are zero-based and Calendar is lenient by default, so month 12 resolves to 31
        // January 3001 as the upper bound; the lower bound is today.
        date2.set(3000, 12, 31);
        // The column flags enable only year, month and day, and the chosen day is written as
        // zero-padded year-month-day text, which save sends as it stands.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tvDate.setText(dateFormat.format(date));

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDate(date)
                .setRangDate(date1, date2)
                .build();
        pvTime.show();
    }

    /***
     * 设置时间
     */
    public void setPlanTime() {
        Calendar date = Calendar.getInstance();
        date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        date1.set(date1.get(Calendar.YEAR), date1.get(Calendar.MONTH), date1.get(Calendar.DAY_OF_MONTH));
        date2.set(3000, 12, 31, 23, 59);
        // Only the hour and minute columns are shown, while the date bounds from the range below
        // still apply.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // 24-hour format with zero padding, so 2:05 in the afternoon shows as 14:05.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                tvTime.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setDate(date)
                .setRangDate(date1, date2)
                .build();
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the presenter after the activity has been torn down.
        mV2P.onDestroy();
    }
}
