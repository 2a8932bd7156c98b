/*
 * Shows a test result screen, with its header, time and single- and multiple-choice counts held in
 * bound text views. initView creates the presenter and shows the toolbar's exit label with the
 * question-list text. The presenter reports back through onDataCallBack, and onDestroy releases
 * the presenter.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.ITestResultActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITestResultActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.TestResultActivityPresenter;

public class TestResultActivity extends BaseActivity implements ITestResultActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_exit)
    TextView toolbarExit;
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
    @BindView(R.id.txt_head)
    TextView txtHead;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_single_total)
    TextView txtSingleTotal;
    @BindView(R.id.txt_single_right)
    TextView txtSingleRight;
    @BindView(R.id.txt_single_wrong)
    TextView txtSingleWrong;
    @BindView(R.id.txt_mutil_total)
    TextView txtMutilTotal;
    @BindView(R.id.txt_mutil_right)
    TextView txtMutilRight;
    @BindView(R.id.txt_mutil_wrong)
    TextView txtMutilWrong;
    @BindView(R.id.txt_button_a)
    TextView txtButtonA;
    @BindView(R.id.txt_button_b)
    TextView txtButtonB;

    /**
     * Created in initView and released in onDestroy, so onDestroy relies on initView having run.
     */
    private ITestResultActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initView() {
        this.mV2P = new TestResultActivityPresenter(this);
        // The exit label shows the question-list text and is made visible here; it is one of the
        // views routed to onViewClicked.
        this.toolbarExit.setText(getString(R.string.question_list));
        this.toolbarExit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataCallBack() {

    }

    @OnClick({R.id.toolbar_exit, R.id.txt_button_a, R.id.txt_button_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_exit:
                break;
            case R.id.txt_button_a:
                break;
            case R.id.txt_button_b:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class's teardown runs.
        this.mV2P.onDestroy();
        super.onDestroy();
    }
}
