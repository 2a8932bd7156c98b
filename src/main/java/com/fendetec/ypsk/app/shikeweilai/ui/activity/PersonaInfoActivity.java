/*
 * Shows and edits the user's profile. On creation it asks the presenter for user info, and the
 * reply fills the avatar, nickname, name, phone and subject views and copies fields into the
 * shared Tools.userBean. To change the avatar, a bottom sheet starts a TakePhoto gallery or camera
 * crop; the compressed result goes to the presenter for upload, and onHeadData draws the returned
 * image. Subject choice uses a full-screen popup list whose adapter calls onSelectClick, which
 * stores the id and closes the popup. Leaving posts a sticky event and returns to YMainActivity.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IPersonaInfoActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPersonaInfoActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.PersonaInfoActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SubjectAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonaInfoActivity extends TakePhotoActivity implements IPersonaInfoActivityDataCallBackListener, SubjectAdapter.OnSelectClickListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Save)
    TextView tvSave;
    @BindView(R.id.tv_Head)
    TextView tvHead;
    @BindView(R.id.tv_NickName)
    TextView tvNickName;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;
    @BindView(R.id.ll_Root)
    LinearLayout llRoot;
    private AlertDialog mHeadDialog;
    /**
     * Latest avatar URL, set from the loaded user info and replaced by the upload result in
     * onHeadData.
     */
    private String avatar;
    private IPersonaInfoActivityV2P mV2P;
    /**
     * Sex code "0" or "1"; the info reply and the radio group in sexSelectDialog both write it.
     */
    private String sex;
    /**
     * Subject popup; it is set back to null whenever it is closed, so the next showSubject builds
     * a new one.
     */
    private PopupWindow mPopupWindow;
    /**
     * Id of the subject last picked in the popup, kept as a string; it stays null until the user
     * picks one.
     */
    private String subject_id;
    private AlertDialog mBindCancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding must follow setContentView so the annotated views exist before init and the
        // callbacks write to them.
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Another screen returns an edited value: the tag extra names the field and the data extra
        // holds the text. Tags other than the two cases are ignored.
        switch (intent.getStringExtra("tag")) {
            case "昵称":
                tvNickName.setText(intent.getStringExtra("data"));
                break;
            case "姓名":
                tvName.setText(intent.getStringExtra("data"));
                break;
        }

    }

    private void init() {
        // The presenter takes this activity as its listener; the info request below replies
        // through onUserInfoDataCallBack.
        mV2P = new PersonaInfoActivityPresenter(this);
        mV2P.onGetUserInfoData(PersonaInfoActivity.this);

        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // the transparent status bar colour apply while content lays out behind it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        decorView.setSystemUiVisibility(option);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 this call replaces the flags set above with light-status-bar plus
            // fullscreen layout, so dark icons show on the transparent bar and LAYOUT_STABLE is
            // not kept.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Shows the locally saved default subject name first; the info reply overwrites it only
        // when it carries a subject.
        tvSubjectName.setText(Tools.SPUtilsGet("defaultSubjectName"));

    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as onBack, so the main screen still gets the sticky
        // event.
        onBack();
    }

    /**
     * Each call builds a new dialog and stores it in mHeadDialog; the click handlers dismiss
     * whatever dialog that field holds.
     */
    public void BottomHeadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        TextView tv01 = view.findViewById(R.id.tv_Menu01);
        TextView tv02 = view.findViewById(R.id.tv_Menu02);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        builder.setView(view);
        mHeadDialog = builder.create();
        Window window = mHeadDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The sheet spans the full width and is as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        mHeadDialog.show();

        // Each opening makes a new timestamped target, sswl_temp/<millis>.jpg, under the app's
        // pictures directory. Parent directories are created when they do not exist yet.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/sswl_temp/" +
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        // The gallery and camera options share this one Uri.
        Uri imageUri = Uri.fromFile(file);


        // Compression is capped at setMaxSize(10 * 1024), that is 10240 in the library's size
        // unit, with at most 300 pixels per side and raw retention disabled.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(10 * 1024).enableReserveRaw(false)
                .setMaxPixel(300)
                .create();
        // Compression must be on before a pick starts, because takeSuccess reads the compressed
        // path.
        getTakePhoto().onEnableCompress(config, false);


        tv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gallery option: pick and crop into imageUri; the result arrives in takeSuccess.
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                mHeadDialog.dismiss();
            }
        });
        tv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera option: capture, then crop into the same target file.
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
     * Confirms removing the binding named by bind_type. Only the confirm item calls the presenter,
     * and a success reply arrives in onBindCancelDataCallBack.
     */
    public void BottomBindCancel(String bind_type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.bind_cancel_dialog, null);
        TextView tv01 = view.findViewById(R.id.tv_Menu01);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        builder.setView(view);
        mBindCancelDialog = builder.create();
        Window window = mBindCancelDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        mBindCancelDialog.show();

        tv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mV2P.onBindCancelData(bind_type, PersonaInfoActivity.this);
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
     * Square 1:1 crop done by TakePhoto's own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1);
        builder.setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        // runOnUiThread makes the upload request run on the main thread whatever thread delivers
        // the result. It uses the compressed image path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mV2P.onUpLoadingHeadImg(new File(result.getImage().getCompressPath()), PersonaInfoActivity.this);
            }
        });

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Closes the avatar sheet if it is still showing when saved state is restored.
        if (null != mHeadDialog && mHeadDialog.isShowing()) {
            mHeadDialog.dismiss();

        }
    }

    @Override
    public void onDataCallBack(UserBean bean) {
        Tools.userBean.setAvatar(bean.getData().getAvatar());
        Tools.userBean.setUser_id(bean.getData().getUser_id());
        Tools.userBean.setNickname(bean.getData().getNickname());
        Tools.userBean.setPhone(bean.getData().getPhone());
        ToastUtils.show("保存成功");
    }

    @Override
    public void onUserInfoDataCallBack(UserBean.DataBean data) {
        // Keeps the URL locally and mirrors avatar, id, nickname and phone into the shared
        // Tools.userBean.
        avatar = data.getAvatar();
        Tools.userBean.setAvatar(avatar);
        Tools.userBean.setUser_id(data.getUser_id());
        Tools.userBean.setNickname(data.getNickname());
        Tools.userBean.setPhone(data.getPhone());
        // The image is circle-cropped to a 90dp square and shown as the TextView's top compound
        // drawable, which is why a CustomTarget is used and not an ImageView target.
        Glide.with(PersonaInfoActivity.this).load(data.getAvatar()).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop())
                .into(new CustomTarget<Drawable>(Tools.dip2px(90), Tools.dip2px(90)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        // setCompoundDrawables draws nothing without bounds, so the bounds are set
                        // to the drawable's own size first.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tvHead.setCompoundDrawables(null, resource, null, null);

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        tvNickName.setText(data.getNickname());
        tvName.setText(data.getRealname());
        tvPhone.setText(data.getPhone());
        // Subject is optional; when it is absent, the default name set in init stays.
        if (data.getSubject() != null) tvSubjectName.setText(data.getSubject().getName());
        // Any value other than "0" is stored as "1".
        if (data.getSex().equals("0")) sex = "0";
        else sex = "1";

    }

    @Override
    public void onHeadData(String url) {
        // Upload reply: the new URL replaces avatar and is drawn the same way as the loaded
        // avatar.
        avatar = url;
        Glide.with(PersonaInfoActivity.this).load(url).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop())
                .into(new CustomTarget<Drawable>(Tools.dip2px(90), Tools.dip2px(90)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tvHead.setCompoundDrawables(null, resource, null, null);

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onSubjectDataCallBack(List<SubjectBean.DataBean> data) {

        showSubject(data);
    }

    @Override
    public void onBindCancelDataCallBack() {
        ToastUtils.show("解绑成功");
    }

    public void showSubject(List<SubjectBean.DataBean> data) {
        // Three columns share the window width minus 60dp. For example, if dip2px(60) gives 180
        // px, a 1080 px window yields (1080 - 180) / 3 = 300 px per item.
        int width = (Tools.getWindowWidth(this) - Tools.dip2px(60)) / 3;
        SubjectAdapter adapter = new SubjectAdapter(R.layout.subject_item, data);
        adapter.setWidth(width);
        // The adapter reports picks through onSelectClick.
        adapter.setListener(this);
        View inflate = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        ImageView imgClose = inflate.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the field to null makes the next showSubject create a new popup around
                // fresh content.
                mPopupWindow.dismiss();
                mPopupWindow = null;

            }
        });
        RecyclerView rvSubject = inflate.findViewById(R.id.rv_Subject);
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvSubject.setAdapter(adapter);
        // A popup still held in the field is reused with its old content view, so the newly
        // inflated list shows only when the field was null.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Clipping is off so the full-screen popup can reach under the status bar. Because it is
        // not focusable and outside touches do nothing, it closes only through the close icon or a
        // selection.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAtLocation(llRoot, Gravity.TOP, 0, 0);


    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity tears down.
        mV2P.onDestroy();
        super.onDestroy();
    }

    private void onBack() {
        // The event (code 4) is sticky, so a subscriber that registers after this post still
        // receives it.
        EventBus.getDefault().postSticky(new MessageEvent(4));
        Intent i = new Intent(PersonaInfoActivity.this, YMainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing YMainActivity and removes activities above
        // it; finish then closes this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }


    private void sexSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogTheme);
        View view = getLayoutInflater().inflate(R.layout.sex_dialog, null);
        RadioGroup rgSex = view.findViewById(R.id.rg_Sex);
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The man button gives "1"; any other checked id gives "0".
                switch (checkedId) {
                    case R.id.rb_Man:
                        sex = "1";
                        break;
                    default:
                        sex = "0";
                }
            }
        });
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if ((sex == null || !sex.equals("1")) && sex != null) {
                    sex.equals("0");
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onSelectClick(int subjectId, String subjectName) {
        // The popup is closed before the choice is applied and set to null so showSubject rebuilds
        // it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // The id is kept as text; for example, 12 becomes "12".
        subject_id = String.valueOf(subjectId);
        tvSubjectName.setText(subjectName);


    }
}
