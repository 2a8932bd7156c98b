/*
 * A single test signs in, opens the favourites screen and waits for its list, then checks the
 * first paper's name, favourite count and creation time. It taps review on that paper's row and
 * follows into YExamTopicsActivity, which should page through just the one kept question, carrying
 * its stored answer and shown as collected.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.ui.test.Practice;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job: favourites list the papers with kept questions; review shows those questions with their keys. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YMyCollectionActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aPaperWithFavouritesOpensTheKeptQuestionsForReview() {
        Practice.signIn(app, Practice.PHONE);
        YMyCollectionActivity collection = app.launch(YMyCollectionActivity.class, new Intent());
        View screen = collection.getWindow().getDecorView();
        // rv_Collect can be absent until the screen's content is in place, so the null check comes
        // before the items are read.
        AppDriver.waitFor("the favourites", () -> screen.findViewById(R.id.rv_Collect) != null
                && !Practice.items(screen, R.id.rv_Collect).isEmpty());
        CollectingBean.DataBean.ListBean paper = (CollectingBean.DataBean.ListBean) Practice.items(screen, R.id.rv_Collect).get(0);
        assertEquals("片段阅读练习", paper.getExam_name());
        // The favourite count is held as a string in the bean, hence "1", not 1.
        assertEquals("1", paper.getFavorite_total());
        assertEquals("2024-05-11 20:30:00", paper.getCreated_at());

        RecyclerView list = screen.findViewById(R.id.rv_Collect);
        // Lays the list out so the view holder at position 0 exists before its review button is
        // looked up.
        Practice.layOut(list);
        Practice.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Review));
        YExamTopicsActivity review = app.follow(collection, YExamTopicsActivity.class);
        View pages = review.getWindow().getDecorView();
        AppDriver.waitFor("the kept questions", () -> !Practice.items(pages, R.id.rv_ViewPager).isEmpty());
        List<?> topics = Practice.items(pages, R.id.rv_ViewPager);
        // One page, matching the favourite count of "1" on the paper row.
        assertEquals(1, topics.size());
        AllPaperTitleBean.Topic kept = (AllPaperTitleBean.Topic) topics.get(0);
        assertEquals(15, kept.getId());
        assertEquals("B", kept.getSelectAnswer());
        assertEquals("已收藏", ((TextView) review.findViewById(R.id.tv_Collect)).getText().toString());
    }
}
