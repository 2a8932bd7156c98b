/*
 * Form for applying to become a teacher. Save checks the fields in a fixed order, toasts the first
 * one that fails, and sends everything to the presenter only when all checks pass; the presenter's
 * reply is toasted and closes the screen. Tapping the subject name asks the presenter for
 * subjects, which return through onSubjectDataCallBack and appear in a full-screen popup; picking
 * a subject closes the popup and records subject_id.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IApplyTeacherActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ApplyTeacherActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IApplyTeacherActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SubjectAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class YApplyTeacherActivity extends BaseActivity implements IApplyTeacherActivityDataCallBackListener, SubjectAdapter.OnSelectClickListener {


    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.img_Save)
    ImageView imgSave;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.ll_Root)
    LinearLayout llRoot;
    private IApplyTeacherActivityV2P mV2P;
    private PopupWindow mPopupWindow;
    @BindView(R.id.et_Education)
    EditText etEducation;
    @BindView(R.id.et_School_Of_Graduation)
    EditText etSchoolOfGraduation;
    @BindView(R.id.et_Specialty)
    EditText etSpecialty;
    @BindView(R.id.et_Company)
    EditText etCompany;
    /**
     * Stays 0 until onSelectClick sets it; Save treats 0 as no subject chosen.
     */
    private int subject_id;

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_apply_to_be_a_teacher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pan mode keeps the layout size fixed and shifts the window so that the focused field
        // stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mV2P = new ApplyTeacherActivityPresenter(this);

    }


    @OnClick({R.id.img_Back, R.id.img_Save, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;

            case R.id.img_Save:
                // Checks run in the order name, phone, subject, education, school, specialty,
                // company, and only the first failure is toasted. The name needs at least 2
                // characters, so a one-letter name gets the same prompt as an empty one.
                if (!TextUtils.isEmpty(etName.getText().toString()) && etName.getText().length() >= 2) {
                    if (Tools.isPhone(etPhone.getText().toString())) {
                        if (subject_id == 0) {
                            ShowToast.show("请选择科目");
                        } else {
                            if (TextUtils.isEmpty(etEducation.getText().toString())) {
                                ShowToast.show("请输入学历");
                            } else {
                                if (TextUtils.isEmpty(etSchoolOfGraduation.getText().toString())) {
                                    ShowToast.show("请输入毕业院校");
                                } else {
                                    if (TextUtils.isEmpty(etSpecialty.getText().toString())) {
                                        ShowToast.show("请输入毕业专业");
                                    } else {
                                        if (TextUtils.isEmpty(etCompany.getText().toString())) {
                                            ShowToast.show("请输入工作单位");
                                        } else {
                                            // Text is passed as typed; a field holding only spaces
                                            // passes the TextUtils.isEmpty checks above.
                                            mV2P.onRequestData(etPhone.getText().toString(), etName.getText().toString(), subject_id, etEducation.getText().toString(), etSchoolOfGraduation.getText().toString(), etSpecialty.getText().toString(), etCompany.getText().toString(), this);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ShowToast.show("请输入正确的手机号");
                    }
                } else {
                    ShowToast.show("请输入姓名");
                }

                break;

            case R.id.tv_Subject_Name:
                // Each tap sends a new request; the list appears only when onSubjectDataCallBack
                // fires.
                mV2P.onGetSubjectList(this);
                break;
        }
    }

    @Override
    public void onDataCallBack(String msg) {
        ToastUtils.show(msg);
        // Any reply message closes the form after it is toasted.
        finish();
    }

    @Override
    public void onSubjectDataCallBack(List<SubjectBean.DataBean> dataBeanList) {
        showSubject(dataBeanList);
    }

    public void showSubject(List<SubjectBean.DataBean> dataBeanList) {
        // Each item gets a third of the window width that remains after dip2px(60); for example,
        // if that yields 180, a 1080px window gives (1080 - 180) / 3 = 300px.
        int width = (Tools.getWindowWidth(this) - Tools.dip2px(60)) / 3;
        SubjectAdapter adapter = new SubjectAdapter(R.layout.subject_item, dataBeanList);
        adapter.setWidth(width);
        adapter.setListener(this);
        View view = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        TextView textView = view.findViewById(R.id.tv_Subject_Name);
        textView.setText("意向科目");

        ImageView imageView = view.findViewById(R.id.img_close);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling after dismiss lets the next showSubject build a new popup around its new
                // content.
                mPopupWindow.dismiss();
                mPopupWindow = null;

            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_Subject);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A popup is created only when none is held; both close paths null the field, so each new
        // list normally gets a new popup.
        if (mPopupWindow == null) {
            //设置frame的布局
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
        mPopupWindow.setClippingEnabled(false);//这个弹窗可以延申到屏幕之外
        mPopupWindow.setOutsideTouchable(false);
        // Not focusable and not outside-touchable; in this code it closes only through the close
        // image or a subject pick.
        mPopupWindow.setFocusable(false);
        //设置可以触摸
        mPopupWindow.setTouchable(true);
        // MATCH_PARENT in both directions and placed at the top with no offset, so the popup
        // covers the whole form.
        mPopupWindow.showAtLocation(llRoot, Gravity.TOP, 0, 0);

    }

    @Override
    protected void onDestroy() {
        // mV2P is assigned in initView, so this call depends on initView having run.
        mV2P.onDestroy();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSelectClick(int subject_id, String subject_name) {
        // Checks both null and isShowing, so a pick that arrives after the popup has closed still
        // records the subject.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
        // Save later checks this value against 0 and sends it to the presenter.
        this.subject_id = subject_id;
        tvSubjectName.setText(subject_name);
    }
}
