/*
 * Shows and edits the signed-in user's profile: the avatar, the nickname, links to the name,
 * address, password and phone screens, and logout. On creation a PersonnalPresenter fetches the
 * user, and its renderUser callback fills the views and copies the fields into Tools.userBean; a
 * sticky UserInfoRefreshEvent runs the same fetch again. Tapping the avatar opens a bottom sheet
 * whose gallery or camera choice runs a square crop through TakePhoto. takeSuccess then uploads
 * the compressed file, and renderUserAvatar shows the returned path and sends it back through
 * uploadUserInfo. Logout goes through a confirmation dialog to presenter.logOut and then
 * renderResult; the back key, back arrow and save button all leave through onBack.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.utils.GlideCacheUtil;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.event.UserInfoRefreshEvent;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.mine.contract.IMineContract;
import com.fendetec.ypsk.ui.mine.presenter.PersonnalPresenter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extending TakePhotoActivity makes the library deliver its result callbacks, such as takeSuccess,
 * to this activity; implementing the contract view receives the presenter's render calls.
 */
public class YPersonaInfoActivity extends TakePhotoActivity implements IMineContract.IMinePersonInfoView {
    @BindView(R.id.img_Back)
    ImageView imgBack;

    @BindView(R.id.iv_personal_avatar)
    ImageView ivAvatar;

