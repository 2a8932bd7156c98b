/*
 * Account-security screen that routes three taps: delete user and change password each open their
 * own activity, and the back image closes this one.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YChangePasswordActivity;

public class YAccountSafeActivity extends BaseActivity {


    @Override
    public int getLayoutResID() {
        return R.layout.activity_acount_safe;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ll_delete_user,R.id.ll_Change_Password, R.id.img_Back})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id; any id other than the three bound ones falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_delete_user:

                startActivity(new Intent(this, YDeleteUserActivity.class));
                break;
            case R.id.ll_Change_Password:
                startActivity(new Intent(this, YChangePasswordActivity.class));
                break;
            case R.id.img_Back:
                finish();
                break;
        }
    }
}
