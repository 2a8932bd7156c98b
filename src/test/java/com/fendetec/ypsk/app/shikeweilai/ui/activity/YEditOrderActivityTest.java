/*
 * Robolectric tests run the cart screen against the server store reached through app.server().
 * They sign in, seed cart records in that store, launch YEditOrderActivity and follow each
 * activity it starts. The first test goes from an empty cart through the course list and course
 * details, back into a filled cart and on to the payment preview. The second seeds rows for two
 * users plus a granted classroom, and the third fires overlapping deletes; helpers read the
 * recycler's adapter items and its laid-out row views.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.CartListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseListBean;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.CourseListFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.activity.OrderPayTest;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.ui.test.Practice;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job: the cart. A course picked from the course list goes into the cart, and the cart checks out to the order screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class YEditOrderActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aCoursePickedFromTheListIsAddedAndTheCartChecksOut() {
        signIn();
        YEditOrderActivity cart = app.launch(YEditOrderActivity.class, new Intent());
        // Submitting while the cart has no rows must only raise a toast; the test checks the toast
        // and goes no further on this screen.
        OrderPayTest.tap(cart, R.id.txt_button);
        OrderPayTest.toast("请先添加商品再提交");

        OrderPayTest.tap(cart, R.id.txt_add);
        // Tapping txt_add leads to the course list, and follow picks up the CourseListActivity
        // that cart started.
        CourseListActivity courses = app.follow(cart, CourseListActivity.class);
        // Index 1 is the second CourseListFragment in manager order, the single-course tab in the
        // helper's terms.
        View single = tab(courses, 1);
        // The list fills asynchronously, so the test waits for both courses before it reads the
        // first item.
        AppDriver.waitFor("the courses", () -> Practice.items(single, R.id.recycle_view).size() == 2);
        assertEquals("行测系统精讲班", ((CourseListBean.DataBean.ListBean) Practice.items(single, R.id.recycle_view).get(0)).getName());
        Practice.tapRow(single.findViewById(R.id.recycle_view), 0);
        CourseDetailsActivity details = app.follow(courses, CourseDetailsActivity.class);
        // The price only appears once the details have loaded, so this wait also acts as the load
        // barrier before txt_button_b is tapped.
        AppDriver.waitFor("the price", () -> OrderPayTest.text(details, R.id.txt_now_price).equals("¥199"));
        OrderPayTest.tap(details, R.id.txt_button_b);
        // The details screen starts the cart only after its add call returns, so the wait keeps
        // follow from running before details has started anything.
        AppDriver.waitFor("the cart", () -> shadowOf(details).peekNextStartedActivity() != null);

        YEditOrderActivity filled = app.follow(details, YEditOrderActivity.class);
        // The new cart should hold exactly the one course just added.
        AppDriver.waitFor("the row", () -> rows(filled).size() == 1);
        assertEquals("行测系统精讲班", rows(filled).get(0).getClassRoom().getName());
        OrderPayTest.tap(filled, R.id.txt_button);
        YOrderPayActivity pay = app.follow(filled, YOrderPayActivity.class);
        // With a single row, the preview total must equal that course's price of ¥199.
        AppDriver.waitFor("the order preview", () -> OrderPayTest.text(pay, R.id.txt_total_price).equals("¥199"));
    }

    @Test
    public void aRowIsDeletedAndABoughtOneStopsCheckout() {
        JsonObject user = signIn();
        // The LI user's row, seeded below, must stay off this user's screen.
        JsonObject li = app.server().store().userByPhone(OrderPayTest.LI);
        app.server().store().records("cart").add(row("1", user, "1"));
        app.server().store().records("cart").add(row("2", user, "3"));
        app.server().store().records("cart").add(row("3", li, "4"));
        // Granting classroom 3 marks the user's cart row 2 as already owned.
        app.server().store().grant(user, Collections.singletonList("3"));
        YEditOrderActivity cart = app.launch(YEditOrderActivity.class, new Intent());
        // Two rows, because the LI row is filtered out: cart 1 (classroom 1) and cart 2 (classroom
        // 3).
        AppDriver.waitFor("the user's rows", () -> rows(cart).size() == 2);
        // Position 1 holds the classroom-3 row, so its sold-out marker shows.
        assertEquals(View.VISIBLE, row(cart, 1).findViewById(R.id.img_Sold_Out).getVisibility());
        OrderPayTest.tap(cart, R.id.txt_button);
        OrderPayTest.toast("存在过期商品");
        // getNextStartedActivity removes the intent it returns; null here means checkout started
        // nothing.
        assertNull(shadowOf(cart).getNextStartedActivity());

        Practice.tap(row(cart, 1).findViewById(R.id.tv_Delete));
        AppDriver.waitFor("the row gone", () -> rows(cart).size() == 1);
        assertEquals("行测系统精讲班", rows(cart).get(0).getClassRoom().getName());
        // The store drops from three records to two, cart 1 and the LI row; only the owned row is
        // removed.
        assertEquals(2, app.server().store().records("cart").size());
        OrderPayTest.tap(cart, R.id.txt_button);
        // Once the owned row is gone, submit starts YOrderPayActivity; the test reads the shadow
        // instead of following.
        assertEquals(YOrderPayActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeleteTappedTwiceThenAnotherRowsTakesJustThoseTwoRows() {
        JsonObject user = signIn();
        app.server().store().records("cart").add(row("1", user, "1"));
        app.server().store().records("cart").add(row("2", user, "2"));
        app.server().store().records("cart").add(row("3", user, "4"));
        YEditOrderActivity cart = app.launch(YEditOrderActivity.class, new Intent());
        // The rows map to classrooms 1, 2 and 4, in that order.
        AppDriver.waitFor("the rows", () -> rows(cart).size() == 3);
        // Quick taps, all sent before the first answer; the server refuses the second delete of row 0.
        row(cart, 0).findViewById(R.id.tv_Delete).performClick();
        row(cart, 0).findViewById(R.id.tv_Delete).performClick();
        // Adapter positions still refer to the original three rows here, so position 2 is cart 3.
        row(cart, 2).findViewById(R.id.tv_Delete).performClick();
        // Cart 1 goes on the first delete and cart 3 on the third; the refused repeat removes
        // nothing, so only cart 2 is left.
        AppDriver.waitFor("the deletes", () -> app.server().store().records("cart").size() == 1);
        assertEquals("2", app.server().store().records("cart").get(0).getAsJsonObject().get("cart_id").getAsString());
        List<String> left = new ArrayList<>();
        for (CartListBean.DataBean.ListBean shown : rows(cart)) left.add(shown.getClassRoom().getName());
        // The screen must match the store, so the refused delete must not remove a second row from
        // the list.
        assertEquals(List.of("言语理解公开课"), left);
    }

    /**
     * Saves a default subject id and name through Tools.SPUtilsSave before signing in as WANG, and
     * returns the user object whose user_id the seeded rows copy.
     */
    private JsonObject signIn() {
        Tools.SPUtilsSave("defaultSubjectId", "11");
        Tools.SPUtilsSave("defaultSubjectName", "行政职业能力测验");
        return Practice.signIn(app, OrderPayTest.WANG);
    }

    /**
     * Builds a cart record with the store's field names. user_id is copied from the signed-in user
     * object so the server can match the row to that user.
     */
    private static JsonObject row(String id, JsonObject user, String classroomId) {
        JsonObject row = new JsonObject();
        row.addProperty("cart_id", id);
        row.add("user_id", user.get("user_id"));
        row.addProperty("classroom_id", classroomId);
        return row;
    }

    /** The course list's tab at index (0 packages, 1 single courses). */
    private static View tab(CourseListActivity courses, int index) {
        List<Fragment> fragments = courses.getSupportFragmentManager().getFragments();
        // seen counts only CourseListFragment instances. Because seen++ compares before it
        // increments, index 0 matches the first such fragment and index 1 the second, and other
        // fragment types are skipped without counting.
        int seen = 0;
        for (Fragment f : fragments) {
            if (f instanceof CourseListFragment && seen++ == index) return f.getView();
        }
        // Reached when there are fewer course-list fragments than index + 1.
        throw new AssertionError("no tab " + index);
    }

    @SuppressWarnings("unchecked")
    private static List<CartListBean.DataBean.ListBean> rows(YEditOrderActivity cart) {
        // Unchecked cast: Practice.items returns the adapter data of the recycler found under the
        // decor view.
        return (List<CartListBean.DataBean.ListBean>) Practice.items(cart.getWindow().getDecorView(), R.id.recycle_view);
    }

    private static View row(YEditOrderActivity cart, int position) {
        RecyclerView list = cart.findViewById(R.id.recycle_view);
        // A layout pass is needed first: findViewHolderForAdapterPosition returns null for a
        // position with no bound view, and itemView would then throw.
        Practice.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
