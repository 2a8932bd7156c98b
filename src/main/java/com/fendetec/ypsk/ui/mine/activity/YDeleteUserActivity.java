/*
 * Shows a button that opens a confirmation dialog, and only the dialog's own confirm button asks
 * DeleteUserPresenter to delete the account. When the result comes back through renderResult, the
 * screen shows a toast, opens YLoGoLoginVeriCodeActivity with logOut set to true and finishes.
 * Back and the page's button reach onViewClicked through the generated binding.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.ui.mine.contract.IDeleteUserContract;
import com.fendetec.ypsk.ui.mine.presenter.DeleteUserPresenter;

/**
 * Account deletion: after a confirmation the account is deleted on the server, and the user is
 * sent to the login screen as a logout does.
 */
public class YDeleteUserActivity extends BaseActivity implements IDeleteUserContract.IDeleteUserView {

    private DeleteUserPresenter presenter;

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_delete_user;
    }

    @Override
    public void initView() {
        presenter = new DeleteUserPresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            // Here tv_Confirm is the page's button and only opens the dialog; the dialog's button
            // with the same id is wired separately in showDialog.
            case R.id.tv_Confirm:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent, so layout params on the root of dialog_layout are not applied.
        View dialogItem = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView content = dialogItem.findViewById(R.id.tv_Content);
        content.setText("注销后账号的全部信息将被删除且无法恢复，确认注销当前账号？");
        TextView cancel = dialogItem.findViewById(R.id.tv_Cancel);
        TextView confirm = dialogItem.findViewById(R.id.tv_Confirm);
        builder.setView(dialogItem);
        final Dialog dialog = builder.create();
        // Not cancelable, so back and taps outside do nothing; the dialog closes only through its
        // two buttons.
        dialog.setCancelable(false);
        // An empty BitmapDrawable draws nothing, so the default window frame goes away and only
        // the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out before the dismiss; its result arrives later through
                // renderResult while this screen is still open.
                presenter.deleteUser(YDeleteUserActivity.this);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void renderResult() {
        ShowToast.show("账号已注销");
        Intent intent = new Intent(this, YLoGoLoginVeriCodeActivity.class);
        intent.putExtra("logOut", true);
        startActivity(intent);
        // Finished so that back from the login screen does not return here.
        finish();
    }
}