    @BindView(R.id.ll_Root)
    LinearLayout llRoot;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.fl_person_default)
    FrameLayout flDefault;
    /**
     * Created in init before any click or event can reach it; every server call on this screen
     * goes through it, and results come back through the render methods.
     */
    private PersonnalPresenter presenter;

    @BindView(R.id.ll_person_info)
    LinearLayout ll_person_info;

    /**
     * Each call to BottomHeadDialog or BottomBindCancel builds a new dialog; the fields let the
     * click listeners and onRestoreInstanceState dismiss the current one.
     */
    private AlertDialog mHeadDialog, mBindCancelDialog;
    private PopupWindow mPopupWindow;
    /**
     * avatar holds the last avatar path, set by renderUser from server data and by
     * renderUserAvatar after an upload.
     */
    private String avatar, subject_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_personal_info);
        ButterKnife.bind(this);
        init();
        // Registration comes after init so the presenter exists; a sticky UserInfoRefreshEvent
        // already posted is delivered here and triggers another getUserInfo call.
        EventBus.getDefault().register(this);
    }

    /**
     * Reached when this running activity receives a new intent; a "昵称" tag carries the edited
     * nickname in the "data" extra, which is shown directly without fetching the user again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String tag = intent.getStringExtra("tag");
        switch (tag) {
            case "昵称":
                String data = intent.getStringExtra("data");
                tvNickName.setText(data);
                break;
        }
    }

    /**
     * Must run before EventBus registration because refreshData uses the presenter; the first
     * getUserInfo result arrives in renderUser.
     */
    private void init() {
        presenter = new PersonnalPresenter(this);
        presenter.getUserInfo(this);

        // Transparent status bar with content drawn behind it
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        decorView.setSystemUiVisibility(option);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call replaces the flags set above rather than adding to them, so on API 23 and
            // later LAYOUT_STABLE is dropped while dark status-bar icons are requested over the
            // transparent bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Sends the system back key through onBack so it behaves like the back arrow instead of just
     * finishing.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Builds the avatar source picker pinned to the bottom at full width; each call creates a new
     * dialog and a new target file.
     */
    public void BottomHeadDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        TextView tvMenuOne = layout.findViewById(R.id.tv_Menu01);
        TextView tvMenuTwo = layout.findViewById(R.id.tv_Menu02);
        TextView tvCancel = layout.findViewById(R.id.tv_Cancel);
        builder.setView(layout);
        mHeadDialog = builder.create();
        Window window = mHeadDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable replaces the dialog's default window background, so only the
        // inflated layout is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        mHeadDialog.show();

        // The timestamped name under the app's external Pictures folder gives each opening of the
        // picker a fresh file, and the gallery and camera options share this one Uri.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "/sswl_temp/" + System.currentTimeMillis() + ".jpg");
        // The sswl_temp folder may not exist on first use, and the crop output is written into it.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);

        // Limits are 10 * 1024 = 10240 for size and 300 for pixels, and the raw original is not
        // kept; enabling compression before picking is what makes getCompressPath available in
        // takeSuccess.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(10 * 1024)
                .enableReserveRaw(false)
                .setMaxPixel(300)
                .create();
        getTakePhoto().onEnableCompress(config, false);

        tvMenuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                mHeadDialog.dismiss();
            }
        });

        tvMenuTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                mHeadDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeadDialog.dismiss();
            }
        });
    }

    /**
     * Uses the same bottom styling as the avatar picker; both of its buttons only dismiss the
     * sheet.
     */
    public void BottomBindCancel(String bottomMsg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.bind_cancel_dialog, null);
        TextView tvMenuOne = layout.findViewById(R.id.tv_Menu01);
        TextView tvCancel = layout.findViewById(R.id.tv_Cancel);
        builder.setView(layout);
        mBindCancelDialog = builder.create();
        Window window = mBindCancelDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        mBindCancelDialog.show();
        tvMenuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBindCancelDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBindCancelDialog.dismiss();
            }
        });
    }

    /**
     * A fixed 1:1 aspect makes avatars square before the circle crop at display time;
     * setWithOwnCrop(true) selects TakePhoto's built-in cropper.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * TakePhoto calls this after pick, crop and compression succeed; the compressed file is
     * uploaded through the presenter on the UI thread, and the resulting path returns through
     * renderUserAvatar.
     */
    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.uploadUserAvatar(YPersonaInfoActivity.this, new File(result.getImage().getCompressPath()));
            }
        });
    }

    /**
     * If the activity is rebuilt while the avatar picker is showing, the picker is closed here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != mHeadDialog && mHeadDialog.isShowing()) {
            mHeadDialog.dismiss();
        }
    }

    /**
     * Pairs with the register call in onCreate so EventBus stops holding this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wired through the view binding class; back and save share onBack, the avatar and the default
     * frame share the picker, and the other ids open their own screens.
     */
    @OnClick({R.id.fl_person_default, R.id.tv_Save, R.id.ll_change_pwd,
            R.id.ll_change_name, R.id.img_Back, R.id.tv_log_out_account, R.id.iv_personal_avatar, R.id.ll_change_phone, R.id.ll_my_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
            case R.id.tv_Save:
                onBack();
                break;
            case R.id.iv_personal_avatar:
            case R.id.fl_person_default:
                BottomHeadDialog();
                break;
            case R.id.tv_log_out_account:
                // Passing "退出" selects the logout branch in showDialog.
                showDialog("退出", "确认退出当前账号");
                break;
            case R.id.ll_change_name:
                Intent intent = new Intent(this, YChangeUserInfoActivity.class);
                intent.putExtra("tag", "昵称");
                startActivity(intent);
                break;
            case R.id.ll_my_address:
                startActivity(new Intent(this, YAddressActivity.class));
                break;
            case R.id.ll_change_pwd:
                startActivity(new Intent(this, YAccountSafeActivity.class));
                break;
            case R.id.ll_change_phone:
                startActivity(new Intent(this, YChangeChangeBindingPhoneActivity.class));
                break;
        }
    }


    /**
     * Posts a sticky MessageEvent with 4 so a subscriber that registers later still gets it.
     * CLEAR_TOP plus SINGLE_TOP then removes activities above an existing YMainActivity and hands
     * it this intent instead of creating a new one.
     */
    private void onBack() {
        EventBus.getDefault().postSticky(new MessageEvent(4));
        Intent intent = new Intent(YPersonaInfoActivity.this, YMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * type selects the action on confirm, and message fills the content text; setCancelable(false)
     * below means only the two buttons close the dialog.
     */
    public void showDialog(final String type, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogItem = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView content = dialogItem.findViewById(R.id.tv_Content);
        content.setText(message);
        TextView cancel = dialogItem.findViewById(R.id.tv_Cancel);
        TextView confirm = dialogItem.findViewById(R.id.tv_Confirm);
        builder.setView(dialogItem);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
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
                // Only the exact "退出" type logs out; any other type clears Glide's disk image
                // cache in doInBackground, off the main thread, and shows a toast from
                // onPostExecute on the main thread.
                if (type.equals("退出")) {
                    presenter.logOut(YPersonaInfoActivity.this);
                } else {
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            GlideCacheUtil.getInstance().clearImageDiskCache(YPersonaInfoActivity.this);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            ToastUtils.show("缓存清理成功");
                            super.onPostExecute(result);
                        }

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }
                    }.execute();
                }
                // The dialog closes right after the action starts, without waiting for logout or
                // cache clearing to finish.
                dialog.dismiss();
            }
        });
    }


    /**
     * Opens the verification-code login screen with the logOut extra set to true, then closes this
     * screen.
     */
    @Override
    public void renderResult() {
        Intent intent = new Intent(this, YLoGoLoginVeriCodeActivity.class);
        intent.putExtra("logOut", true);
        startActivity(intent);
        finish();
    }

    /**
     * Receives the uploaded avatar path, shows it circle-cropped with a cross-fade, then saves it
     * to the profile through uploadUserInfo.
     */
    @Override
    public void renderUserAvatar(String avatarPath) {
        avatar = avatarPath;
        Glide.with(this).load(avatarPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop()).into(ivAvatar);
        presenter.uploadUserInfo(this, avatar);
    }

    /**
     * An empty or null avatar shows the default frame and hides the info block, otherwise the
     * reverse; the avatar, id, nickname and phone are also copied into the static Tools.userBean.
     */
    @Override
    public void renderUser(UserBean userBean) {
        UserBean.DataBean userData = userBean.getData();
        avatar = userData.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            flDefault.setVisibility(View.VISIBLE);
            ll_person_info.setVisibility(View.GONE);
        } else {
            flDefault.setVisibility(View.GONE);
            ll_person_info.setVisibility(View.VISIBLE);
        }
        Tools.userBean.setAvatar(avatar);
        Tools.userBean.setUser_id(userData.getUser_id());
        Tools.userBean.setNickname(userData.getNickname());
        Tools.userBean.setPhone(userData.getPhone());
        String user_avatar = userData.getAvatar();
        // Loads only a non-empty avatar, so an empty value leaves ivAvatar's current image in
        // place.
        if (!TextUtils.isEmpty(user_avatar)) {
            Glide.with(this).load(user_avatar)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().circleCrop()).into(ivAvatar);
        }
        tvNickName.setText(userData.getNickname());
    }

    /**
     * A sticky subscription delivered on the main thread, so an event posted before registration
     * still arrives; each event fetches the user again, and renderUser runs again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(UserInfoRefreshEvent event) {
        presenter.getUserInfo(this);
    }

}
