/*
 * Abstract base for screens. onCreate sets a transparent status bar, inflates the subclass layout
 * from getLayoutResID, binds views with ButterKnife and then calls initView, so views are bound
 * before initView runs. On create and on resume it points the one shared NetBroadcastReceiver at
 * itself, and onNetChange stores the network state in Tools.netMobile. onDestroy cancels OkGo
 * requests tagged with the class's simple name, disposes RxJava subscriptions collected through
 * addDisposable and unregisters the receiver.
 */
package com.fendetec.ypsk.app.shikeweilai.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.utils.NetBroadcastReceiver;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.activity.YLaunchActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity implements
        NetBroadcastReceiver.NetEvevt {
    private Unbinder mUnbinder;
    private CompositeDisposable compositeDisposable;

    /**
     * No restore is attempted: the app relaunches YLaunchActivity with CLEAR_TOP and SINGLE_TOP
     * and closes this screen. super is not called, so view state is not restored either.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intent intent = new Intent(this, YLaunchActivity.class);
        //注意本行的FLAG设置
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Because super is not called, the bundle gets none of the framework's view or fragment state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 去掉activity的自动存储
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        // The layout must be inflated before ButterKnife.bind, because binding looks its views up
        // in this layout.
        setContentView(getLayoutResID());
        Log.d(BaseActivity.class.getSimpleName(), getClass().getSimpleName());
        mUnbinder = ButterKnife.bind(this);
        initView();
        //注册广播接收者
        IntentFilter mFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        //设置广播接收者
        NetBroadcastReceiver.getInstanceReceiver().setBinding(this);
      // The receiver is one shared instance; each screen re-points its callback to itself when
      // created and when resumed, so the screen in front gets the events.
      registerReceiver(NetBroadcastReceiver.getInstanceReceiver(), mFilter);
    }

    public abstract int getLayoutResID();
    public abstract void initView();



    /**
     * LAYOUT_FULLSCREEN lays content out under the transparent status bar. On API 23 and later,
     * LIGHT_STATUS_BAR is ORed into the current flags, so the layout flags set above are kept.
     */
    public void setStatusBar() {
        //干掉系统状态栏
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = getWindow().getDecorView().getSystemUiVisibility(); // 获取已经设置过属性
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flag);
        }
    }


    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(getClass().getSimpleName());
        dispose();
        // This matches the registerReceiver call in onCreate; every screen registers the same
        // receiver instance.
        unregisterReceiver(NetBroadcastReceiver.getInstanceReceiver());
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    @Override
    public void onNetChange(int netMobile) {
        Tools.netMobile = netMobile;
        // Only -1 is treated as no network and shows a toast; any other value is just stored.
        if (netMobile == -1) {
            ShowToast.show("网络消失了...请检查网络状况");
        }
    }

    /**
     * The composite is created on the first add. Once dispose has run, a CompositeDisposable
     * disposes anything added to it at once.
     */
    public void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * page 页面的统计
     */
    protected void onResume() {
        super.onResume();
        // Resuming takes the shared receiver's callback back from whichever screen set it last.
        // StatService.onResume is paired with StatService.onPause for page statistics.
        NetBroadcastReceiver.getInstanceReceiver().setBinding(this);
        StatService.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }


    /**
     * Disposes every subscription collected so far, and does nothing if none were added.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
