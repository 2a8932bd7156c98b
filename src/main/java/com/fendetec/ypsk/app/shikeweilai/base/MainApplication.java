package com.fendetec.ypsk.app.shikeweilai.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.base.AppBaseContext;

/**
 * The application: sets up the app-wide context, networking and toasts, and counts started
 * activities so screens can tell when the whole app has gone to the background.
 */
public class MainApplication extends Application {
    /**
     * Activities between onStart and onStop; 0 means no screen of the app is visible.
     */
    private static int startedActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        AppBaseContext.init(this);
        // Statistics stay off until the user agrees in YLaunchActivity's privacy dialog, which
        // clears the "isFirst" flag and authorizes them.
        boolean agreed = !getSharedPreferences("isFirst", MODE_PRIVATE).getBoolean("isFirst", true);
        StatService.setAuthorizedState(this, agreed);
        OkGo.getInstance().init(this);
        ToastUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The application context, the same one AppBaseContext holds.
     */
    public static Context getContext() {
        return AppBaseContext.getInstance().getAppContext();
    }

    /**
     * True once the last started activity has stopped. An activity's onStop sees its own stop
     * already counted, so a check there is true only when no other screen of the app is showing.
     */
    public static boolean isAppRunningBackground() {
        return startedActivityCount <= 0;
    }
}
