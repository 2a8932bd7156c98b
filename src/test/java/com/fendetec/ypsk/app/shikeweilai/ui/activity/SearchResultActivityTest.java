/*
 * Tests the older main screen's search under Robolectric. criteria() signs in, waits for the
 * user's subject, taps the Home tab's search box and returns the search screen; search() types a
 * keyword and fires the keyboard's search action. With every kind checked, results land in
 * SearchResultActivity's tab fragments, read by tab(); with one kind checked they land in
 * SingleSearchResultActivity, read by results(). A second search on either results screen must
 * replace what it showed.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.base.OldTabs;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;
import com.fendetec.ypsk.ui.test.Practice;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: search from the older main screen: every kind at once in tabs, or one kind alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SearchResultActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Runs before every test, ahead of any screen launch in it.
        OldTabs.freshProcess();
    }

    @Test
    public void aKeywordFindsTheArticlesCoursesAndPackagesOfTheSubjectAndASecondSearchItsTeachers() {
        SearchCriteriaActivity criteria = criteria();
        search(criteria, "行测");
        SearchResultActivity results = app.follow(criteria, SearchResultActivity.class);
        // All three tabs are awaited together since each fragment fills its own list.
        AppDriver.waitFor("the results", () -> tab(results, "资讯").size() == 1 && tab(results, "课程").size() == 1
                && tab(results, "题库").size() == 1);
        assertEquals("行测时间分配：120分钟怎么用", ((SearchArticleListBean.DataBean.ArticleListBean.ListBean) tab(results, "资讯").get(0)).getName());
        SearchCourseListBean.DataBean.CourseListBean.ListBean course = (SearchCourseListBean.DataBean.CourseListBean.ListBean) tab(results, "课程").get(0);
        // Name, subject name, first teacher's name and tags joined into one string; the tags print
        // as a bracketed list.
        assertEquals("行测系统精讲班 行政职业能力测验 王明 [录播, 配套题库]", course.getName() + " " + course.getSubject().getName() + " "
                + course.getTeacher().get(0).getName() + " " + course.getTag());
        assertEquals("行测真题题库包", ((SearchExamBean.DataBean.ExamListBean.ListBean) tab(results, "题库").get(0)).getName());
        // 行测 matches no teacher, so the teacher tab stays empty.
        assertTrue(tab(results, "老师").isEmpty());

        // Searching again from the results screen reruns every kind: 王 finds the teacher and
        // empties the other tabs.
        search(results, "王");
        AppDriver.waitFor("the teachers", () -> tab(results, "老师").size() == 1 && tab(results, "课程").isEmpty());
        assertEquals("王明", ((SearchTeacherBean.DataBean.TeacherListBean.ListBean) tab(results, "老师").get(0)).getName());
        assertTrue(tab(results, "资讯").isEmpty() && tab(results, "题库").isEmpty());
    }

    @Test
    public void oneKindAloneEvenWithNoKeywordAndATeacherFoundOpensTheTeachersPage() {
        SearchCriteriaActivity criteria = criteria();
        // Tapping toggles each box; afterwards teacher is checked and textbook is not, as
        // asserted.
        Practice.tap(criteria.findViewById(R.id.cb_TextBook));
        Practice.tap(criteria.findViewById(R.id.cb_Teacher));
        assertTrue(((CheckBox) criteria.findViewById(R.id.cb_Teacher)).isChecked());
        assertTrue(!((CheckBox) criteria.findViewById(R.id.cb_TextBook)).isChecked());
        // An empty keyword is still searched when a single kind is chosen, listing the subject's
        // teachers.
        search(criteria, "");
        SingleSearchResultActivity teachers = app.follow(criteria, SingleSearchResultActivity.class);
        AppDriver.waitFor("the subject's teachers", () -> results(teachers).size() == 1);
        Practice.tapRow(teachers.findViewById(R.id.rv_Search_Result), 0);
        // The teacher row opens the teacher page with that teacher's id.
        assertEquals("1", app.follow(teachers, YTeacherIntroduceActivity.class).getIntent().getStringExtra("teacher_id"));

        // The criteria screen is still open behind the teacher list, so it is changed and searched
        // again directly.
        Practice.tap(criteria.findViewById(R.id.cb_TextBook));
        search(criteria, "题集");
        SingleSearchResultActivity books = app.follow(criteria, SingleSearchResultActivity.class);
        AppDriver.waitFor("the textbooks", () -> results(books).size() == 1);
        assertEquals("行测全真模拟题集", ((GoodsBean.DataBean.ListBean) results(books).get(0)).getName());
        // A search from the single-kind screen keeps its kind and subject, so 申论 finds no
        // textbook.
        search(books, "申论");
        AppDriver.waitFor("no textbook of 申论 under 行测", () -> results(books).isEmpty());
    }

    /** The search screen, from the search box of the older main screen's Home tab. */
    private SearchCriteriaActivity criteria() {
        Practice.signIn(app, Practice.PHONE);
        MainActivity main = app.launch(MainActivity.class, new Intent());
        // The search screen takes its subject_id from the main screen, so the subject must be
        // known before the box is tapped.
        AppDriver.waitFor("the user's subject", () -> "11".equals(main.getDefaultSubjectId()));
        main.findViewById(R.id.rb_Home_Page).performClick();
        // The fragment and its view appear after the click, so both are awaited before its search
        // box is tapped.
        AppDriver.waitFor("the home tab", () -> main.getSupportFragmentManager().findFragmentByTag("HomePageFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("HomePageFragment").getView() != null);
        Practice.tap(main.getSupportFragmentManager().findFragmentByTag("HomePageFragment").getView().findViewById(R.id.tv_Search));
        SearchCriteriaActivity criteria = app.follow(main, SearchCriteriaActivity.class);
        assertEquals("11", criteria.getIntent().getStringExtra("subject_id"));
        return criteria;
    }

    /** Types keyword in the screen's search box and presses the keyboard's search key. */
    private static void search(android.app.Activity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_Search_Content);
        box.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<?> tab(SearchResultActivity results, String type) {
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            // The tab fragment whose type argument equals type and that has a view; an empty list
            // otherwise, so waits keep polling.
            if (type.equals(f.getArguments().getString("type")) && f.getView() != null) return Practice.items(f.getView(), R.id.rv_Result);
        }
        return java.util.Collections.emptyList();
    }

    private static List<?> results(SingleSearchResultActivity screen) {
        // Items of the single result list, looked up anywhere in the screen's window.
        return Practice.items(screen.getWindow().getDecorView(), R.id.rv_Search_Result);
    }
}
