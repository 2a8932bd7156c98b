/*
 * Signs in with Practice's account, opens the practice history and checks its list for each type
 * picked from the dropdown. rows reads the list's items as beans through Practice.items and turns
 * each into "name answered/total". For the one mock paper, the analysis button opens the exam
 * screen, whose pages carry each topic's chosen and correct answer. The redo button then starts
 * the exam again without a tag.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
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

/** Job: practice history lists the attempts by type; one opens again or in full analysis with its answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YTopicRecordActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void anAttemptOfTheTypePickedOpensWithItsAnswersOrAgain() {
        Practice.signIn(app, Practice.PHONE);
        YTopicRecordActivity records = app.launch(YTopicRecordActivity.class, new Intent());
        View screen = records.getWindow().getDecorView();
        // Both the list and the type label fill in after launch, so the wait needs two attempts
        // and the first type's label together.
        AppDriver.waitFor("the attempts", () -> Practice.items(screen, R.id.rv_Question_List_topic_record).size() == 2
                && "同步练习".equals(((TextView) records.findViewById(R.id.tv_Topic_Type_topic_record)).getText().toString()));
        assertEquals(Arrays.asList("逻辑填空练习 2/2", "行测模拟卷（一） 3/3"), rows(screen));

        Practice.tap(records.findViewById(R.id.tv_Topic_Type_topic_record));
        // Position 2 in the dropdown is the mock paper type, as the label check confirms.
        Practice.pickFromDropdown(2);
        AppDriver.waitFor("the mock papers", () -> Practice.items(screen, R.id.rv_Question_List_topic_record).size() == 1);
        assertEquals("模拟试卷", ((TextView) records.findViewById(R.id.tv_Topic_Type_topic_record)).getText().toString());
        assertEquals(Arrays.asList("行测模拟卷（一） 3/3"), rows(screen));

        RecyclerView list = records.findViewById(R.id.rv_Question_List_topic_record);
        // Laying out the list first creates its view holders; findViewHolderForAdapterPosition
        // returns null for an item that was never laid out.
        Practice.layOut(list);
        Practice.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Analysis));
        YExamTopicsActivity analysis = app.follow(records, YExamTopicsActivity.class);
        View pages = analysis.getWindow().getDecorView();
        AppDriver.waitFor("the paper with its answers", () -> !Practice.items(pages, R.id.rv_ViewPager).isEmpty());
        List<String> answers = new ArrayList<>();
        for (Object o : Practice.items(pages, R.id.rv_ViewPager)) {
            AllPaperTitleBean.Topic topic = (AllPaperTitleBean.Topic) o;
            // Each topic becomes "id:chosen/correct".
            answers.add(topic.getId() + ":" + topic.getSelectAnswer() + "/" + topic.getAnswer());
        }
        // Topic 11 keeps a choice that differs from the key, so the analysis shows the answers as
        // given.
        assertEquals(Arrays.asList("10:D/D", "11:A/B", "12:1/1"), answers);

        Practice.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Anew));
        // Redo starts the exam screen directly, so its intent is read from the records screen's
        // queue.
        Intent again = shadowOf(records).getNextStartedActivity();
        assertEquals(YExamTopicsActivity.class.getName(), again.getComponent().getClassName());
        // The paper reopens by exam_id "2" with no tag extra.
        assertEquals("2", again.getStringExtra("exam_id"));
        assertEquals(null, again.getStringExtra("tag"));
    }

    /**
     * Turns each listed attempt into "exam name answered/total", for example "行测模拟卷（一） 3/3".
     */
    private static List<String> rows(View screen) {
        List<String> rows = new ArrayList<>();
        for (Object o : Practice.items(screen, R.id.rv_Question_List_topic_record)) {
            TakeNotesBean.DataBean.ListBean row = (TakeNotesBean.DataBean.ListBean) o;
            rows.add(row.getExam().getName() + " " + row.getAnswered_count() + "/" + row.getExam().getCount_questions());
        }
        return rows;
    }
}
