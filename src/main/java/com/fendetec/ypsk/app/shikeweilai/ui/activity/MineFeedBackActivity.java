/*
 * Feedback screen with a feedback text field, a contact text field and a submit button. initView
 * creates the presenter, onCreate binds the views right after the superclass setup, and onDestroy
 * releases the presenter before the superclass teardown.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IMineFeedBackActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMineFeedBackActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MineFeedBackActivityPresenter;

public class MineFeedBackActivity extends BaseActivity implements IMineFeedBackActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.txt_button)
    TextView txtButton;

    private IMineFeedBackActivityV2P mV2P;

    @Override
    public void initView() {
        mV2P = new MineFeedBackActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the debounced click handler that sends
        // txt_button taps to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Called through the binder's click listener on txt_button. The binding passes no view
     * argument, which matches this no-argument signature.
     */
    @OnClick(R.id.txt_button)
    public void onViewClicked() {
    }

    @Override
    public void onDataCallBack() {

    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback;
    }
}
