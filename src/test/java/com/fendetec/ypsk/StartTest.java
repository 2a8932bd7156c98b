/*
 * Drives one first run through Start.firstRun and then checks what it left behind: the isFirst
 * preference switched off, Tools.isTourist set, and the Home tab showing the server's default
 * subject, its tab titles and the course list of its first tab.
 */
package com.fendetec.ypsk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.data.bean.LessonBean;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A first run from the launcher reaches the Home tab showing the server's subjects and courses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class StartTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void firstRunAgreesPassesTheGuideAndShowsTheSubjectOnHome() {
        YMainActivity main = Start.firstRun(app);

        // The lookup's default is true, so false can only come from the run having written the
        // preference.
        assertFalse(main.getSharedPreferences("isFirst", Context.MODE_PRIVATE).getBoolean("isFirst", true));
        assertTrue(Tools.isTourist);
        assertEquals("行政职业能力测验", ((TextView) main.findViewById(R.id.tv_homes_subject_name)).getText().toString());
        assertEquals(Arrays.asList("精选", "言语理解与表达", "数量关系", "判断推理"), Start.texts(main.findViewById(R.id.mi_explore_indicator)));
        View home = Start.homeChild(main, 0).getView();
        // The course list fills after its own request returns, later than the subject label, so
        // the wait keeps the order check from reading an empty adapter.
        AppDriver.waitFor("the courses of 行测", () -> !Start.items(home, R.id.rv_sync_lessons).isEmpty());
        List<String> names = new ArrayList<>();
        for (Object course : Start.items(home, R.id.rv_sync_lessons)) {
            names.add(((LessonBean.DataBean.ListBean) course).getName());
        }
        assertEquals(Arrays.asList("行测系统精讲班", "言语理解公开课"), names);
    }
}
