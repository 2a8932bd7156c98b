/*
 * Runs the launch screen. It first sets a transparent, light-status-bar window. On a first run it
 * asks for privacy consent; on later runs it waits one second and then asks mV2P for launch data.
 * mV2P reports back through onDataCallBack or onError, and both paths post a sticky
 * MessageEvent(0) and open the main screen. The "isFirst" preference is read in onCreate and
 * written only when the user accepts the dialog.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobstat.StatService;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.iview.ILaunchActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILaunchActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.LaunchActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ServiceAgreementActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YGuideActivity;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import org.greenrobot.eventbus.EventBus;

public class YLaunchActivity extends AppCompatActivity implements ILaunchActivityDataCallBackListener {

    private ILaunchActivityV2P mV2P;
    private SharedPreferences mSp;
    /**
     * Snapshot of the stored flag taken in onCreate; it is not refreshed after the dialog writes
     * false.
     */
    private boolean mIsFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so they are in place
        // before the content view is attached.
        setStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_launch);
        boolean broughtToFront;
        // When the intent only brings an existing task to the front, the activity finishes at once
        // so the launch flow does not run again; mV2P then stays null.
        broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (broughtToFront) {
            finish();
            return;
        }
        mV2P = new LaunchActivityPresenter(this);
        mSp = getSharedPreferences("isFirst", MODE_PRIVATE);
        // Defaults to true, so a fresh install or cleared app data counts as a first run.
        mIsFirst = mSp.getBoolean("isFirst", true);
        if (mIsFirst) {
            // These two first-run defaults are written before the dialog appears, whatever the
            // user later chooses.
            Tools.SPUtilsSave("WIFIPlay", "");
            Tools.SPUtilsSave("WIFIDown", "1");
            showPrivacyDialog();
        } else {
            // On later runs the request starts 1000 ms after onCreate; the Handler is created on
            // the main thread, so run executes there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mV2P.onRequestData(YLaunchActivity.this);
                }
            }, 1000);
        }
    }

    private void setStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Light status-bar icons exist only from API 23 (M); older devices get only the
        // transparent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onDataCallBack() {
        // A second 1000 ms delay: a successful launch stays on screen for at least 2000 ms, one
        // second before the request plus one second after its callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Tools.isTourist = false;
                // Posted sticky so a subscriber that registers after this call still receives it.
                // CLEAR_TOP with SINGLE_TOP reuses an existing YMainActivity in the task instead
                // of stacking a new one.
                EventBus.getDefault().postSticky(new MessageEvent(0));
                Intent intent = new Intent(YLaunchActivity.this, YMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onError() {
        // Unlike onDataCallBack, the error path navigates immediately and leaves Tools.isTourist
        // unchanged.
        EventBus.getDefault().postSticky(new MessageEvent(0));
        Intent intent = new Intent(YLaunchActivity.this, YMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // mV2P is null when onCreate returned early for a brought-to-front intent, hence the
        // check.
        if (mV2P != null) mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key press as unhandled without calling the superclass, so Activity's
        // default key-down handling is skipped while this screen shows.
        return false;
    }

    public void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogViewIv = getLayoutInflater().inflate(R.layout.privacy_dialog, null);
        TextView tv_UserAgreement = dialogViewIv.findViewById(R.id.tv_UserAgreement);
        TextView tv_PrivacyAgreement = dialogViewIv.findViewById(R.id.tv_PrivacyAgreement);
        TextView tv_Understand = dialogViewIv.findViewById(R.id.tv_Understand);
        TextView tv_Refuse = dialogViewIv.findViewById(R.id.tv_Refuse);
        builder.setView(dialogViewIv);
        Dialog dialog = builder.create();
        // Not cancelable, so the back key and outside touches cannot close it; only the accept and
        // refuse views below dismiss it.
        dialog.setCancelable(false);
        // An empty BitmapDrawable replaces the dialog window's default background, leaving only
        // the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_UserAgreement.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent yhelp = new Intent(YLaunchActivity.this, ServiceAgreementActivity.class);
                // The "tag" extra names which agreement ServiceAgreementActivity shows; the dialog
                // stays open underneath.
                yhelp.putExtra("tag", "服务协议");
                YLaunchActivity.this.startActivity(yhelp);
            }
        });
        tv_PrivacyAgreement.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent yhelp = new Intent(YLaunchActivity.this, ServiceAgreementActivity.class);
                yhelp.putExtra("tag", "隐私协议");
                YLaunchActivity.this.startActivity(yhelp);
            }
        });
        tv_Understand.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // apply writes to disk asynchronously but updates the in-memory value at once, so
                // later reads in this process see false.
                SharedPreferences.Editor editor = mSp.edit();
                editor.putBoolean("isFirst", false);
                editor.apply();
                // Also marks the Baidu statistics SDK as authorized once the user accepts.
                StatService.setAuthorizedState(YLaunchActivity.this, true);
                // When the dialog is opened from onCreate, mIsFirst is true, so that path opens
                // YGuideActivity. The other branch opens the main screen with the same reuse flags
                // the callbacks use.
                if (mIsFirst) {
                    Intent intent = new Intent(YLaunchActivity.this, YGuideActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(YLaunchActivity.this, YMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                dialog.dismiss();
                finish();
            }
        });

        tv_Refuse.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Refusing saves nothing, so isFirst stays true and the next launch shows this
                // dialog again; no mV2P request is made.
                dialog.dismiss();
                finish();
            }
        });

    }
}
