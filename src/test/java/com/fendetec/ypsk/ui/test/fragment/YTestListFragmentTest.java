/*
 * Drives the Test tab of the main screen through its type and child subject pickers and the paper
 * list that follows them. With the default type the list holds sync volume beans; after the second
 * type is picked it holds paper beans, which papers() turns into name:count strings. Tapping a
 * paper with no questions only shows a toast. Tapping one with questions starts the guide, whose
 * six images are tapped before it starts the exam and stores that the guide was seen. Picking a
 * child subject with no papers of the type hides the list and shows the empty picture.
 */
package com.fendetec.ypsk.ui.test.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.data.bean.SyncTestBean;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.test.Practice;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsSplashActivity;
import com.fendetec.ypsk.util.sp.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job: the Test tab lists the subject's sync volumes and its papers by type; a paper opens after the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YTestListFragmentTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void theTabShowsSyncVolumesThenPapersOfTheTypePicked() {
        Practice.signIn(app, Practice.PHONE);
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        main.findViewById(R.id.rb_Information).performClick();
        AppDriver.waitFor("the Test tab", () -> main.getSupportFragmentManager().findFragmentByTag("MyQuestionBankFragment") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("MyQuestionBankFragment").getView();
        // The item's class is checked as well, because the list may hold beans of another kind
        // before the sync volumes arrive.
        AppDriver.waitFor("the sync volumes", () -> !Practice.items(tab, R.id.rv_Question_List).isEmpty()
                && Practice.items(tab, R.id.rv_Question_List).get(0) instanceof SyncTestBean.DataBean.ListBean);
        assertEquals("行政职业能力测验", text(tab, R.id.tv_subject));
        assertEquals("言语理解与表达", text(tab, R.id.tv_child_subject_name));
        assertEquals("同步练习", text(tab, R.id.tv_Topic_Type));
        assertEquals("行测同步练习·言语理解", ((SyncTestBean.DataBean.ListBean) Practice.items(tab, R.id.rv_Question_List).get(0)).getName());

        // Opens the type dropdown; entry 1 is the past papers type, whose label is checked below.
        tab.findViewById(R.id.ll_type).performClick();
        Practice.pickFromDropdown(1);
        AppDriver.waitFor("the past papers", () -> Practice.items(tab, R.id.rv_Question_List).size() == 2);
        assertEquals("历年真题", text(tab, R.id.tv_Topic_Type));
        // Each entry joins the name and the question count with a colon, so the second paper's
        // count of zero shows here.
        assertEquals(Arrays.asList("2023年行测真题（节选）:8", "2022年行测真题（整理中）:0"), papers(tab));

        // A paper without questions is refused on the spot.
        RecyclerView list = tab.findViewById(R.id.rv_Question_List);
        Practice.tapRow(list, 1);
        // The refusal is immediate: a toast and no started activity.
        assertEquals("此试卷下没有题目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The first paper opened shows the guide, which hands the paper on to the exam screen.
        Practice.tapRow(list, 0);
        YExamTopicsSplashActivity guide = app.follow(main, YExamTopicsSplashActivity.class);
        // The six guide images are tapped in order, and the exam is expected to start after the
        // last.
        for (int id : new int[]{R.id.iv_topic_splash1, R.id.iv_topic_splash2, R.id.iv_topic_splash3, R.id.iv_topic_splash4,
                R.id.iv_topic_splash5, R.id.iv_topic_splash6}) {
            Practice.tap(guide.findViewById(id));
        }
        Intent exam = shadowOf(guide).getNextStartedActivity();
        assertEquals(YExamTopicsActivity.class.getName(), exam.getComponent().getClassName());
        // The exam gets the paper's id and the type label as its title.
        assertEquals("1", exam.getStringExtra("exam_id"));
        assertEquals("历年真题", exam.getStringExtra("title"));
        // The default true is returned when the key is absent, so false shows the guide stored its
        // flag.
        assertFalse(new PreferenceHelper(main).getBoolean("topic_splash_first", true));

        // Another child subject without papers of the type shows the empty picture.
        tab.findViewById(R.id.ll_child_subject).performClick();
        // Picks entry 2 of the child subject dropdown.
        Practice.pickFromDropdown(2);
        AppDriver.waitFor("the empty list", () -> tab.findViewById(R.id.iv_topid_default).getVisibility() == View.VISIBLE);
        assertEquals("判断推理", text(tab, R.id.tv_child_subject_name));
        // The list itself is hidden, not merely empty.
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Throws ClassCastException if the view found is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> papers(View tab) {
        List<String> papers = new ArrayList<>();
        for (Object o : Practice.items(tab, R.id.rv_Question_List)) {
            // This cast fails while the list still holds sync volume beans, so papers() is called
            // only after the wait for the past papers.
            ExaminationPaperBean.DataBean.ListBean paper = (ExaminationPaperBean.DataBean.ListBean) o;
            papers.add(paper.getName() + ":" + paper.getCount_questions());
        }
        return papers;
    }
}
