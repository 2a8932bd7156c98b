/*
 * Runs the settings screen: it shows three stored switches, the image cache size and the app
 * version, and handles taps for sub-screens, logout, cache clearing and the update check. Switch
 * state is read and written through Tools.SPUtilsGet and SPUtilsSave, where "1" means on. Server
 * work goes to the presenter created in initView, which answers through the listener callbacks. An
 * update goes from onViewClicked to onUpdateVersionData, then onVersionDataCallBack,
 * showVersionDialog, requestPermission and onDownloadAPK. The progress callbacks then fill in the
 * dialog views that showVersionDialog stored in fields.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ISettingActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ISettingActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.SettingActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.PersonaInfoActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ServiceAgreementActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.GlideCacheUtil;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class YSettingActivity extends BaseActivity implements ISettingActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Exit)
    TextView tvExit;
    @BindView(R.id.tv_Cache)
    TextView tvCache;
    @BindView(R.id.tv_Version)
    TextView tvVersion;
    @BindView(R.id.st_Push)
    Switch stPush;
    @BindView(R.id.st_Forbid_Mobile_Traffic_Down)
    Switch stForbidMobileTrafficDown;
    @BindView(R.id.st_Network_Type)
    Switch stNetworkType;
    @BindView(R.id.ll_User_Agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_Privacy_Agreement)
    LinearLayout llPrivacyAgreement;
    @BindView(R.id.ll_Clear_Cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_Version)
    LinearLayout llVersion;
    @BindView(R.id.ll_About_Us)
    LinearLayout llAboutUs;


    /**
     * Created in initView and released in onDestroy; every presenter request goes through it.
     */
    private ISettingActivityV2P mV2P;
    /**
     * These dialog fields are null until showVersionDialog runs and are replaced on each call,
     * which is why the download callbacks check for null first.
     */
    private Dialog mDialog;
    private ProgressBar mProgress;
    private TextView mTv_progress;
    private LinearLayout mLl_menu, mLl_progress;
    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_setting;
    }

    @Override
    public void initView() {
        // The presenter is passed this activity as its callback listener, so results come back to
        // the onXxxDataCallBack methods below.
        mV2P = new SettingActivityPresenter(this);

        String wifiPlay = Tools.SPUtilsGet("WIFIPlay");
        String wifiDown = Tools.SPUtilsGet("WIFIDown");
        String openPush = Tools.SPUtilsGet("openPush");
        // Only the exact value "1" checks a switch, and anything else leaves it off. The initial
        // state is set before the listeners are attached, so restoring it does not write the
        // values back.
        if (wifiPlay.equals("1")) {
            stNetworkType.setChecked(true);
        } else {
            stNetworkType.setChecked(false);
        }
        if (wifiDown.equals("1")) {
            stForbidMobileTrafficDown.setChecked(true);
        } else {
            stForbidMobileTrafficDown.setChecked(false);
        }
        if (openPush.equals("1")) {
            stPush.setChecked(true);
        } else {
            stPush.setChecked(false);
        }
        // Each listener saves the new state at once, so the stored value follows the switch with
        // no separate save step.
        stForbidMobileTrafficDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) { //switch on
                    Tools.SPUtilsSave("WIFIDown", "1");
                } else { //switch off
                    Tools.SPUtilsSave("WIFIDown", "0");
                }

            }
        });
        stNetworkType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) { //switch on
                    Tools.SPUtilsSave("WIFIPlay", "1");
                } else { //switch off
                    // Off is stored here as an empty string rather than "0"; initView only
                    // compares with "1", so both read back as off.
                    Tools.SPUtilsSave("WIFIPlay", "");
                }
            }
        });
        stPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) { //switch on
                    Tools.SPUtilsSave("openPush", "1");
                } else { //switch off
                    Tools.SPUtilsSave("openPush", "0");
                }

            }
        });

        // Shows the size text from GlideCacheUtil as is; the same call refreshes it after the
        // cache is cleared.
        tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        // For example, version name 1.2.0 and version code 12 give the prefix followed by
        // "1.2.0(12)".
        tvVersion.setText("当前版本" + Tools.getVersionName(this)
                  + "(" + Tools.getVersionCode(this) + ")");
    }

    @Override
    public void onDataCallBack(UserBean bean) {
        // The presenter's user data goes to the profile screen under the "userInfo" key.
        Intent mIntent = new Intent(this, PersonaInfoActivity.class);
        mIntent.putExtra("userInfo", bean);
        startActivity(mIntent);
    }

    @Override
    public void onLogOutDataCallBack() {
        //退出登录
        Intent mIntent = new Intent(this, YLoGoLoginVeriCodeActivity.class);
        // The logOut flag tells the login screen it was reached by logging out. finish removes
        // settings from the back stack so Back cannot return to it.
        mIntent.putExtra("logOut",true);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void onVersionDataCallBack(VersionBean.DataBean bean) {
        // Removing "-debug" lets a debug build compare as its release version, so "2.1.0-debug"
        // becomes "2.1.0".
        String localversion = Tools.getVersionName(this).replace("-debug","");
        String newversion = bean.getLast_version();
        // The update dialog opens only when compareVersions returns true for the server version
        // against the local one; otherwise a toast says no update is available.
        if (Tools.compareVersions(newversion, localversion)) {
            showVersionDialog(bean.getForced_update(), bean.getDownload_url(),bean.getLast_version(),bean.getUpdate_detail());
        } else {
            ToastUtils.show("暂无可更新版本");
        }
    }

    @Override
    public void onDownloadAPKProgressDataCallBack(int progress) {
        // Progress can arrive when no version dialog has been built, so both views are checked for
        // null.
        if (mProgress != null) {
            mProgress.setProgress(progress);
        }
        if (mTv_progress != null) {
            // For example, a progress of 42 shows "42%".
            mTv_progress.setText(progress + "%");
        }
    }

    @Override
    public void onDownloadAPKCompleteDataCallBack() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down, so pending work stops using
        // this listener.
        mV2P.onDestroy();
        super.onDestroy();
    }

    /**
     * The context parameter is the update text shown in the dialog. The dialog cannot be cancelled
     * by Back or an outside tap, so one of its two buttons must close it.
     */
    public void showVersionDialog(String forceUpdate, final String downloadUrl,final String version,String context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tv_Content = (TextView) view.findViewById(R.id.tv_Content);
        tv_Content.setText(context);
        mLl_menu = (LinearLayout) view.findViewById(R.id.ll_Menu);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_Cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.tv_Confirm);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        mLl_progress = (LinearLayout) view.findViewById(R.id.ll_Progress);
        mTv_progress = (TextView) view.findViewById(R.id.tv_Progress);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCancelable(false);
        // An empty BitmapDrawable draws nothing, leaving only the inflated layout's own background
        // visible.
        mDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        mDialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A forceUpdate of "1" ends the whole process when the user declines; any other
                // value only closes the dialog.
                if (forceUpdate.equals("1")) {//是否强制升级 1：强制
                    mDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    mDialog.dismiss();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查权限
                requestPermission(downloadUrl,version);
            }
        });
    }

    /**
     * Used for both logout and cache clearing. The tag "退出" starts logout, and any other tag
     * clears the image disk cache.
     */
    public void showDialog(final String tag, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tv_Content = (TextView) view.findViewById(R.id.tv_Content);
        tv_Content.setText(message);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_Cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.tv_Confirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tag.equals("退出")) {
                    mV2P.onLogOut(YSettingActivity.this);
                }else{
                    // Clearing the disk cache runs on a background thread; onPostExecute runs on
                    // the main thread, so it can update tvCache and show the toast.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            GlideCacheUtil.getInstance().clearImageDiskCache(YSettingActivity.this);
                            return null;
                        }
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }
                        @Override
                        protected void onPostExecute(Void aVoid) {
                            tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(YSettingActivity.this));
                            ToastUtils.show("缓存清理成功");
                            super.onPostExecute(aVoid);
                        }
                    }.execute();
                }
                // The dialog closes right after the work starts, without waiting for logout or
                // cache clearing to finish.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.ll_be_teacher, R.id.tv_Exit, R.id.ll_User_Agreement,
            R.id.ll_Privacy_Agreement, R.id.ll_Clear_Cache, R.id.ll_help, R.id.ll_Version, R.id.ll_About_Us})
    public void onViewClicked(View view) {
        // Only the ids in the @OnClick list reach this switch, and each one has a case here.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Exit:
                showDialog("退出", "确认退出当前账号");
                break;
            case R.id.ll_About_Us:
                startActivity(new Intent(this, YAboutUsActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, YHelpFeedbackActivity.class));
                break;
            case R.id.ll_User_Agreement:
                Intent mIntent = new Intent(this, ServiceAgreementActivity.class);
                mIntent.putExtra("tag", "服务协议");
                startActivity(mIntent);
                break;
            case R.id.ll_be_teacher:
                startActivity(new Intent(this, YApplyTeacherActivity.class));
                break;
            case R.id.ll_Privacy_Agreement:
                Intent mIntent2 = new Intent(this, ServiceAgreementActivity.class);
                mIntent2.putExtra("tag", "隐私协议");
                startActivity(mIntent2);
                break;
            case R.id.ll_Clear_Cache:
                // The confirmation text includes the current cache size, so the user sees how much
                // will be freed.
                showDialog("缓存", "确认清理当前缓存" + GlideCacheUtil.getInstance().getCacheSize(this));
                break;
            case R.id.ll_Version:
                // The check runs asynchronously, and its result arrives later in
                // onVersionDataCallBack.
                mV2P.onUpdateVersionData(this);
                break;

        }
    }
    
    /**
     * 获取权限
     */
    private void requestPermission(final String downloadUrl,final String version) {
        // Asks for storage read and write permissions at runtime, after showing an explanation
        // dialog if the library asks for one. On grant the version dialog switches from its
        // buttons to a progress bar and the download starts. On denial the buttons stay visible,
        // so the user can tap confirm again.
        AndPermission.with(this)
                .runtime()
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                        // The string resource is filled with the readable names of the requested
                        // permissions, one per line.
                        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, data)));

                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // execute continues to the system permission prompt;
                                        // cancel ends the request without showing it.
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                }).create().show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //下载对话框
                        mLl_menu.setVisibility(View.GONE);
                        mLl_progress.setVisibility(View.VISIBLE);
                        mV2P.onDownloadAPK(downloadUrl,version,YSettingActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        AndPermission.hasAlwaysDeniedPermission(YSettingActivity.this, permissions);
                    }
                })
                .start();
    }

}
