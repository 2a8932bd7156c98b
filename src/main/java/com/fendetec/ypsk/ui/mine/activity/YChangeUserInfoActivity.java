/*
 * Lets the user type a new nickname and sends it through ChangeUserNamePresenter, refusing an
 * empty entry with a toast. The back and confirm clicks reach onViewClicked through the generated
 * binding. When the presenter reports success, the typed text goes back to YPersonaInfoActivity
 * with the same tag this screen was opened with, and this screen closes.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.ui.mine.contract.IMineContract;
import com.fendetec.ypsk.ui.mine.presenter.ChangeUserNamePresenter;

/**
 * Edits the nickname. The "tag" extra is the title; once the server has taken the new name it is
 * handed back to YPersonaInfoActivity under the same tag.
 */
public class YChangeUserInfoActivity extends BaseActivity implements IMineContract.IMineChangeNameView {

    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.et_Info)
    EditText etInfo;

    private ChangeUserNamePresenter presenter;
    private String mTag;

    @Override
    public int getLayoutResID() {
        return R.layout.change_user_info;
    }

    @Override
    public void initView() {
        // Read once here; renderResult sends the same value back, so a missing extra is passed on
        // as null.
        mTag = getIntent().getStringExtra("tag");
        tvTitle.setText(mTag);
        presenter = new ChangeUserNamePresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Confirm:
                // Only the empty string is refused; a name made of spaces passes this check and is
                // sent.
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    ShowToast.show("请输入需要修改的内容");
                } else {
                    presenter.changeUserName(etInfo.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void renderResult(UserBean userBean) {
        Intent intent = new Intent(this, YPersonaInfoActivity.class);
        intent.putExtra("tag", mTag);
        // The name sent back is read from the input at this point, not from userBean, so the text
        // in the field is what the profile receives.
        intent.putExtra("data", etInfo.getText().toString());
        // Brings back the profile screen underneath, which shows the name in onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing also closes this screen when no profile screen was below it and CLEAR_TOP
        // started a new one instead.
        finish();
    }
}
