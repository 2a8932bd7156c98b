/*
 * Covers two paths into live classes, each after a fresh process state and a sign-in done before
 * every test. On the older main screen's course tab, the live sub-tab lists one live for the
 * user's subject. Its study button starts the live page for classroom 51, and the public-live
 * header starts the list of free lives. On a teacher's introduction page, the live badge appears
 * and the live fragment's row starts the same classroom. Rows are found past the
 * BaseQuickAdapter's header views, so counts and positions refer to data items.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.base.OldTabs;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveListActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YTeacherIntroduceActivity;
import com.fendetec.ypsk.ui.mine.activity.OrderPayTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs: the live classes of the older course tab and of a teacher's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LiveFragmentTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Runs before each test, so both start from the same process state, permissions and signed-in
     * user.
     */
    @Before
    public void signIn() throws ReflectiveOperationException {
        OldTabs.freshProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderPayTest.signIn(app, OrderPayTest.WANG);
    }

    @Test
    public void theCourseTabListsTheSubjectsLivesAndLeadsToThemAndToTheFreeOnes() {
        MainActivity main = app.launch(MainActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Waits for the main screen's default subject to become 11, the subject the free-lives
        // link is checked to carry at the end.
        AppDriver.waitFor("the user's subject", () -> main.getDefaultSubjectId().equals("11"));
        main.findViewById(R.id.rb_Curriculum).performClick();
        AppDriver.waitFor("the course tab", () -> main.findViewById(R.id.tv_Live) != null);
        main.findViewById(R.id.tv_Live).performClick();
        AppDriver.waitFor("the live tab", () -> main.findViewById(R.id.rl_Public_Live) != null);
        // Scopes the search to the live tab's layout through the public-live view's parent.
        // findViewById on the activity returns the first match, and the Home tab also has a view
        // with the id rv_Live.
        RecyclerView lives = ((View) main.findViewById(R.id.rl_Public_Live).getParent()).findViewById(R.id.rv_Live);
        AppDriver.waitFor("the lives", () -> rows(lives) == 1);
        assertEquals("行测数量关系直播课", text(lives, R.id.tv_Name));
        row(lives).findViewById(R.id.tv_Study).performClick();
        // app.follow yields the started LiveActivity, whose classroom_id field holds the id the
        // study button passed.
        assertEquals("51", app.follow(main, LiveActivity.class).classroom_id);

        // Advances one second of looper time before the next click.
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(R.id.rl_Public_Live).performClick();
        Intent free = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveListActivity.class.getName(), free.getComponent().getClassName());
        // -1 is the default for a missing extra, so the assertion also fails when no is_free flag
        // was sent.
        assertEquals(1, free.getIntExtra("is_free", -1));
        assertEquals("11", free.getStringExtra("subject_id"));
    }

    @Test
    public void aTeacherOnAirShowsSoAndTheirLivesLeadToTheClass() {
        YTeacherIntroduceActivity teacher = app.launch(YTeacherIntroduceActivity.class, new Intent().putExtra("teacher_id", "1"));
        // The badge turning visible is the test's sign that the teacher is on air.
        AppDriver.waitFor("the live badge", () -> teacher.findViewById(R.id.tv_Live_Status).getVisibility() == View.VISIBLE);
        // The live list belongs to the TeacherIntroduceLiveFragment among the page's fragments;
        // get() throws if no such fragment has been added.
        RecyclerView lives = teacher.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeacherIntroduceLiveFragment).findFirst().get().getView()
                .findViewById(R.id.rv_Teacher_Introduce_List);
        AppDriver.waitFor("the teacher's lives", () -> rows(lives) == 1);
        assertEquals("行测数量关系直播课", text(lives, R.id.tv_Title));
        // The audition button of the first data row is what starts the class.
        row(lives).findViewById(R.id.tv_Audition).performClick();
        assertEquals("51", app.follow(teacher, LiveActivity.class).classroom_id);
    }

    /**
     * Drops the tabs the older main screen keeps in static fields, as a new process starts without
     * them: the tests of a run share one, and a tab left on an earlier test's closed screen would
     * start its screens from there.
     */

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list, which leaves out header views, unlike getItemCount.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Lays the list out over a fixed frame so its rows get holders, then takes the holder at the
     * header count. With one header the first data row sits at adapter position 1, and with none
     * at 0.
     */
    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView;
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) row(list).findViewById(id)).getText().toString();
    }
}
