/*
 * Drives the Test tab of the main screen into a sync volume and checks what the volume screen does
 * with its sections and papers. The first test walks from the tab's list to the volume screen,
 * unfolds the first section, and reads its paper and the stored scores. It then taps that paper
 * twice: the first tap must open the guide screen, and the second, after the guide has been
 * launched, must open the exam screen. The second test opens the volume screen directly and hands
 * the section list to a Practice helper. beginFirstPaper reaches into a section row's nested list,
 * so it works only once that section is unfolded.
 */
package com.fendetec.ypsk.ui.test.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.test.Practice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job: a sync volume lists its sections; a section shows its papers with the user's last scores and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YTopicSyncPracticeActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aSectionUnfoldsWithScoresAndItsPaperOpensAfterTheGuideOnce() {
        Practice.signIn(app, Practice.PHONE);
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        // Clicking this radio button switches to the Test tab; the fragment is looked up by its
        // tag only after the wait, because it is added after the click returns.
        main.findViewById(R.id.rb_Information).performClick();
        AppDriver.waitFor("the Test tab", () -> main.getSupportFragmentManager().findFragmentByTag("MyQuestionBankFragment") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("MyQuestionBankFragment").getView();
        AppDriver.waitFor("the sync volumes", () -> !Practice.items(tab, R.id.rv_Question_List).isEmpty());
        // Row 0 is the first sync volume; tapping it is expected to start the volume screen, which
        // app.follow then picks up.
        Practice.tapRow(tab.findViewById(R.id.rv_Question_List), 0);

        YTopicSyncPracticeActivity volume = app.follow(main, YTopicSyncPracticeActivity.class);
        // The screen's title must equal the volume's name as listed on the tab.
        assertEquals("行测同步练习·言语理解", ((TextView) volume.findViewById(R.id.tv_title_topic_sync)).getText().toString());
        View screen = volume.getWindow().getDecorView();
        AppDriver.waitFor("the sections", () -> Practice.items(screen, R.id.rv_Question_List).size() == 2);
        // The list's items are section beans, so the section's papers can be read straight off
        // this bean after the tap.
        SectionBean.DataBean.ListBean first = (SectionBean.DataBean.ListBean) Practice.items(screen, R.id.rv_Question_List).get(0);
        assertEquals("第一节 逻辑填空", first.getName());

        RecyclerView sections = volume.findViewById(R.id.rv_Question_List);
        Practice.tapRow(sections, 0);
        // Unfolding the section fills this same bean's data with its papers, so the wait ends once
        // that list is no longer null.
        AppDriver.waitFor("the section's papers", () -> first.getData() != null);
        List<SectionBean.DataBean.ListBean.ListDataBean> papers = first.getData();
        assertEquals(1, papers.size());
        assertEquals("逻辑填空练习", papers.get(0).getName());
        // The seeded attempt at this paper scored 2 of 4: the row's stars show half.
        assertEquals("2", papers.get(0).getFinalScore());
        assertEquals("4", papers.get(0).getTotalScore());

        // No guide has been launched yet, so this first tap is expected to start the guide screen
        // with the paper's id, not the exam.
        beginFirstPaper(sections);
        Intent guide = shadowOf(volume).getNextStartedActivity();
        assertEquals(YExamTopicsSplashActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("3", guide.getStringExtra("exam_id"));
        // The guide screen is launched here before the second tap, and after it the same tap is
        // expected to go straight to the exam.
        app.launch(YExamTopicsSplashActivity.class, guide);

        beginFirstPaper(sections);
        Intent exam = shadowOf(volume).getNextStartedActivity();
        assertEquals(YExamTopicsActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("3", exam.getStringExtra("exam_id"));
        // The exam screen gets the volume's name as its title, not the paper's name.
        assertEquals("行测同步练习·言语理解", exam.getStringExtra("title"));
        // The second tap starts exactly one screen, so no guide follows the exam.
        assertNull(shadowOf(volume).getNextStartedActivity());
    }

    @Test
    public void twoSectionsTappedBeforeEitherAnswersEachGetTheirOwnPapers() {
        Practice.signIn(app, Practice.PHONE);
        // Opens the volume screen from its calling intent instead of through the tab, with its
        // string arguments as they stand.
        YTopicSyncPracticeActivity volume = app.launch(YTopicSyncPracticeActivity.class,
                YTopicSyncPracticeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "111", "行测同步练习·言语理解", "1"));
        View screen = volume.getWindow().getDecorView();
        AppDriver.waitFor("the sections", () -> Practice.items(screen, R.id.rv_Question_List).size() == 2);
        // Both sections are tapped, and whatever is checked after the sections load is left to
        // Practice.tapBothSections.
        Practice.tapBothSections(volume.findViewById(R.id.rv_Question_List));
    }

    private static void beginFirstPaper(RecyclerView sections) {
        Practice.layOut(sections);
        // Each section row holds its own list of papers; the row's holder exists only after the
        // layout pass above, and its list has rows only once the section is unfolded.
        RecyclerView papers = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_Section);
        Practice.layOut(papers);
        // Taps the begin button of the first paper, not the row itself.
        Practice.tap(papers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Begin));
    }
}
