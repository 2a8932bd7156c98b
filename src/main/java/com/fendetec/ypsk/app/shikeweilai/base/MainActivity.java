/*
 * Runs the app's main screen, where five radio buttons switch among content fragments in one
 * container, and presenter callbacks drive a subject picker popup and an update dialog. initView
 * creates the presenter and requests version data. It then loads either the subject list (for
 * tourists) or the user info, and the presenter answers through the
 * IMainActivityDataCallBackListener methods. The chosen subject id and name live in fields, are
 * saved with Tools.SPUtilsSave and are pushed to whichever fragments are visible. Between onStart
 * and onStop, sticky MessageEvents select a tab by index 0 to 4.
 */
package com.fendetec.ypsk.app.shikeweilai.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMainActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMainActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MainActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SubjectAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.CourseFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.HomePageFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.MineFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.MyQuestionBankFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.NewsFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.HistoryUtils;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements IMainActivityDataCallBackListener, SubjectAdapter.OnSelectClickListener {
    /**
     * Time of the last back press that showed the exit toast; 0 means no press yet, so the first
     * press always shows the toast.
     */
    private long exitTime = 0;
    @BindView(R.id.rl_Root)
    RelativeLayout rlRoot;
    @BindView(R.id.rb_Home_Page)
    RadioButton rbHomePage;
    @BindView(R.id.rb_Curriculum)
    RadioButton rbCurriculum;
    @BindView(R.id.rb_Information)
    RadioButton rbInformation;
    @BindView(R.id.rb_News)
    RadioButton rbNews;
    @BindView(R.id.rb_My)
    RadioButton rbMy;
    /**
     * Each fragment field stays null until its tab is first clicked, and hideFragment skips the
     * null ones.
     */
    private CourseFragment courseFragment;
    private MyQuestionBankFragment myQuestionBankFragment;
    private MineFragment mineFragment;
    private IMainActivityV2P mV2P;
    private NewsFragment newsFragment;
    private LinearLayout mLl_menu;
    private LinearLayout mLl_progress;
    private ProgressBar mProgress;
    private TextView mTv_progress;
    private Dialog mDialog;
    /**
     * The FragmentManager of this activity, set in initView.
     */
    private FragmentManager mManager;
    /**
     * "0" means no subject is chosen yet; the picker's close button checks for it, and
     * onDataCallBack parses it with Integer.parseInt, so it must stay a numeric string.
     */
    private String defaultSubjectId = "0";
    private String defaultSubjectName;
    /**
     * The subject picker popup; it is set to null after each dismissal because showSubject builds
     * a new window only when this field is null.
     */
    private PopupWindow mPopupWindow;
    private HomePageFragment mHomePageFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tourists have no user data, so only logged-in users refresh their user info when the
        // activity receives a new intent.
        if (!Tools.isTourist) {
            mV2P.onGetUserInfoData(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tourists keep their subject only in preferences; an empty stored id falls back to "0",
        // so a fresh install with nothing saved opens with no subject chosen.
        if (Tools.isTourist) {
            defaultSubjectId = Tools.SPUtilsGet("defaultSubjectId");
            defaultSubjectId = defaultSubjectId.equals("") ? "0" : Tools.SPUtilsGet("defaultSubjectId");
            defaultSubjectName = Tools.SPUtilsGet("defaultSubjectName");
        }
    }

    @Override
    public void initView() {
        // The presenter must exist before any request, and later onNewIntent, onDestroy and the
        // callbacks all use mV2P.
        mV2P = new MainActivityPresenter(this);
        mV2P.onUpdateVersionData(this);
        if (Tools.isTourist) {
            getSubjectList();
        } else {
            mV2P.onGetUserInfoData(this);
        }
        mManager = getSupportFragmentManager();

    }

    /**
     * 请求科目列表
     */
    public void getSubjectList() {
        mV2P.onRequestData(this);
    }

    /**
     * 显示科目
     */
    public void showSubject(List<SubjectBean.DataBean> dataBeans) {
        // Each subject cell gets a third of the screen width left after 60dp of margins; for
        // example, a 1080px screen where dip2px(60) gives 180 yields (1080 − 180) / 3 = 300px
        // cells.
        int width = (Tools.getWindowWidth(this) - (int) Tools.dip2px(60)) / 3;
        SubjectAdapter adapter = new SubjectAdapter(R.layout.subject_item, dataBeans);
        adapter.setWidth(width);
        adapter.setListener(this);
        View inflate = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        ImageView imgClose = inflate.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user who already has a subject may close the picker; tourists
                // and users still at "0" get a toast and must pick a subject.
                if (!Tools.isTourist && !defaultSubjectId.equals("0")) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    ShowToast.show("请选择考试科目");
                }
            }
        });
        RecyclerView rv = inflate.findViewById(R.id.rv_Subject);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // An existing window is reused, so the freshly inflated list appears only when the field
        // was reset to null at the previous dismissal.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mPopupWindow.setClippingEnabled(false);
        // Outside touches don't dismiss this full-screen popup, so it closes through the close
        // button, a subject pick or onUpdateSubjectDataCallBack.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAtLocation(rlRoot, Gravity.TOP, 0, 0);
    }

    /**
     * Only fragments visible at this moment get the new name; hidden ones are not updated here,
     * and each is reached through its static accessor rather than this activity's fields.
     */
    private void setSubjectName() {
        if (HomePageFragment.getHomePageFragment().isVisible()) {
            HomePageFragment.getHomePageFragment().setSubjectName(getDefaultSubjectName());
        }
        if (CourseFragment.getInstance().isVisible()) {
            CourseFragment.getInstance().setSubjectName(getDefaultSubjectName());
        }
        if (NewsFragment.getInstance().isVisible()) {
            NewsFragment.getInstance().setSubjectName(getDefaultSubjectName());
        }
        if (MyQuestionBankFragment.getInstance().isVisible()) {
            MyQuestionBankFragment.getInstance().setSubjectName(getDefaultSubjectName());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky MessageEvent posted earlier as soon as the
        // activity is visible.
        EventBus.getDefault().register(this);
    }

    /**
     * Fragment隐藏
     */
    public void hideFragment(FragmentTransaction transaction) {
        // Hides every fragment created so far, so that only the one onViewClicked picks ends up
        // shown.
        if (mHomePageFragment != null)
            transaction.hide(mHomePageFragment);
        if (courseFragment != null)
            transaction.hide(courseFragment);
        if (myQuestionBankFragment != null)
            transaction.hide(myQuestionBankFragment);
        if (newsFragment != null)
            transaction.hide(newsFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
    }

    /**
     * 退出应用时的操作
     */
    @Override
    public void onBackPressed() {
        // Two back presses within 2000 ms exit the app: the first shows a toast and records the
        // time. For example, a second press 1500 ms later calls RichText.recycle and kills the
        // process, while one 2500 ms later only restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            RichText.recycle();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler, which is
        // done by MainActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rb_Home_Page, R.id.rb_Curriculum, R.id.rb_Information, R.id.rb_News, R.id.rb_My})
    public void onViewClicked(View view) {
        // Each tab click hides every fragment, then either adds the chosen one on its first visit,
        // tagged with its class name, or shows it again. commitAllowingStateLoss lets the commit
        // go through even after the state has been saved.
        FragmentTransaction mTransaction = mManager.beginTransaction();
        hideFragment(mTransaction);
        switch (view.getId()) {
            case R.id.rb_Home_Page:
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomePageFragment.getHomePageFragment();
                    mTransaction.add(R.id.framelayout, mHomePageFragment, "HomePageFragment");
                } else {
                    mTransaction.show(mHomePageFragment);
                }
                break;
            case R.id.rb_Curriculum:
                if (courseFragment == null) {
                    courseFragment = CourseFragment.getInstance();
                    mTransaction.add(R.id.framelayout, courseFragment, "CourseFragment");
                } else {
                    mTransaction.show(courseFragment);
                }
                break;
            case R.id.rb_Information:
                if (myQuestionBankFragment == null) {
                    myQuestionBankFragment = MyQuestionBankFragment.getInstance();
                    mTransaction.add(R.id.framelayout, myQuestionBankFragment, "MyQuestionBankFragment");
                } else {
                    mTransaction.show(myQuestionBankFragment);
                }
                break;
            case R.id.rb_News:
                if (newsFragment == null) {
                    newsFragment = NewsFragment.getInstance();
                    mTransaction.add(R.id.framelayout, newsFragment, "NewsFragment");
                } else {
                    mTransaction.show(newsFragment);
                }
                break;
            case R.id.rb_My:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    mTransaction.add(R.id.framelayout, mineFragment, "MineFragment");
                } else {
                    mTransaction.show(mineFragment);
                }
                break;
        }
        mTransaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveStatus(MessageEvent event) {
        // The event type indexes the tabs in button order, and any other type is ignored. Posting
        // performClick queues the click on the view's thread, so it runs through onViewClicked
        // like a real tap.
        switch (event.getType()) {
            case 0:
                rbHomePage.post(new Runnable() {
                    @Override
                    public void run() {
                        rbHomePage.performClick();
                    }
                });
                break;
            case 1:
                rbCurriculum.post(new Runnable() {
                    @Override
                    public void run() {
                        rbCurriculum.performClick();
                    }
                });
                break;
            case 2:
                rbInformation.post(new Runnable() {
                    @Override
                    public void run() {
                        rbInformation.performClick();
                    }
                });
                break;
            case 3:
                rbNews.post(new Runnable() {
                    @Override
                    public void run() {
                        rbNews.performClick();
                    }
                });
                break;
            case 4:
                rbMy.post(new Runnable() {
                    @Override
                    public void run() {
                        rbMy.performClick();
                    }
                });
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sticky events are cleared on stop so an old tab request is not replayed at the next
        // onStart.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity tears down, so it can't deliver callbacks
        // into a destroyed screen.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> dataBeans) {
        // Marks as selected only the subjects whose int id equals defaultSubjectId and clears all
        // others, so the picker highlights the current choice; for example, "12" selects the item
        // with id 12, and "0" selects none unless an id is 0.
        for (int i = 0; i < dataBeans.size(); i++) {
            for (int j = 0; j < dataBeans.get(i).getList().size(); j++) {
                if (Integer.parseInt(defaultSubjectId) == dataBeans.get(i).getList().get(j).getId()) {
                    dataBeans.get(i).getList().get(j).setSelect(true);
                } else {
                    dataBeans.get(i).getList().get(j).setSelect(false);
                }
            }
        }
        showSubject(dataBeans);
    }

    @Override
    public void onUpdateVersionDataCallBack(VersionBean.DataBean dataBeans) {
        // The "-debug" suffix is stripped so debug builds compare like release ones, and the
        // dialog appears only when compareVersions returns true.
        if (Tools.compareVersions(dataBeans.getLast_version(), Tools.getVersionName(this).replace("-debug", ""))) {
            showVersionDialog(dataBeans.getForced_update(), dataBeans.getDownload_url(), dataBeans.getLast_version(), dataBeans.getUpdate_detail());
        }
    }

    public void showVersionDialog(String update, String downloadUrl, String lastVersion, String updateDetail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView content = view.findViewById(R.id.tv_Content);
        content.setText(updateDetail);
        // These views are kept in fields because the permission and download callbacks later swap
        // the buttons for the progress bar and update it.
        mLl_menu = view.findViewById(R.id.ll_Menu);
        TextView cancel = view.findViewById(R.id.tv_Cancel);
        TextView confirm = view.findViewById(R.id.tv_Confirm);
        mProgress = view.findViewById(R.id.progress);
        mLl_progress = view.findViewById(R.id.ll_Progress);
        mTv_progress = view.findViewById(R.id.tv_Progress);
        // 设定view
        builder.setView(view);
        // create the dialog
        mDialog = builder.create();
        // The dialog can't be cancelled, so it closes only through its buttons.
        mDialog.setCancelable(false);
        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout is drawn.
        mDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // show dialog
        mDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When update is "1", cancelling kills the process, so the app can't be used
                // without updating; any other value just closes the dialog.
                if (update.equals("1")) {
                    mDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());// 结束掉当前进程
                } else {
                    mDialog.dismiss();
                }

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download writes to storage, so it starts only after the storage permissions
                // are granted.
                requestPermission(downloadUrl, lastVersion);
            }
        });
    }

    private void requestPermission(String downloadUrl, String lastVersion) {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        // The rationale lists the readable permission names one per line inside
                        // the string resource.
                        String message = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", Permission.transformText(context, permissions)));

                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // execute continues the request, and cancel ends it, which
                                        // leads to onDenied.
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .create()
                                .show();


                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Once permission is granted, the buttons are hidden and the progress row
                        // shown before the presenter starts the download, so nothing can be tapped
                        // twice.
                        mLl_menu.setVisibility(View.GONE);
                        mLl_progress.setVisibility(View.VISIBLE);
                        mV2P.onDownloadAPK(downloadUrl, lastVersion, MainActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial the dialog keeps its buttons, so the user can try again or
                        // cancel.
                        AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions);
                    }
                })
                .start();

    }

    @Override
    public void onDownloadAPKCompleteDataCallBack() {
        // Only a failed download ends here (a finished one installs and exits), so the buttons
        // come back for another try or a cancel.
        mLl_menu.setVisibility(View.VISIBLE);
        mLl_progress.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadAPKProgressDataCallBack(int current) {
        // Null checks guard against calls before showVersionDialog has set these fields; current
        // is shown as a percentage, so 42 becomes "42%".
        if (mProgress != null)
            mProgress.setProgress(current);
        if (mTv_progress != null)
            mTv_progress.setText(current + "%");
    }

    @Override
    public void onGetPhoneDataCallBack(String phone) {
        // The number is stored as a tel: URI, so "123" becomes "tel:123".
        Tools.PHONE = "tel:" + phone;
    }

    @Override
    public void onSubjectDataCallBack(UserBean.DataBean.SubjectBean subjectBeans) {
        // A null subject leaves the defaults untouched. Otherwise the fields, the visible
        // fragments' names, the history and the preferences are all updated, but setSubjectId is
        // not called on this path.
        if (subjectBeans != null) {
            defaultSubjectName = subjectBeans.getName();
            defaultSubjectId = subjectBeans.getId();
            setSubjectName();
            HistoryUtils.saveHistoryId("" + defaultSubjectId);
            HistoryUtils.saveHistoryName(defaultSubjectName);
            Tools.SPUtilsSave("defaultSubjectId", "" + defaultSubjectId);
            Tools.SPUtilsSave("defaultSubjectName", defaultSubjectName);
        }
    }

    @Override
    public void onUpdateSubjectDataCallBack(UserBean.DataBean subjectBean) {
        // Runs after a logged-in user's subject change, and in this order: update the fields,
        // refresh the visible fragments, save to history and preferences, then close the picker if
        // it is still open.
        defaultSubjectName = subjectBean.getSubject().getName();
        defaultSubjectId = subjectBean.getSubject().getId();
        setSubjectName();
        setSubjectId();
        HistoryUtils.saveHistoryId("" + defaultSubjectId);
        HistoryUtils.saveHistoryName(defaultSubjectName);
        Tools.SPUtilsSave("defaultSubjectId", subjectBean.getSubject().getId());
        Tools.SPUtilsSave("defaultSubjectName", subjectBean.getSubject().getName());
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void onSelectClick(int id, String name) {
        // The picker closes first in both cases. A tourist's choice is applied and saved locally;
        // a logged-in user's choice goes to the server, and the local state changes only in
        // onUpdateSubjectDataCallBack.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (Tools.isTourist) {
            defaultSubjectName = name;
            defaultSubjectId = String.valueOf(id);
            setSubjectName();
            setSubjectId();
            Tools.SPUtilsSave("defaultSubjectId", "" + defaultSubjectId);
            Tools.SPUtilsSave("defaultSubjectName", name);
        } else {
            mV2P.onUpdateUserInfoData(String.valueOf(id), this);
        }


    }

    /**
     * Like setSubjectName, this reaches only the fragments visible at this moment.
     */
    private void setSubjectId() {
        if (HomePageFragment.getHomePageFragment().isVisible()) {
            HomePageFragment.getHomePageFragment().setSubjectId(getDefaultSubjectId());
        }
        if (CourseFragment.getInstance().isVisible()) {
            CourseFragment.getInstance().setSubjectId(getDefaultSubjectId());
        }
        if (NewsFragment.getInstance().isVisible()) {
            NewsFragment.getInstance().setSubjectId(getDefaultSubjectId());
        }
        if (MyQuestionBankFragment.getInstance().isVisible()) {
            MyQuestionBankFragment.getInstance().setSubjectId(getDefaultSubjectId());
        }
    }

    public String getDefaultSubjectId() {
        return defaultSubjectId;
    }

    public String getDefaultSubjectName() {
        return defaultSubjectName;
    }
}
