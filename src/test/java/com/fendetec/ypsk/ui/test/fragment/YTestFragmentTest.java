/*
 * Hosts the Test tab fragment in a bare activity and checks its paper type list, its subject
 * picker and the paper list screen it leads to. Each type row shows the chosen subject's child
 * subjects as blocks. Tapping a block opens the paper list for that type and child, and tapping a
 * paper there starts the exam with the type's name as its title. The second test switches subjects
 * and checks that a row's blocks are rebuilt rather than left over from the subject before. The
 * third test opens the paper list directly and switches its subject, expecting the child subject
 * to follow.
 */
package com.fendetec.ypsk.ui.test.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.SubjectChoiceTest;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.ui.test.Practice;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;
import com.fendetec.ypsk.ui.test.activity.YTopicListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job: the older Test tab (a fragment nothing adds; the test hosts it) lists the paper types with the
 * chosen subject's first subjects; one opens that subject's papers of the type, and a paper its exam.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YTestFragmentTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aTypesSubjectOpensItsPapers() {
        FragmentActivity host = app.launch(FragmentActivity.class, new Intent());
        YTestFragment tab = YTestFragment.newInstance();
        // commitNow adds the fragment synchronously, so its view exists for the lookups that
        // follow; they still wait for the types, because the list fills later.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Five paper types are expected for the default subject, whose name the header shows.
        AppDriver.waitFor("the types", () -> Practice.items(tab.getView(), R.id.rv_test).size() == 5);
        assertEquals("行政职业能力测验", ((android.widget.TextView) tab.getView().findViewById(R.id.tv_test_subject_name)).getText().toString());
        // Index 2 is the type used for the rest of the test; its row holds the block that is
        // tapped.
        TypeListBean.DataBean mock = (TypeListBean.DataBean) Practice.items(tab.getView(), R.id.rv_test).get(2);
        assertEquals("模拟试卷", mock.getName());
        RecyclerView types = tab.getView().findViewById(R.id.rv_test);
        // Row view holders exist only after a layout pass; without it
        // findViewHolderForAdapterPosition returns null.
        Practice.layOut(types);
        // The first block shows the subject's first child subject, and clicking it opens that
        // child's papers of this type.
        View block = types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_first_block);
        assertEquals("言语理解与表达", ((android.widget.TextView) block).getText().toString());
        block.performClick();
        YTopicListActivity papers = app.follow(host, YTopicListActivity.class);
        // The wait covers both the single paper and the type label, which may be set at different
        // moments.
        AppDriver.waitFor("the papers and their type", () -> Practice.items(papers.getWindow().getDecorView(), R.id.rv_Question_List).size() == 1
                && "模拟试卷".equals(((android.widget.TextView) papers.findViewById(R.id.tv_Topic_Type)).getText().toString()));
        assertEquals("行测模拟卷（一）", ((ExaminationPaperBean.DataBean.ListBean) Practice.items(papers.getWindow().getDecorView(), R.id.rv_Question_List).get(0)).getName());
        Practice.tapRow(papers.findViewById(R.id.rv_Question_List), 0);
        // Tapping the paper row starts the exam screen, whose title extra is the type name taken
        // from the tab.
        Intent exam = shadowOf(papers).getNextStartedActivity();
        assertEquals(YExamTopicsActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("模拟试卷", exam.getStringExtra("title"));
    }

    @Test
    public void aSubjectWithTwoChildrenLeavesNoThirdBlockFromTheSubjectBefore() {
        FragmentActivity host = app.launch(FragmentActivity.class, new Intent());
        YTestFragment tab = YTestFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppDriver.waitFor("the types", () -> Practice.items(tab.getView(), R.id.rv_test).size() == 5);
        RecyclerView types = tab.getView().findViewById(R.id.rv_test);
        Practice.layOut(types);
        // Under the default subject, the first row's third block is shown, so the check after the
        // switch has something to catch.
        assertEquals(View.VISIBLE, types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_third_block).getVisibility());

        Practice.tap(tab.getView().findViewById(R.id.ll_test_subject_name));
        // Choosing the other subject from the picker's popup reloads the rows with that subject's
        // children.
        SubjectChoiceTest.choose(SubjectChoiceTest.latestPopup(), "申论");
        // The list is laid out again so that row 0's holder reflects the new subject.
        Practice.layOut(types);
        View row = types.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("文章写作", ((android.widget.TextView) row.findViewById(R.id.tv_sencond_block)).getText().toString());
        // The new subject has two children, so a still-visible third block would carry text left
        // from the old subject's row; GONE and INVISIBLE both pass.
        assertNotEquals("判断推理 of 行政职业能力测验 still shows as a third block", View.VISIBLE, row.findViewById(R.id.tv_third_block).getVisibility());
    }

    @Test
    public void papersSwitchedToASubjectWithOtherChildNamesListItsFirstChildsPapers() {
        YTopicListActivity papers = app.launch(YTopicListActivity.class,
                YTopicListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "11", "3", "111"));
        View screen = papers.getWindow().getDecorView();
        AppDriver.waitFor("the papers", () -> Practice.items(screen, R.id.rv_Question_List).size() == 1);
        assertEquals("行测模拟卷（一）", ((ExaminationPaperBean.DataBean.ListBean) Practice.items(screen, R.id.rv_Question_List).get(0)).getName());

        Practice.tap(papers.findViewById(R.id.ll_subject));
        // Picks the second entry of the subject dropdown opened by the tap above.
        Practice.pickFromDropdown(1);
        AppDriver.waitFor("the papers of 申论", () -> Practice.items(screen, R.id.rv_Question_List).size() == 1
                && "申论模拟卷（一）".equals(((ExaminationPaperBean.DataBean.ListBean) Practice.items(screen, R.id.rv_Question_List).get(0)).getName()));
        // After the switch, the child subject label shows the new subject's first child, whose
        // papers are the ones listed.
        assertEquals("归纳概括", ((android.widget.TextView) papers.findViewById(R.id.tv_child_subject_name)).getText().toString());
    }
}
