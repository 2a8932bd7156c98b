/*
 * Two tests open a teacher's page with a teacher_id extra. In the first, a signed-in user sees the
 * profile texts and the course and trial-class lists in two tab fragments. Following then
 * unfollowing flips the button label, moves the fan count by one each way and adds then removes
 * the teacher id in the store's follows for that user. The second test sets the tourist flag so
 * the follow button is gone, then opens an id the server rejects, which shows a toast and leaves
 * the name empty.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.TeacherIntroduceCurriculumFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.TeacherIntroduceListenFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.test.Practice;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: a teacher's page (found by the search of the older main screen): profile, courses, trial classes, follow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YTeacherIntroduceActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void theTeachersPageShowsTheProfileCoursesAndTrialClassesAndIsFollowedAndLetGo() {
        JsonObject user = Practice.signIn(app, Practice.PHONE);
        YTeacherIntroduceActivity teacher = app.launch(YTeacherIntroduceActivity.class, new Intent().putExtra("teacher_id", "1"));
        TextView follow = teacher.findViewById(R.id.tv_Concern);
        // The name and the follow button both arrive with the profile load, so the test waits for
        // both before it reads the texts.
        AppDriver.waitFor("the teacher", () -> text(teacher, R.id.tv_Name).length() > 0 && follow.getVisibility() == View.VISIBLE);
        assertEquals("王明 1280粉丝 行政职业能力测验", text(teacher, R.id.tv_Name) + " " + text(teacher, R.id.tv_Fans) + " " + text(teacher, R.id.tv_Teacher_Title));
        assertEquals("+关注", follow.getText().toString());
        // Each tab fragment loads its own list, so the wait covers three courses and one trial
        // class together.
        AppDriver.waitFor("the courses and trial classes", () -> names(teacher, TeacherIntroduceCurriculumFragment.class).size() == 3
                && names(teacher, TeacherIntroduceListenFragment.class).size() == 1);
        assertEquals("[行测系统精讲班, 言语理解公开课, 申论行测联报套餐]", names(teacher, TeacherIntroduceCurriculumFragment.class).toString());
        assertEquals("[言语理解公开课]", names(teacher, TeacherIntroduceListenFragment.class).toString());

        Practice.tap(follow);
        // Following raises the fan count from 1280 to 1281, and the toast and the new count are
        // awaited together.
        AppDriver.waitFor("the follow", () -> ShadowToast.showedToast("关注成功") && text(teacher, R.id.tv_Fans).equals("1281粉丝"));
        assertEquals("取消关注", follow.getText().toString());
        // The store's follow list for this user now holds teacher id "1".
        assertTrue(app.server().store().follows(user).contains("1"));

        Practice.tap(follow);
        // Unfollowing brings the count back to 1280.
        AppDriver.waitFor("the unfollow", () -> ShadowToast.showedToast("已取消关注") && text(teacher, R.id.tv_Fans).equals("1280粉丝"));
        assertEquals("+关注", follow.getText().toString());
        assertFalse(app.server().store().follows(user).contains("1"));
    }

    @Test
    public void aTouristGetsNoFollowButtonAndATeacherWhoIsGoneIsTold() {
        // Tools.isTourist is a static flag, set before launch so the page reads it while it loads.
        Tools.isTourist = true;
        YTeacherIntroduceActivity teacher = app.launch(YTeacherIntroduceActivity.class, new Intent().putExtra("teacher_id", "3"));
        AppDriver.waitFor("the teacher", () -> text(teacher, R.id.tv_Name).length() > 0);
        assertEquals("陈静 综合素质、教育知识与能力", text(teacher, R.id.tv_Name) + " " + text(teacher, R.id.tv_Teacher_Title));
        assertEquals(View.GONE, teacher.findViewById(R.id.tv_Concern).getVisibility());

        // Id 99 gets the refusal toast, and no profile text is filled in.
        YTeacherIntroduceActivity gone = app.launch(YTeacherIntroduceActivity.class, new Intent().putExtra("teacher_id", "99"));
        AppDriver.waitFor("the refusal", () -> ShadowToast.showedToast("讲师不存在"));
        assertEquals("", text(gone, R.id.tv_Name));
    }

    /** The names the tab of type lists. */
    private static List<String> names(YTeacherIntroduceActivity teacher, Class<? extends Fragment> type) {
        List<String> names = new ArrayList<>();
        for (Fragment f : teacher.getSupportFragmentManager().getFragments()) {
            if (!type.isInstance(f) || f.getView() == null) continue;
            for (Object item : Practice.items(f.getView(), R.id.rv_Teacher_Introduce_List)) {
                names.add(item instanceof CurriculumBean.DataBean.ListBean ? ((CurriculumBean.DataBean.ListBean) item).getName()
                        : ((AuditionCourseBean.DataBean.ListBeanX) item).getName());
            }
        }
        return names;
    }

    private static String text(android.app.Activity screen, int id) {
        // Casts the found view to TextView, so the id must name one and must be present on the
        // screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
