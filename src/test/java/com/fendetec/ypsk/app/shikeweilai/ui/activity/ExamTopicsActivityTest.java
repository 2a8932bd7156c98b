/*
 * Exercises the older exam screen on papers from package 5. begin opens the package details,
 * clicks the first paper on a chosen tab and follows into ExamTopicsActivity. open relaunches that
 * screen from an intent and waits until its topics and timer are ready, and report launches the
 * report and waits for the score. The first test answers, keeps a question, saves, reopens into
 * the same log, hands the paper in from the sheet and reviews wrong-only and full analyses. The
 * second hands in a paper after leaving without saving.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.QuestionBankDetailsFragment;
import com.fendetec.ypsk.ui.test.Practice;
import com.google.gson.JsonElement;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job: a package's paper on the older exam screen: answered, kept, saved, handed in from the sheet, reviewed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ExamTopicsActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aPackagePaperIsSavedHandedInFromTheSheetAndReviewed() throws InterruptedException {
        // The signed-in user is kept so favourite can match stored favourites by user_id.
        JsonObject user = Practice.signIn(app, Practice.PHONE);
        ExamTopicsActivity exam = begin(null);
        // Starting the paper creates an answer log on the server, tagged with the package id 5
        // that begin passed.
        assertEquals("5", Practice.lastLog(app).get("classroom_id").getAsString());
        assertEquals("行测模拟卷（一）", text(exam, R.id.tv_HeadName));
        // The paper has three questions, which the report below splits into one right, one wrong
        // and one unanswered.
        assertEquals("3", text(exam, R.id.tv_SumPage));
        Practice.choose(Practice.page(exam, 0), "D");
        Practice.choose(Practice.page(exam, 1), "A");
        // Answers are saved in the background; the log holds two entries once both choices have
        // reached the server.
        AppDriver.waitFor("the answers saved", () -> Practice.lastLog(app).getAsJsonArray("answers").size() == 2);
        // Kept to show that reopening resumes this log rather than starting a new one.
        String logId = Practice.lastLog(app).get("id").getAsString();

        // Moves to the second question so the collect button acts on question 11.
        Practice.page(exam, 1);
        Practice.tap(exam.findViewById(R.id.tv_Collect));
        // A handle of 1 marks the topic as kept on screen; the store check below confirms the same
        // on the server.
        AppDriver.waitFor("the favourite", () -> Practice.topics(exam).get(1).getHandle() == 1);
        assertTrue(favourite(user, "11"));

        // Back opens the leave dialog; save-and-exit finishes the screen without handing the paper
        // in.
        exam.onBackPressed();
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_and_exit));
        assertTrue(exam.isFinishing());
        // Reopening from the first intent must reuse the log id and restore D, A and null
        // (unanswered) along with the kept mark.
        ExamTopicsActivity again = open(exam.getIntent());
        assertEquals(logId, Practice.lastLog(app).get("id").getAsString());
        List<AllPaperTitleBean.Topic> topics = Practice.topics(again);
        assertEquals("D A null", topics.get(0).getSelectAnswer() + " " + topics.get(1).getSelectAnswer() + " " + topics.get(2).getSelectAnswer());
        assertEquals(1, topics.get(1).getHandle());

        // The sheet's unanswered judgement leads back to it; then the sheet hands the paper in
        // and opens the older main screen with the report on top.
        Practice.tap(again.findViewById(R.id.tv_Sheet));
        // Row 0 of the unanswered judgement leads to the third question. Its intent is delivered
        // as a new intent to the open exam, which moves the pager to position 2.
        SheetActivity unanswered = app.follow(again, SheetActivity.class);
        Practice.tapRow(unanswered.findViewById(R.id.rv_Judge), 0);
        app.newIntent(again, shadowOf(unanswered).getNextStartedActivity());
        assertEquals(2, ((RecyclerViewPager) again.findViewById(R.id.rv_ViewPager)).getCurrentPosition());
        Practice.tap(again.findViewById(R.id.tv_Sheet));
        SheetActivity sheet = app.follow(again, SheetActivity.class);
        Practice.tap(sheet.findViewById(R.id.tv_Submit));
        // Handing in starts two activities, report first and main second. The wait only peeks, so
        // both intents are still queued to be taken in order.
        AppDriver.waitFor("the report", () -> shadowOf(sheet).peekNextStartedActivity() != null);
        Intent reportIntent = shadowOf(sheet).getNextStartedActivity();
        Intent mainIntent = shadowOf(sheet).getNextStartedActivity();
        assertEquals(PracticeReportActivity.class.getName(), reportIntent.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // After hand-in the log's status is "1".
        assertEquals("1", Practice.lastLog(app).get("status").getAsString());
        // Main is launched before the report, so the report sits on top and main stays open
        // beneath it.
        MainActivity main = app.launch(MainActivity.class, mainIntent);
        PracticeReportActivity report = report(reportIntent);
        assertFalse(main.isFinishing());
        // The wrong-only review below shows A as the wrong answer, so D was the right one. That
        // one right answer scores 2 points, just as D alone does in the second test.
        assertEquals("2分", text(report, R.id.tv_Grade));
        assertEquals("答对：1题 答错：1题 未答：1题",
                text(report, R.id.tv_Correct_Answer) + " " + text(report, R.id.tv_Error_Answer) + " " + text(report, R.id.tv_Not_Answer));

        // Wrong only: the one wrong question with the answer given; full analysis: all three.
        Practice.tap(report.findViewById(R.id.tv_Error_Analysis));
        // The report's click is followed, then relaunched through open so the analysis paper has
        // loaded before it is read.
        ExamTopicsActivity wrong = open(app.follow(report, ExamTopicsActivity.class).getIntent());
        assertEquals("错题解析", text(wrong, R.id.tv_Title));
        assertEquals(1, Practice.topics(wrong).size());
        assertEquals("A", Practice.topics(wrong).get(0).getSelectAnswer());
        // A second report is built from the same intent, so the full-analysis button can be
        // tapped.
        PracticeReportActivity again2 = report(reportIntent);
        Practice.tap(again2.findViewById(R.id.tv_All_Analysis));
        ExamTopicsActivity all = open(app.follow(again2, ExamTopicsActivity.class).getIntent());
        assertEquals("全题解析", text(all, R.id.tv_Title));
        assertEquals(3, Practice.topics(all).size());
        assertEquals("D", Practice.topics(all).get(0).getSelectAnswer());
    }

    @Test
    public void aPaperOfATypeLeftWithoutSaveIsHandedInOnceConfirmed() throws InterruptedException {
        Practice.signIn(app, Practice.PHONE);
        // Uses the 模拟试卷 tab instead of 全部, and the paper shows that type as its title.
        ExamTopicsActivity exam = begin("模拟试卷");
        assertEquals("模拟试卷", text(exam, R.id.tv_Title));
        Practice.choose(Practice.page(exam, 0), "D");
        // Submitting with unanswered questions first asks for confirmation; cancelling starts no
        // activity.
        Practice.tap(exam.findViewById(R.id.tv_SubmitAnswer));
        assertEquals("还有未答题哟~", text(ShadowDialog.getLatestDialog(), R.id.tv_Content));
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Cancel));
        assertNull(shadowOf(exam).getNextStartedActivity());

        // Choosing exit rather than save asks to end the exam, and confirming hands the paper in,
        // opens the report and finishes the screen.
        exam.onBackPressed();
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit));
        assertEquals("确认结束此次考试吗？", text(ShadowDialog.getLatestDialog(), R.id.tv_Content));
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm));
        AppDriver.waitFor("the report", () -> shadowOf(exam).peekNextStartedActivity() != null);
        PracticeReportActivity report = report(shadowOf(exam).getNextStartedActivity());
        assertTrue(exam.isFinishing());
        assertEquals("2分", text(report, R.id.tv_Grade));
        // Only the first question was answered, which leaves two of the three unanswered.
        assertEquals("未答：2题", text(report, R.id.tv_Not_Answer));
    }

    /** Opens package 5 and begins its first paper (行测模拟卷（一）) on the tab titled type, or on 全部 for null. */
    private ExamTopicsActivity begin(String type) {
        QuestionBankDetailsActivity details = app.launch(QuestionBankDetailsActivity.class,
                new Intent().putExtra("classroom_id", "5").putExtra("subject_id", "11"));
        // Waits until the tab's fragment has a view and its list has items, because the tabs and
        // the papers arrive separately.
        AppDriver.waitFor("the papers", () -> tab(details, type) != null && !Practice.items(tab(details, type).getView(), R.id.rv_QuestionBankDetails).isEmpty());
        RecyclerView papers = tab(details, type).getView().findViewById(R.id.rv_QuestionBankDetails);
        // Lays out the list so position 0 has a view holder to click.
        Practice.layOut(papers);
        papers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Begin).performClick();
        // follow picks up the started exam; open relaunches it from a copy of its intent and waits
        // for the paper.
        return open(app.follow(details, ExamTopicsActivity.class).getIntent());
    }

    /**
     * String.valueOf turns null into "null" on both sides, so a null type matches a tab with no
     * title argument. Fragments without a view are skipped.
     */
    private static Fragment tab(QuestionBankDetailsActivity details, String type) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionBankDetailsFragment && f.getView() != null
                    && String.valueOf(type).equals(String.valueOf(f.getArguments().getString("title")))) {
                return f;
            }
        }
        return null;
    }

    private ExamTopicsActivity open(Intent intent) {
        // new Intent(intent) copies the intent, so the launched screen gets its own extras rather
        // than the caller's object.
        ExamTopicsActivity exam = app.launch(ExamTopicsActivity.class, new Intent(intent));
        // Ready means the topics have loaded and the timer is either hidden or already showing a
        // colon, i.e. running.
        AppDriver.waitFor("the paper", () -> !Practice.topics(exam).isEmpty()
                && (exam.findViewById(R.id.tv_AnswerSheetTime).getVisibility() == View.GONE || text(exam, R.id.tv_AnswerSheetTime).contains(":")));
        return exam;
    }

    private PracticeReportActivity report(Intent intent) {
        PracticeReportActivity report = app.launch(PracticeReportActivity.class, intent);
        // The score text stays empty until the report has loaded.
        AppDriver.waitFor("the score", () -> text(report, R.id.tv_Grade).length() > 0);
        return report;
    }

    private boolean favourite(JsonObject user, String questionId) {
        // A favourite matches only when its item type is "1", the item is this question and it
        // belongs to this user.
        for (JsonElement f : app.server().store().seed("practice").getAsJsonObject().getAsJsonArray("favorites")) {
            JsonObject kept = f.getAsJsonObject();
            if (kept.get("item_type").getAsString().equals("1") && kept.get("item_id").getAsString().equals(questionId)
                    && kept.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view is cast to TextView, so it must be a TextView or one of its subclasses.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, but looks up the view in a dialog instead of a screen.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
