/*
 * Checks the wrong-question book for the practice user. The two papers that have wrong answers are
 * listed, and a search by name narrows them to one. That row's buttons then open the analysis of
 * its wrong answers or a new attempt. The rows helper renders each list item as its paper's name
 * and wrong-question count, so a whole list is compared in one assertion.
 */
package com.fendetec.ypsk.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;
import com.fendetec.ypsk.ui.test.Practice;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job: the wrong-question book lists the papers answered wrongly, finds them by name and opens their wrong answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YWrongTopicActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void theBookFindsAPaperAndShowsOnlyItsWrongAnswers() {
        Practice.signIn(app, Practice.PHONE);
        YWrongTopicActivity book = app.launch(YWrongTopicActivity.class, new Intent());
        View screen = book.getWindow().getDecorView();
        // The papers arrive from the server after launch, so rows are compared only once both are
        // in.
        AppDriver.waitFor("the papers", () -> Practice.items(screen, R.id.rv_WrongTopic).size() == 2);
        assertEquals(Arrays.asList("逻辑填空练习:1", "行测模拟卷（一）:1"), rows(screen));

        EditText search = book.findViewById(R.id.et_Search);
        search.setText("模拟");
        // The search runs on the keyboard's search action, which is sent here as an editor action
        // after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor("the papers found", () -> Practice.items(screen, R.id.rv_WrongTopic).size() == 1);
        assertEquals(Arrays.asList("行测模拟卷（一）:1"), rows(screen));
        RecyclerView list = book.findViewById(R.id.rv_WrongTopic);
        // The list has no child views until it is measured and laid out, and getChildAt(0) below
        // needs the first one.
        Practice.layOut(list);
        assertEquals("【模拟试卷】行测模拟卷（一）", ((TextView) list.getChildAt(0).findViewById(R.id.tv_Title)).getText().toString());

        // The analysis opens only this paper's wrong answers: one topic, question 11, answered A
        // against the key B.
        Practice.tap(list.getChildAt(0).findViewById(R.id.tv_Analysis));
        YExamTopicsActivity analysis = app.follow(book, YExamTopicsActivity.class);
        View pages = analysis.getWindow().getDecorView();
        AppDriver.waitFor("the wrong answers", () -> !Practice.items(pages, R.id.rv_ViewPager).isEmpty());
        List<?> topics = Practice.items(pages, R.id.rv_ViewPager);
        assertEquals(1, topics.size());
        AllPaperTitleBean.Topic wrong = (AllPaperTitleBean.Topic) topics.get(0);
        assertEquals(11, wrong.getId());
        assertEquals("A", wrong.getSelectAnswer());
        assertEquals("B", wrong.getAnswer());
        assertEquals("错题解析", ((TextView) analysis.findViewById(R.id.tv_Title)).getText().toString());

        // The retake button starts the same paper, id 2, with no tag extra.
        Practice.tap(list.getChildAt(0).findViewById(R.id.tv_Anew));
        Intent again = shadowOf(book).getNextStartedActivity();
        assertEquals("2", again.getStringExtra("exam_id"));
        assertNull(again.getStringExtra("tag"));
    }

    /**
     * Each item becomes name:wrong_questions, kept in list order.
     */
    private static List<String> rows(View screen) {
        List<String> rows = new ArrayList<>();
        for (Object o : Practice.items(screen, R.id.rv_WrongTopic)) {
            WrongTopicBean.DataBean.ListBean row = (WrongTopicBean.DataBean.ListBean) o;
            rows.add(row.getExam().getName() + ":" + row.getExam().getWrong_questions());
        }
        return rows;
    }
}
