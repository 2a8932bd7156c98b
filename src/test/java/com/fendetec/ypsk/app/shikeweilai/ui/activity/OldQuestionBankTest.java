/*
 * Exercises the older question bank under Robolectric: the question list switched between paper
 * types and years through dropdowns, and the Mine shortcuts to bought packages, practice records
 * and wrong questions. Each step taps a view, waits for the list text the server's data should
 * yield, then reads the intent the tap started to check which screen and which ids it carries.
 * Between steps the main looper is idled so one dropdown or started intent is settled before the
 * next tap. A separate test leaves the check of two overlapping section taps to Practice.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static com.fendetec.ypsk.ui.lesson.Lessons.row;
import static com.fendetec.ypsk.ui.lesson.Lessons.shown;
import static com.fendetec.ypsk.ui.lesson.Lessons.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.Lessons;
import com.fendetec.ypsk.ui.other.YWrongTopicActivity;
import com.fendetec.ypsk.ui.test.Practice;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The older program's question bank: papers by type and year, bought packages, records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OldQuestionBankTest {

    /**
     * A fresh driver per test gives sign-in, screen launches and the server store.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /** A paper type of the bank tab → its papers → one year → the packages → one package; the sections → a section's paper. */
    @Test
    public void papersListByTypeAndYearPackagesAndSectionsOpen() {
        Lessons.signIn(app, "13800138000");
        // The extras choose the subject and paper type to start on; the wait expects the 历年真题 type
        // with its newest year preselected.
        QuestionListActivity list = Lessons.open(app, QuestionListActivity.class, new Intent().putExtra("subject_id", "11").putExtra("topic_id", "2"));
        AppDriver.waitFor("the past papers", () -> shows(list, "2023年行测真题（节选）") && shows(list, "2022年行测真题（整理中）") && shows(list, "历年真题")
                && shows(list, "2024")); // the newest year there are papers of
        // A mock paper must not appear under the past-paper type.
        assertFalse(shows(list, "行测模拟卷（一）"));

        list.findViewById(R.id.tv_Year).performClick();
        // The year dropdown runs newest first, so index 2 is 2022.
        Practice.pickFromDropdown(2); // 2024, 2023, 2022
        AppDriver.waitFor("the papers of 2022", () -> shows(list, "2022年行测真题（整理中）") && !shows(list, "2023年行测真题（节选）"));
        row(shown(list, "2022年行测真题（整理中）")).performClick();
        Intent paper = shadowOf(list).getNextStartedActivity();
        // The opened paper carries its exam id, and its title is the paper type's name rather than
        // the paper's.
        assertEquals("7", paper.getStringExtra("exam_id"));
        assertEquals("历年真题", paper.getStringExtra("title"));

        // Settles the started intent and the closed dropdown before the type dropdown is opened.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.tv_Topic_Type).performClick();
        // Index 0 of the type dropdown lists packages instead of papers.
        Practice.pickFromDropdown(0); // VIP套餐
        AppDriver.waitFor("the packages", () -> shows(list, "行测真题题库包"));
        row(shown(list, "行测真题题库包")).performClick();
        // A package row opens the package details with that package's classroom id.
        assertEquals("5", app.follow(list, QuestionBankDetailsActivity.class).getIntent().getStringExtra("classroom_id"));

        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.tv_Topic_Type).performClick();
        // Index 5, the last of six types, lists sections; tapping a section loads its papers into
        // the same list.
        Practice.pickFromDropdown(5); // VIP套餐, 同步练习, 历年真题, 模拟试卷, 精品题库, 章节练习
        AppDriver.waitFor("the sections", () -> shows(list, "第一节 逻辑填空") && shows(list, "第二节 片段阅读"));
        row(shown(list, "第一节 逻辑填空")).performClick();
        AppDriver.waitFor("the section's papers", () -> shows(list, "逻辑填空练习"));
        // Begin on a section paper starts the exam screen for that paper's exam id.
        row(shown(list, "逻辑填空练习")).findViewById(R.id.tv_Begin).performClick();
        Intent practice = shadowOf(list).getNextStartedActivity();
        assertEquals(ExamTopicsActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("3", practice.getStringExtra("exam_id"));
    }

    @Test
    public void twoSectionsTappedBeforeEitherAnswersEachGetTheirOwnPapers() throws ReflectiveOperationException {
        Lessons.signIn(app, "13800138000");
        // Holds back the server's answer for section 101, so the second section can be tapped
        // before the first has its papers.
        Practice.answerSlowly(app, "/mv1/section/view", "section_id", "101");
        QuestionListActivity list = Lessons.open(app, QuestionListActivity.class, new Intent().putExtra("subject_id", "11").putExtra("topic_id", "4"));
        // Both sections must be listed before both can be tapped.
        AppDriver.waitFor("the sections", () -> Practice.items(list.getWindow().getDecorView(), R.id.rv_Question_List).size() == 2);
        // Does both taps and holds this test's checks; the test adds none of its own.
        Practice.tapBothSections(list.findViewById(R.id.rv_Question_List));
    }

    /** Mine's question bank → bought packages → do its first paper; → records of one paper type → their analysis; → wrong questions. */
    @Test
    public void boughtPackagesAndPracticeRecordsOpenTheirPapers() {
        JsonObject user = Lessons.signIn(app, "13800138000");
        // Grants package 5, which the bought-package screen must then list.
        app.server().store().grant(user, List.of("5"));
        // The screen is opened with no extras, so this saved value is the only subject set up for
        // it here.
        Tools.SPUtilsSave("defaultSubjectId", "11"); // what the main screen keeps
        MyQuestionActivity mine = Lessons.open(app, MyQuestionActivity.class, new Intent());

        mine.findViewById(R.id.tv_Off_Line).performClick();
        BuyPackageActivity bought = Lessons.follow(app, mine, BuyPackageActivity.class);
        AppDriver.waitFor("the bought package", () -> shows(bought, "行测真题题库包"));
        // tv_Topic starts the package's first paper, exam 1, with the package's classroom id.
        row(shown(bought, "行测真题题库包")).findViewById(R.id.tv_Topic).performClick();
        Intent first = shadowOf(bought).getNextStartedActivity();
        assertEquals(ExamTopicsActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("1", first.getStringExtra("exam_id"));
        assertEquals("5", first.getStringExtra("classroom_id"));

        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.tv_Record).performClick();
        TopicRecordActivity records = Lessons.follow(app, mine, TopicRecordActivity.class);
        // With no type picked the records mix types; picking index 2 below leaves only the mock
        // papers' records.
        AppDriver.waitFor("the records", () -> shows(records, "逻辑填空练习") && shows(records, "行测模拟卷（一）"));
        records.findViewById(R.id.tv_Type).performClick();
        Practice.pickFromDropdown(2); // 同步练习, 历年真题, 模拟试卷
        AppDriver.waitFor("the mock papers' records", () -> shows(records, "行测模拟卷（一）") && !shows(records, "逻辑填空练习"));
        // The analysis button opens the attempt in full-analysis mode by its log id.
        row(shown(records, "行测模拟卷（一）")).findViewById(R.id.tv_Analysis).performClick();
        Intent analysis = shadowOf(records).getNextStartedActivity();
        assertEquals("全题解析", analysis.getStringExtra("tag"));
        assertEquals("1", analysis.getStringExtra("log_exam_id"));

        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.tv_Wrong_Topic).performClick();
        // Only checks that the wrong-question screen is started.
        app.follow(mine, YWrongTopicActivity.class);
    }
}
