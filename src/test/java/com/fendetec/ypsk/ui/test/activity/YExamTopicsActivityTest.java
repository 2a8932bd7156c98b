/*
 * Drives YExamTopicsActivity through whole practice papers for the seeded user. Answers are chosen
 * page by page. Then the paper is left with or without saving, handed in from the answer sheet or
 * the last page, or runs out of time, and the report and analysis screens that follow are checked.
 * Assertions read both the screens and the server's practice seed, whose last log is the attempt
 * in progress; each saved answer appears there as a question_id and a user_answer. The open helper
 * waits for the questions and a running timer, and choose, sub and Practice.page bring a question
 * on screen before it is tapped.
 */
package com.fendetec.ypsk.ui.test.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.test.Practice;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Job: a timed paper, answered page by page, kept as favourites, left with save and gone on with later. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YExamTopicsActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void answersAreKeptAndAPaperLeftWithSaveGoesOnWhereItWas() throws InterruptedException {
        Practice.signIn(app, Practice.PHONE);
        // One intent serves all three opens of this paper; open launches with a copy each time.
        Intent paper = new Intent().putExtra("exam_id", "1").putExtra("title", "历年真题");
        YExamTopicsActivity exam = open(paper);
        assertEquals("2023年行测真题（节选）", text(exam, R.id.tv_HeadName));
        assertEquals("7", text(exam, R.id.tv_exam_SumPage));

        // Pages count from 0, so page 2 is question 3, a multiple choice: choosing A and then C
        // keeps both and saves AC.
        choose(exam, 0, "A");
        choose(exam, 1, "C");
        choose(exam, 2, "A");
        choose(exam, 2, "C");
        // A judgement is saved as a number: choosing 错误 stores 0 in the log.
        choose(exam, 3, "错误");
        AppDriver.waitFor("the answers saved", () -> "[1:A, 2:C, 3:AC, 4:0]".equals(answers(Practice.lastLog(app))));
        // The attempt's id is kept so that, after reopening, the test can tell whether the same
        // attempt came back.
        JsonObject log = Practice.lastLog(app);

        // Each answer turned the page: the fill-in question 5 is on screen now.
        assertEquals("5", text(exam, R.id.tv_exam_page));
        // Collect toggles: the first tap adds question 5 to the server's favorites, and the second
        // takes it off again.
        Practice.tap(exam.findViewById(R.id.tv_Collect));
        AppDriver.waitFor("the favourite", () -> "已收藏".equals(text(exam, R.id.tv_Collect)));
        assertTrue(favourite("5"));
        Practice.tap(exam.findViewById(R.id.tv_Collect));
        AppDriver.waitFor("the favourite let go", () -> "收藏".equals(text(exam, R.id.tv_Collect)));
        assertTrue(!favourite("5"));

        // Five seconds of idling let the timer run, so the time left differs from a full paper.
        AppDriver.idleFor(Duration.ofSeconds(5));
        String left = text(exam, R.id.tv_exam_limit_time);
        // Back asks first; save and exit closes the screen with the attempt kept.
        exam.onBackPressed();
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_and_exit));
        assertTrue(exam.isFinishing());

        // Opened again, the same attempt comes back with its answers, on the page last answered,
        // with the time that was left.
        YExamTopicsActivity again = open(paper);
        assertEquals(log.get("id").getAsString(), Practice.lastLog(app).get("id").getAsString());
        List<AllPaperTitleBean.Topic> topics = Practice.topics(again);
        assertEquals("A", topics.get(0).getSelectAnswer());
        assertEquals("C", topics.get(1).getSelectAnswer());
        assertEquals(Arrays.asList("A", "C"), topics.get(2).getSelectAnswerList());
        assertEquals("0", topics.get(3).getSelectAnswer());
        int resumed = seconds(text(again, R.id.tv_exam_limit_time));
        // The 2 s allowance covers ticks between the two readings: with 00:29:50 left (1790 s),
        // 1788 to 1790 s pass.
        assertTrue(resumed <= seconds(left) && resumed >= seconds(left) - 2);

        // Left without saving, the paper starts afresh the next time, with all its time.
        again.onBackPressed();
        // Leaving without saving means the next open starts a new log.
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit));
        YExamTopicsActivity afresh = open(paper);
        assertTrue(!log.get("id").getAsString().equals(Practice.lastLog(app).get("id").getAsString()));
        assertEquals(null, Practice.topics(afresh).get(0).getSelectAnswer());
        // A new attempt shows at least 30 minutes less 2 seconds, that is 1798 s or more.
        assertTrue(seconds(text(afresh, R.id.tv_exam_limit_time)) >= 30 * 60 - 2);
    }

    @Test
    public void theSheetHandsThePaperInAndTheReportShowsTheServersScore() throws InterruptedException {
        Practice.signIn(app, Practice.PHONE);
        YExamTopicsActivity exam = open(new Intent().putExtra("exam_id", "1").putExtra("title", "历年真题"));
        choose(exam, 0, "A");
        choose(exam, 1, "C");
        // Page 4 is the fill-in question 5; its answer is typed and sent with its own submit
        // button.
        View fillIn = Practice.page(exam, 4);
        ((EditText) fillIn.findViewById(R.id.et_Answer)).setText("32");
        // Keeps the half-second gap between taps that Practice.choose also waits out.
        Thread.sleep(510);
        Practice.tap(fillIn.findViewById(R.id.tv_Submit));
        // Page 6 holds a material question whose two parts are answered inside its own nested
        // list.
        View material = Practice.page(exam, 6);
        Practice.choose(sub(material, 0), "C");
        Practice.choose(sub(material, 1), "正确");
        // Five answers are saved: questions 1, 2 and 5 and the two parts of the material question.
        AppDriver.waitFor("the answers saved", () -> Practice.lastLog(app).getAsJsonArray("answers").size() == 5);

        Practice.tap(exam.findViewById(R.id.tv_Sheet));
        YAnwserSheetActivity sheet = app.follow(exam, YAnwserSheetActivity.class);
        // The sheet groups its cells by question type: two single choices and one material
        // question.
        assertEquals(2, Practice.items(sheet.getWindow().getDecorView(), R.id.recycle_single_choice).size());
        assertEquals(1, Practice.items(sheet.getWindow().getDecorView(), R.id.rv_Material).size());
        // An unanswered cell leads back to its question: the judgement after two singles and a multiple.
        RecyclerView judgements = sheet.findViewById(R.id.rv_Judge);
        Practice.tapRow(judgements, 0);
        // 3 is the zero-based position of question 4, the judgement.
        assertEquals(3, shadowOf(sheet).getNextStartedActivity().getIntExtra("topicPosition", -1));
        // The sheet is reopened from the exam screen for the hand-in.
        Practice.tap(exam.findViewById(R.id.tv_Sheet));
        sheet = app.follow(exam, YAnwserSheetActivity.class);
        Practice.tap(sheet.findViewById(R.id.tv_Submit));
        // Submitting with unanswered questions shows this warning, and confirming it still hands
        // the paper in.
        assertEquals("试卷还未答完哦~", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_Content)).getText().toString());
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm));
        // A final copy of sheet for the lambda, because sheet itself is reassigned above.
        YAnwserSheetActivity submitted = sheet;
        AppDriver.waitFor("the report", () -> shadowOf(submitted).peekNextStartedActivity() != null);
        YPracticeReportActivity report = app.follow(sheet, YPracticeReportActivity.class);
        // Besides the report, the sheet also starts YMainActivity.
        assertEquals(YMainActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());

        // Right: 1, 5 and both parts of the material (2 points each); wrong: 2; not answered: 3, 4, 6.
        AppDriver.waitFor("the score", () -> text(report, R.id.tv_Grade).length() > 0);
        assertEquals("8分", text(report, R.id.tv_Grade));
        assertEquals("答对：4题", text(report, R.id.tv_Correct_Answer));
        assertEquals("答错：1题", text(report, R.id.tv_Error_Answer));
        assertEquals("未答：3题", text(report, R.id.tv_Not_Answer));
        // The handed-in attempt's status in the server log is 1.
        assertEquals("1", Practice.lastLog(app).get("status").getAsString());
        Practice.tap(report.findViewById(R.id.tv_Error_Analysis));
        Intent wrongOnly = shadowOf(report).getNextStartedActivity();
        assertEquals("错题解析", wrongOnly.getStringExtra("tag"));
        // The wrong-answer analysis is tied to this attempt through its log id.
        assertEquals(Practice.lastLog(app).get("id").getAsString(), wrongOnly.getStringExtra("log_exam_id"));
    }

    @Test
    public void aPaperIsHandedInFromItsLastPageOrWhenTheTimeIsUp() throws InterruptedException {
        Practice.signIn(app, Practice.PHONE);
        YExamTopicsActivity exam = open(new Intent().putExtra("exam_id", "3").putExtra("title", "同步练习"));
        choose(exam, 0, "A");
        choose(exam, 1, "C");
        // After two answers the button of exam 3 offers to hand in, because the last page has been
        // reached.
        assertEquals("答完交卷", text(exam, R.id.tv_operation_exam));
        Thread.sleep(510);
        // Tapping it asks for confirmation before the paper is handed in.
        Practice.tap(exam.findViewById(R.id.tv_operation_exam));
        assertEquals("是否提交试卷？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_Content)).getText().toString());
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm));
        AppDriver.waitFor("the report", () -> shadowOf(exam).peekNextStartedActivity() != null);
        YPracticeReportActivity report = app.follow(exam, YPracticeReportActivity.class);
        AppDriver.waitFor("the score", () -> text(report, R.id.tv_Grade).length() > 0);
        assertEquals("4分", text(report, R.id.tv_Grade));

        // Ten minutes on the next paper without an answer hand it in with nothing right.
        YExamTopicsActivity late = open(new Intent().putExtra("exam_id", "4").putExtra("title", "同步练习"));
        // Ten idle minutes use up the paper's time with nothing answered; the screen then hands
        // the paper in by itself, and both questions count as unanswered.
        AppDriver.idleFor(Duration.ofMinutes(10));
        AppDriver.waitFor("the report", () -> shadowOf(late).peekNextStartedActivity() != null);
        YPracticeReportActivity lateReport = app.follow(late, YPracticeReportActivity.class);
        AppDriver.waitFor("the score", () -> text(lateReport, R.id.tv_Grade).length() > 0);
        assertEquals("0分", text(lateReport, R.id.tv_Grade));
        assertEquals("未答：2题", text(lateReport, R.id.tv_Not_Answer));
    }

    @Test
    public void aJudgementAnsweredWronglyShowsTrueAsTheKeyInTheAnalysis() throws InterruptedException {
        Practice.signIn(app, Practice.PHONE);
        YExamTopicsActivity exam = open(new Intent().putExtra("exam_id", "2").putExtra("title", "模拟试卷"));
        // Exam 2 has three questions; the third is a judgement, answered here against its key.
        choose(exam, 0, "D");
        choose(exam, 1, "B");
        // The key of question 12 is 正确.
        choose(exam, 2, "错误");
        Thread.sleep(510);
        Practice.tap(exam.findViewById(R.id.tv_operation_exam));
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm));
        AppDriver.waitFor("the report", () -> shadowOf(exam).peekNextStartedActivity() != null);
        YPracticeReportActivity report = app.follow(exam, YPracticeReportActivity.class);
        AppDriver.waitFor("the score", () -> text(report, R.id.tv_Grade).length() > 0);
        Practice.tap(report.findViewById(R.id.tv_Error_Analysis));
        YExamTopicsActivity analysis = app.follow(report, YExamTopicsActivity.class);
        AppDriver.waitFor("the wrong question", () -> !Practice.topics(analysis).isEmpty());
        // Only the wrong question is shown, so page 0 is question 12; option 0 is 正确 and option 1
        // is 错误.
        ViewGroup options = Practice.page(analysis, 0).findViewById(R.id.ll_Choice);
        assertEquals("正确 marked right, 错误 marked wrong", "right wrong", mark(options.getChildAt(0)) + " " + mark(options.getChildAt(1)));
    }

    @Test
    public void aFullyAnsweredPaperWithAMultipleChoiceIsHandedInFromTheSheetWithoutAWarning() throws InterruptedException {
        Practice.signIn(app, Practice.PHONE);
        YExamTopicsActivity exam = open(new Intent().putExtra("exam_id", "4").putExtra("title", "同步练习"));
        choose(exam, 0, "B");
        choose(exam, 1, "A");
        choose(exam, 1, "B");
        choose(exam, 1, "D");
        // Questions 15 and 16 make up exam 4; the three taps on question 16 save ABD.
        AppDriver.waitFor("the answers saved", () -> "[15:B, 16:ABD]".equals(answers(Practice.lastLog(app))));
        Practice.tap(exam.findViewById(R.id.tv_Sheet));
        YAnwserSheetActivity sheet = app.follow(exam, YAnwserSheetActivity.class);
        Practice.tap(sheet.findViewById(R.id.tv_Submit));
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        // Passes only if submitting opened no dialog, since a shown dialog's content text would be
        // a string and never null.
        assertEquals(null, warning == null ? null : ((TextView) warning.findViewById(R.id.tv_Content)).getText().toString());
        AppDriver.waitFor("the report", () -> shadowOf(sheet).peekNextStartedActivity() != null);
        YPracticeReportActivity report = app.follow(sheet, YPracticeReportActivity.class);
        AppDriver.waitFor("the score", () -> text(report, R.id.tv_Grade).length() > 0);
        assertEquals("5分", text(report, R.id.tv_Grade));
    }

    private YExamTopicsActivity open(Intent paper) {
        // new Intent(paper) copies the extras, so launching never changes the caller's intent.
        YExamTopicsActivity exam = app.launch(YExamTopicsActivity.class, new Intent(paper));
        // The timer text holds a colon only once the count-down shows as hh:mm:ss, which is the
        // form seconds() parses.
        AppDriver.waitFor("the paper", () -> !Practice.topics(exam).isEmpty() && text(exam, R.id.tv_exam_limit_time).contains(":"));
        return exam;
    }

    static void choose(YExamTopicsActivity exam, int page, String label) throws InterruptedException {
        // Brings the page on screen, then taps the labelled option after the half-second gap.
        Practice.choose(Practice.page(exam, page), label);
    }

    /** The view of sub-question index of the material question on screen, scrolled to. */
    static View sub(View material, int index) {
        RecyclerView subs = material.findViewById(R.id.rv_Material);
        subs.scrollToPosition(index);
        AppDriver.idleFor(Duration.ofMillis(100));
        return subs.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Renders the log's answers as [id:answer, ...] in stored order; an attempt with no answers
     * gives [].
     */
    private static String answers(JsonObject log) {
        StringBuilder text = new StringBuilder();
        for (JsonElement a : log.getAsJsonArray("answers")) {
            JsonObject answer = a.getAsJsonObject();
            text.append(text.length() == 0 ? "" : ", ").append(answer.get("question_id").getAsString()).append(':').append(answer.get("user_answer").getAsString());
        }
        return "[" + text + "]";
    }

    private boolean favourite(String questionId) {
        // Reads the favourites straight from the server's practice seed and matches item_id
        // against the question id.
        for (JsonElement f : app.server().store().seed("practice").getAsJsonObject().getAsJsonArray("favorites")) {
            if (f.getAsJsonObject().get("item_id").getAsString().equals(questionId)) return true;
        }
        return false;
    }

    /** Seconds of a count-down shown as hh:mm:ss. */
    private static int seconds(String shown) {
        String[] parts = shown.split(":");
        // For example, 00:29:05 gives 0 + 1740 + 5 = 1745; a string with fewer than three parts
        // throws.
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    /** right or wrong, as the icon beside an option of an analysed question shows it. */
    private static String mark(View option) {
        int icon = shadowOf(option.findViewById(R.id.iv_correct_select).getBackground()).getCreatedFromResId();
        // Any other resource id gives none.
        return icon == R.mipmap.y_ic_correct_select ? "right" : icon == R.mipmap.y_ic_wrong_icon ? "wrong" : "none";
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
