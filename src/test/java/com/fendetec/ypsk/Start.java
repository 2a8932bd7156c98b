package com.fendetec.ypsk;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.data.bean.LessonBean;
import com.fendetec.ypsk.data.bean.TryLessonBean;
import com.fendetec.ypsk.ui.home.activity.YGuideActivity;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.home.fragment.YHomePageChildFragment;
import com.fendetec.ypsk.ui.mine.activity.YLaunchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric is the host. Runs the stand-in server, points the app at it, and goes
 * through a user's first run from the launcher (privacy dialog, agree, the guide pages, the main
 * screen), then prints what the main screen's Home tab shows.
 * Run: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class Start {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void start() {
        System.out.println("Stand-in server at " + app.server().address());
        YMainActivity main = firstRun(app);
        System.out.println("Main screen, Home tab");
        System.out.println("  subject: " + ((TextView) main.findViewById(R.id.tv_homes_subject_name)).getText());
        System.out.println("  tabs: " + texts(main.findViewById(R.id.mi_explore_indicator)));
        View child = homeChild(main, 0).getView();
        AppDriver.waitFor("the first tab's lists", () -> !items(child, R.id.rv_sync_lessons).isEmpty());
        for (Object o : items(child, R.id.rv_sync_lessons)) {
            LessonBean.DataBean.ListBean course = (LessonBean.DataBean.ListBean) o;
            System.out.println("  course: " + course.getName() + " (" + course.getSubject().getName() + ", ¥" + course.getNow_price() + ")");
        }
        for (Object o : items(child, R.id.rv_pub_lessons)) {
            System.out.println("  public class: " + ((TryLessonBean.DataBean.ListBean) o).getName());
        }
    }

    /** A first run from the launcher to the main screen's Home tab with its subject shown. */
    public static YMainActivity firstRun(AppDriver app) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        YLaunchActivity launch = app.launch(YLaunchActivity.class, launcher);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Understand).performClick();

        YGuideActivity guide = app.follow(launch, YGuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.vp_Guide);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        AppDriver.waitFor("the last guide page", () -> pages.getCurrentItem() == 2);
        Fragment last = guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_Guide + ":2");
        last.getView().findViewById(R.id.img_Guide).performClick();

        YMainActivity main = app.follow(guide, YMainActivity.class);
        TextView subject = main.findViewById(R.id.tv_homes_subject_name);
        AppDriver.waitFor("the Home tab's subject", () -> subject != null && subject.getText().length() > 0);
        return main;
    }

    /** The Home tab's page for the tab at index, once the home page has made it. */
    public static YHomePageChildFragment homeChild(YMainActivity main, int index) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomePageFragment");
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof YHomePageChildFragment && f.getArguments().getInt("POSITION") == index) {
                return (YHomePageChildFragment) f;
            }
        }
        throw new AssertionError("no home page for tab " + index);
    }

    /** The items of the list with id in view. */
    public static List<?> items(View view, int id) {
        RecyclerView list = view.findViewById(id);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The texts shown in view and its children, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
