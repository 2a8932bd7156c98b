/*
 * A single test signs in and launches YStudyRecordActivity through its getCallingIntent. It then
 * finds two tab fragments by class and waits for each list to load two entries. On the attempts
 * tab it checks the first exam name. On the handed-in tab it lays out the list, checks the second
 * row's time cost, taps the row and reads the score statistics that become visible.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.SubjectRecordBean;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YSubjectRecordFragment;
import com.fendetec.ypsk.ui.mine.fragment.YTopicRecordFragment;
import com.fendetec.ypsk.ui.test.Practice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job: the study record lists every attempt, and the handed-in ones open their score by question type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YStudyRecordActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void theTabsListTheAttemptsAndAScoreOpensOnItsRow() {
        Practice.signIn(app, Practice.PHONE);
        YStudyRecordActivity study = app.launch(YStudyRecordActivity.class, YStudyRecordActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        // The attempts tab; its list is read through the fragment's root view.
        View attempts = tab(study, YTopicRecordFragment.class);
        AppDriver.waitFor("the attempts", () -> Practice.items(attempts, R.id.rv_Question_List_topic_record).size() == 2);
        assertEquals("逻辑填空练习", ((TakeNotesBean.DataBean.ListBean) Practice.items(attempts, R.id.rv_Question_List_topic_record).get(0)).getExam().getName());

        View scores = tab(study, YSubjectRecordFragment.class);
        // The handed-in tab loads separately from the attempts tab, so it needs its own wait.
        AppDriver.waitFor("the handed-in attempts", () -> Practice.items(scores, R.id.rv_subject_record).size() == 2);
        List<?> handedIn = Practice.items(scores, R.id.rv_subject_record);
        assertEquals("行测模拟卷（一）", ((SubjectRecordBean.DataBean.ListBean) handedIn.get(1)).getExam().getName());
        RecyclerView list = scores.findViewById(R.id.rv_subject_record);
        // Without a layout pass the holder at position 1 could be null.
        Practice.layOut(list);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("00:09:00", ((TextView) row.findViewById(R.id.tv_exam_cost_time)).getText().toString());
        // Tapping the row root shows ll_subject_statistic; the score texts below are read only
        // after that view is visible.
        Practice.tap(row.findViewById(R.id.ll_subject_root));
        AppDriver.waitFor("the score", () -> row.findViewById(R.id.ll_subject_statistic).getVisibility() == View.VISIBLE);
        assertEquals("3分", ((TextView) row.findViewById(R.id.tv_scored)).getText().toString());
        assertEquals("2题", ((TextView) row.findViewById(R.id.tv_subject_count_true)).getText().toString());
        assertEquals("1题", ((TextView) row.findViewById(R.id.tv_subject_count)).getText().toString());
    }

    /**
     * Returns the view of the first fragment that is an instance of type, which is null if that
     * fragment has not created its view yet. Throws an AssertionError when no such fragment is
     * attached.
     */
    private static View tab(YStudyRecordActivity study, Class<? extends Fragment> type) {
        for (Fragment f : study.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
