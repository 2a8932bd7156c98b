/*
 * Opens the course centre from the Home tab's check-more link and waits for four part fragments
 * under the subject's full name. One polling wait collects each fragment's course names by its
 * sub_id argument. The test then checks the names for parts 11, 111 and 112, and that the empty
 * part 112 shows its error image instead of its list. It ends by checking that clicking a course
 * starts the video page of classroom 1.
 */
package com.fendetec.ypsk.ui.lesson;

import static com.fendetec.ypsk.ui.lesson.Lessons.row;
import static com.fendetec.ypsk.ui.lesson.Lessons.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.Start;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.lesson.activity.YCourseCenterActivity;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The course centre lists the courses of each part of the subject; a course opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CourseCentreTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void theCourseCentreListsTheCoursesOfEachPartOfTheSubject() {
        YMainActivity main = Start.firstRun(app);
        Start.homeChild(main, 0).getView().findViewById(R.id.tv_home_page_check_more).performClick();
        YCourseCenterActivity centre = Lessons.follow(app, main, YCourseCenterActivity.class);
        AppDriver.waitFor("the parts of 行测", () -> Lessons.drawn(centre).getSupportFragmentManager().getFragments().size() == 4);
        assertEquals("行政职业能力测验", ((TextView) centre.findViewById(R.id.tv_lesson_center_subject_name)).getText().toString());

        Map<String, List<String>> lists = new LinkedHashMap<>();
        Map<String, View> parts = new LinkedHashMap<>();
        // Rebuilds the names map on every poll, so a list read before its data arrived is
        // replaced. The parts map is not cleared, but each poll puts the same keys again and
        // replaces their views.
        AppDriver.waitFor("the lists", () -> {
            lists.clear();
            for (Fragment part : centre.getSupportFragmentManager().getFragments()) {
                List<String> names = new ArrayList<>();
                for (Object o : Start.items(part.getView(), R.id.rv_course_center_list)) names.add(((CurriculumBean.DataBean.ListBean) o).getName());
                // LinkedHashMap keeps fragment order, and a duplicate sub_id would overwrite the
                // earlier entry.
                lists.put(part.getArguments().getString("sub_id"), names);
                parts.put(part.getArguments().getString("sub_id"), part.getView());
            }
            // The wait ends once part 111 has courses; the other parts are read in the same pass.
            return !lists.get("111").isEmpty();
        });
        assertEquals(Arrays.asList("行测系统精讲班", "言语理解公开课"), lists.get("11"));
        assertEquals(Arrays.asList("言语理解公开课"), lists.get("111"));
        // The list is empty rather than missing: part 112 is present with no courses.
        assertEquals(Arrays.asList(), lists.get("112"));
        View empty = parts.get("112");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_error).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv_course_center_list).getVisibility());

        row(shown(centre, "行测系统精讲班")).performClick();
        // The course row starts its page directly, read back from the shadow's recorded intents.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(YCurriculumVideoPlayingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("classroom_id"));
    }
}
