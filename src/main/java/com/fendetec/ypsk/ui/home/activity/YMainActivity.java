/*
 * Hosts a four-tab main screen. The radio buttons switch among home, course, test-list and mine
 * fragments that share R.id.framelayout; each fragment is created and added on first use, then
 * only hidden or shown after that. Through the presenter it also keeps the current subject id and
 * name in fields, saving them with HistoryUtils and Tools.SPUtilsSave. It checks for a newer app
 * version and runs an update dialog that shows download progress. In tourist mode the subject
 * comes from saved preferences in onResume; otherwise it comes from user-info callbacks. Between
 * onStart and onStop it takes sticky MessageEvent tab requests from the default EventBus and
 * replays them as radio-button clicks.
 */
package com.fendetec.ypsk.ui.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMainActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMainActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MainActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SubjectAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.CourseFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.HomePageFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.MyQuestionBankFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.NewsFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.HistoryUtils;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.fragment.YHomePageFragment;
import com.fendetec.ypsk.ui.lesson.fragment.YCourseFragment;
import com.fendetec.ypsk.ui.mine.fragment.YMineFragment;
import com.fendetec.ypsk.ui.test.fragment.YTestListFragment;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YMainActivity extends BaseActivity implements IMainActivityDataCallBackListener, SubjectAdapter.OnSelectClickListener {

    @BindView(R.id.rb_Home_Page)
    RadioButton rbHomePage;
    @BindView(R.id.rb_Curriculum)
    RadioButton rbCurriculum;
    @BindView(R.id.rb_Information)
    RadioButton rbInformation;
    @BindView(R.id.rb_My)
    RadioButton rbMy;
    @BindView(R.id.rg_main)
    RadioGroup radioGroup;
    @BindView(R.id.ll_Root)
    LinearLayout llRoot;

    /**
     * Belongs to this instance; it is assigned in initView.
     */
    private FragmentManager mManager;
    /**
     * These four stay null until their tab is first opened, or until initView finds one restored
     * by tag. The switch methods create a fragment only while its field is null.
     */
    private YHomePageFragment mHomePageFragment;
    private YCourseFragment courseFragment;
    public YTestListFragment myQuestionBankFragment;
    private YMineFragment mineFragment;

    /**
     * Time in ms of the last back press that showed the toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    private IMainActivityV2P mV2P;
    /**
     * Must hold a numeric string, because onDataCallBack parses it with Integer.parseInt. "0" is
     * the fallback when no subject is known.
     */
    private String defaultSubjectId = "0";
    private String defaultSubjectName;
    /**
     * mDialog and these update-dialog views stay null until showVersionDialog inflates the dialog.
     * The progress callback checks for null before touching them.
     */
    private Dialog mDialog;
    private LinearLayout mLl_menu;
    private ProgressBar mProgress;
    private TextView mTv_progress;
    private LinearLayout mLl_progress;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Logged-in users refetch their user info each time the activity receives a new intent.
        // Tourists have no account data to refresh.
        if (!Tools.isTourist)
            mV2P.onGetUserInfoData(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Tools.isTourist) {
            // An empty saved id falls back to "0" so later parsing still works. Example: saved ""
            // gives "0", and saved "12" gives "12".
            defaultSubjectId = Tools.SPUtilsGet("defaultSubjectId").equals("") ? "0" : Tools.SPUtilsGet("defaultSubjectId");
            defaultSubjectName = Tools.SPUtilsGet("defaultSubjectName");
        }
    }

    @Override
    public void initView() {
        // The presenter must exist before anything else, since every data request and callback
        // goes through mV2P. The version check starts right away.
        mV2P = new MainActivityPresenter(this);
        mV2P.onUpdateVersionData(this);

        // Tourists load the subject list straight away. Logged-in users first fetch their user
        // info, whose subject callback fills the subject fields.
        if (Tools.isTourist) {
            getSubjectList();
        } else {
            mV2P.onGetUserInfoData(this);
        }
        mManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the fragments it had
        // added. Finding them by the same tags the switch methods use reattaches the fields, so no
        // second copy gets added. On a fresh start all four stay null.
        mHomePageFragment = (YHomePageFragment) mManager.findFragmentByTag("HomePageFragment");
        courseFragment = (YCourseFragment) mManager.findFragmentByTag("CourseFragment");
        myQuestionBankFragment = (YTestListFragment) mManager.findFragmentByTag("MyQuestionBankFragment");
        mineFragment = (YMineFragment) mManager.findFragmentByTag("MineFragment");

    }

    public void getSubjectList() {
        mV2P.onRequestData(this);
    }


    /**
     * Pushes the name only to those fragments that are visible at the moment, using the shared
     * instances from HomePageFragment, CourseFragment, NewsFragment and MyQuestionBankFragment. A
     * hidden one keeps its old name.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so registration happens once per start and stop cycle.
        // Being sticky, a MessageEvent posted while stopped is delivered here on registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_main;
    }

    /**
     * Hides every tab fragment created so far on the caller's transaction. The caller then adds or
     * shows a single one, so after commit only that one is visible.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (mHomePageFragment != null) {
            transaction.hide(mHomePageFragment);
        }

        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }

        if (myQuestionBankFragment != null) {
            transaction.hide(myQuestionBankFragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /*监听返回键*/
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. Example: a press at 10000 shows the toast and
        // sets exitTime=10000. A press at 11500 (a gap of 1500) exits, while one at 12500 (a gap
        // of 2500) shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            RichText.recycle();//使用RichText销毁缓存图片
            // Kills the whole process instead of finishing the activity, after RichText has freed
            // its cached images.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @OnClick({R.id.rb_Home_Page, R.id.rb_Curriculum, R.id.rb_Information, R.id.rb_My})
    public void onViewClicked(View view) {
        // switchHome takes its transaction from the caller, while the other three tabs begin their
        // own.
        switch (view.getId()) {
            //首页
            case R.id.rb_Home_Page:
                switchHome(mManager.beginTransaction());
                break;
            //课程
            case R.id.rb_Curriculum:
                switchCourse();
                break;
            //题库
            case R.id.rb_Information:
                switchTest();
                break;
            //我的
            case R.id.rb_My:
                switchMy();
                break;
        }
    }

    void switchMy() {
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragment(transaction);
        // Creates the fragment on first use under the tag that initView looks up. Afterwards the
        // same instance is only shown.
        if (mineFragment == null) {
            mineFragment = YMineFragment.newInstance();
            transaction.add(R.id.framelayout, mineFragment, "MineFragment");
        } else {
            transaction.show(mineFragment);
        }
        // Commits even after the state has been saved without throwing, though that change may be
        // lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public void switchTest() {
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragment(transaction);
        if (myQuestionBankFragment == null) {
            myQuestionBankFragment = YTestListFragment.newInstance();
            transaction.add(R.id.framelayout, myQuestionBankFragment, "MyQuestionBankFragment");
        } else {
            transaction.show(myQuestionBankFragment);
        }
        transaction.commitAllowingStateLoss();
        // Checks the matching radio button so the tab bar stays in step when this public method is
        // called from outside a click.
        rbInformation.setChecked(true);
    }

    public void switchCourse() {
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragment(transaction);
        if (courseFragment == null) {
            courseFragment = YCourseFragment.newInstance();
            transaction.add(R.id.framelayout, courseFragment, "CourseFragment");
        } else {
            transaction.show(courseFragment);
        }
        transaction.commitAllowingStateLoss();
        if (rbCurriculum != null) {
            rbCurriculum.setChecked(true);
        }
    }

    private void switchHome(FragmentTransaction transaction) {
        hideFragment(transaction);
        if (mHomePageFragment == null) {
            mHomePageFragment = YHomePageFragment.newInstance();
            transaction.add(R.id.framelayout, mHomePageFragment, "HomePageFragment");
        } else {
            transaction.show(mHomePageFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    //接受EventBus发来的切换tab消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStatus(MessageEvent event) {
        // Event types 0, 1, 2 and 4 select home, course, test list and mine; every other type is
        // ignored. The click is posted to the button's queue and runs later through performClick,
        // so it follows the same @OnClick path as a real tap.
        switch (event.getType()) {
            case 0:
                //首页
                rbHomePage.post(new Runnable() {
                    @Override
                    public void run() {
                        rbHomePage.performClick();
                    }
                });
                break;
            case 1:
                //课程
                rbCurriculum.post(new Runnable() {
                    @Override
                    public void run() {
                        rbCurriculum.performClick();
                    }
                });
                break;
            case 2:
                //题库
                rbInformation.post(new Runnable() {
                    @Override
                    public void run() {
                        rbInformation.performClick();
                    }
                });
                break;

            case 4:
                //我的
                rbMy.post(new Runnable() {
                    @Override
                    public void run() {
                        rbMy.performClick();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears every sticky event on the default bus, not just MessageEvent. This stops an old
        // tab request from being replayed on the next onStart.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its own resources before the activity is torn down.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> list) {
        // Marks each subject in the nested lists as selected only if its id equals the current
        // default. Example: with defaultSubjectId "5", the item with id 5 gets true and all others
        // get false.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                if (Integer.parseInt(defaultSubjectId) == (list.get(i).getList().get(j).getId())) {
                    list.get(i).getList().get(j).setSelect(true);
                } else {
                    list.get(i).getList().get(j).setSelect(false);
                }
            }
        }
    }

    @Override
    public void onUpdateVersionDataCallBack(VersionBean.DataBean dataBean) {
        // Strips "-debug" from the installed version name, so a build named "1.2.0-debug" compares
        // as "1.2.0". The dialog opens only when compareVersions returns true.
        boolean compareVersions = Tools.compareVersions(dataBean.getLast_version(), Tools.getVersionName(this).replace("-debug", ""));
        if (compareVersions)
            showVersionDialog(dataBean.getForced_update(), dataBean.getDownload_url(), dataBean.getLast_version(), dataBean.getUpdate_detail());
    }

    @Override
    public void onDownloadAPKProgressDataCallBack(int progress) {
        // Progress is shown as a percentage, for example 42 gives "42%".
        if (mProgress != null)
            mProgress.setProgress(progress);
        if (mTv_progress != null)
            mTv_progress.setText(progress + "%");
    }

    @Override
    public void onDownloadAPKCompleteDataCallBack() {
        // Only a failed download ends here (a finished one installs and exits), so the buttons
        // come back for another try or a cancel.
        mLl_menu.setVisibility(View.VISIBLE);
        mLl_progress.setVisibility(View.GONE);
    }

    @Override
    public void onGetPhoneDataCallBack(String phone) {//获取客服电话
        // Prefixes the number with the "tel:" scheme so Tools.PHONE is stored in dial URI form.
        Tools.PHONE = "tel:" + phone;
    }

    @Override
    public void onSubjectDataCallBack(UserBean.DataBean.SubjectBean subject) {
        // A null subject leaves every field and saved value unchanged. Otherwise the name goes to
        // the visible fragments and both values are saved to history and preferences.
        if (subject != null) {
            defaultSubjectName = subject.getName();
            defaultSubjectId = subject.getId();
            setSubjectName();
            HistoryUtils.saveHistoryId("" + defaultSubjectId);
            HistoryUtils.saveHistoryName(defaultSubjectName);
            Tools.SPUtilsSave("defaultSubjectId", "" + defaultSubjectId);
            Tools.SPUtilsSave("defaultSubjectName", defaultSubjectName);
        }
    }

    @Override
    public void onUpdateSubjectDataCallBack(UserBean.DataBean dataBean) {
        // Updates both the name and the id in the visible fragments, then saves them to history
        // and preferences.
        defaultSubjectName = dataBean.getSubject().getName();
        defaultSubjectId = dataBean.getSubject().getId();
        setSubjectName();
        setSubjectId();
        HistoryUtils.saveHistoryId("" + defaultSubjectId);
        HistoryUtils.saveHistoryName(defaultSubjectName);
        Tools.SPUtilsSave("defaultSubjectId", dataBean.getSubject().getId());
        Tools.SPUtilsSave("defaultSubjectName", dataBean.getSubject().getName());
    }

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

    @Override
    public void onSelectClick(int subjectId, String subjectName) {
        // Tourists switch subject locally and save it at once. For logged-in users only the
        // presenter request is made here, and the fields change in a later presenter callback.
        if (Tools.isTourist) {
            defaultSubjectName = subjectName;
            defaultSubjectId = String.valueOf(subjectId);
            setSubjectName();
            setSubjectId();
            Tools.SPUtilsSave("defaultSubjectId", "" + defaultSubjectId);
            Tools.SPUtilsSave("defaultSubjectName", subjectName);
        } else {
            mV2P.onUpdateUserInfoData(String.valueOf(subjectId), this);
        }

    }

    public String getDefaultSubjectId() {
        return defaultSubjectId;
    }

    public String getDefaultSubjectName() {
        return defaultSubjectName;
    }

    /**
     * Inflates the update dialog and keeps its menu, progress bar and progress views in fields so
     * the download callbacks can reach them. When type is "1", Cancel also kills the process; with
     * any other type it only closes the dialog. Confirm asks for storage permission, and once
     * granted it starts the download.
     */
    public void showVersionDialog(final String type, final String url, final String version, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_Content);
        tv_content.setText(content);
        mLl_menu = (LinearLayout) view.findViewById(R.id.ll_Menu);
        TextView tv_Cancel = (TextView) view.findViewById(R.id.tv_Cancel);
        TextView tv_Confirm = (TextView) view.findViewById(R.id.tv_Confirm);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        mLl_progress = (LinearLayout) view.findViewById(R.id.ll_Progress);
        mTv_progress = (TextView) view.findViewById(R.id.tv_Progress);
        builder.setView(view);
        mDialog = builder.create();
        // With cancelable off, neither Back nor an outside touch closes the dialog, so only its
        // buttons can.
        mDialog.setCancelable(false);
        // An empty BitmapDrawable draws nothing, so the default window background is replaced and
        // only the inflated layout shows.
        mDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        mDialog.show();
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    mDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    mDialog.dismiss();
                }
            }
        });
        tv_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version string is passed on as the download's file name.
                requestPermission(url, version);
            }
        });
    }

    /*申请权限方法*/
    private void requestPermission(final String url, final String fileName) {
        // Android「危险权限」，这些权限会涉及到用户隐私，所以需要让用户手动授权
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    // Agreeing resumes the pending request through executor.execute; refusing ends
                    // it with executor.cancel.
                    @Override
                    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                        // 这里使用一个Dialog询问用户是否继续授权。
                        String message = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", Permission.transformText(context, data)));
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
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
                    // 授予了所有权限。
                    @Override
                    public void onAction(List<String> permissions) {
                        // 隐藏按钮
                        mLl_menu.setVisibility(View.GONE);
                        // Swaps the button row for the progress row before the download starts, so
                        // progress callbacks land on visible views.
                        mLl_progress.setVisibility(View.VISIBLE);
                        mV2P.onDownloadAPK(url, fileName, YMainActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    // 用户拒绝了某些权限。
                    @Override
                    public void onAction(List<String> permissions) {
                        AndPermission.hasAlwaysDeniedPermission(YMainActivity.this, permissions);
                    }
                })

                .start();
    }


    /**
     * Holds at most one listener: each registration replaces the previous one, and null means
     * none.
     */
    MyTouchListener touchListener = null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees each touch before normal dispatch but cannot consume it, because the
        // result always comes from super.
        if (touchListener != null) {
            touchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 对外暴露的注册方法
     */
    public void registerMyTouchListener(MyTouchListener listener) {
        touchListener = listener;
    }


    /**
     * 接收分发到本Activity的每个触摸事件
     */
    public interface MyTouchListener {
        public void onTouchEvent(MotionEvent ev);
    }
}
