/*
 * Drives the order screens of a signed-in user under Robolectric, with the AppDriver rule
 * launching activities and holding the server whose store the tests read back. Each test reaches
 * YMyOrderActivity and waits on the order lists of its status tabs. It then acts on a row or a
 * detail screen and checks both the lists and the server's stored order. The list helper finds a
 * tab's RecyclerView by the status argument of its YMyOrderListFragment. The rows helper reads
 * that list's adapter data again on every call, which lets the waitFor conditions see the lists
 * change.
 */
package com.fendetec.ypsk.ui.other;

import static com.fendetec.ypsk.ui.mine.activity.OrderPayTest.back;
import static com.fendetec.ypsk.ui.mine.activity.OrderPayTest.tap;
import static com.fendetec.ypsk.ui.mine.activity.OrderPayTest.text;
import static com.fendetec.ypsk.ui.mine.activity.OrderPayTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YOrderDetailsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YMyOrderListFragment;
import com.fendetec.ypsk.server.Store;
import com.fendetec.ypsk.ui.mine.activity.AddressTest;
import com.fendetec.ypsk.ui.mine.activity.OrderPayTest;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** My orders by status, an order's details, paying an unpaid one again, cancelling and deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MyOrdersTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void ordersAreListedByStatusAndADeletedOneLeavesThem() {
        OrderPayTest.signIn(app, OrderPayTest.WANG);
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        tap(main, R.id.rb_My);
        // The Mine tab's fragment may not be attached yet right after the tab tap, so the lookup
        // on the next line could return null without this wait.
        AppDriver.waitFor("the Mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("MineFragment") != null);
        main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView().findViewById(R.id.tv_My_Order).performClick();
        YMyOrderActivity orders = app.follow(main, YMyOrderActivity.class);
        RecyclerView all = list(orders, "all");
        // All three tabs must be loaded before any row position is read: two orders in all, one of
        // them closed and one waiting for payment.
        AppDriver.waitFor("the orders", () -> rows(all).size() == 2 && rows(list(orders, "cancelled")).size() == 1
                && rows(list(orders, "waitpay")).size() == 1);
        // Row 0 of the all tab is the unpaid order and row 1 the closed one; the steps below
        // depend on that order.
        assertEquals("待付款", ((TextView) AddressTest.row(all, 0).findViewById(R.id.tv_Pay_Type)).getText().toString());
        assertEquals("交易关闭", ((TextView) AddressTest.row(all, 1).findViewById(R.id.tv_Pay_Type)).getText().toString());

        // Opens the closed order, which the server stores under id 2, as the deletion check at the
        // end shows.
        AddressTest.row(all, 1).performClick();
        YOrderDetailsActivity details = app.follow(orders, YOrderDetailsActivity.class);
        AppDriver.waitFor("the order's details", () -> text(details, R.id.tv_Pay_Type).equals("交易关闭"));
        assertEquals("订单编号：YP202404201015002", text(details, R.id.tv_Order_Number));
        assertEquals("¥199元", text(details, R.id.tv_Price));
        assertEquals("-¥100元", text(details, R.id.tv_Favourable_Price));
        tap(details, R.id.tv_Delete_Order);
        // Deleting starts another activity from the details screen; the test waits for that start
        // before going back.
        AppDriver.waitFor("the way back", () -> shadowOf(details).peekNextStartedActivity() != null);
        back(app, details, orders);
        // The deleted order must drop from both the all and the cancelled tabs, leaving only the
        // unpaid one.
        AppDriver.waitFor("the lists without it", () -> rows(all).size() == 1 && rows(list(orders, "cancelled")).isEmpty());
        // Deletion flags the stored order rather than removing it: byId still finds id 2, and its
        // deleted field is true.
        assertTrue(Store.byId(app.server().store().list("orders"), "2").get("deleted").getAsBoolean());
    }

    @Test
    public void anUnpaidOrderIsPaidAgainOrCancelledThenDeleted() {
        OrderPayTest.signIn(app, OrderPayTest.WANG);
        // Launched directly with the tag extra, without going through the Mine tab.
        YMyOrderActivity orders = app.launch(YMyOrderActivity.class, new Intent().putExtra("tag", "待支付"));
        RecyclerView waiting = list(orders, "waitpay");
        AppDriver.waitFor("the unpaid order", () -> rows(waiting).size() == 1);
        // The pay button on the row starts YOrderPayActivity for order 1 with the checkout tag;
        // getNextStartedActivity takes that intent off Robolectric's queue, unlike
        // peekNextStartedActivity.
        AddressTest.row(waiting, 0).findViewById(R.id.tv_Pay_Order).performClick();
        Intent payAgain = shadowOf(orders).getNextStartedActivity();
        assertEquals(YOrderPayActivity.class.getName(), payAgain.getComponent().getClassName());
        assertEquals("结算", payAgain.getStringExtra("tag"));
        assertEquals("1", payAgain.getStringExtra("order_id"));

        // A tap on the row's body instead opens the unpaid-order screen for the same order.
        AddressTest.row(waiting, 0).performClick();
        YUnpaidOrderActivity unpaid = app.follow(orders, YUnpaidOrderActivity.class);
        AppDriver.waitFor("the order", () -> text(unpaid, R.id.tv_Order_Number).equals("订单编号：YP202405060930001"));
        assertEquals("北京市北京市朝阳区建国路88号2单元301", text(unpaid, R.id.tv_Address));
        tap(unpaid, R.id.tv_Pay_Order);
        // Paying from the detail screen passes the same order id as paying from the list.
        assertEquals("1", shadowOf(unpaid).getNextStartedActivity().getStringExtra("order_id"));
        tap(unpaid, R.id.tv_Cancel_Order);
        toast("订单已取消");
        // Back on the list, the cancelled order must leave the waiting tab and join the earlier
        // closed one, so the cancelled tab holds two.
        back(app, unpaid, orders);
        RecyclerView cancelled = list(orders, "cancelled");
        AppDriver.waitFor("the lists", () -> rows(waiting).isEmpty() && rows(cancelled).size() == 2);

        // Row 0 of the cancelled tab is the order just cancelled, as the check on id 1 below
        // shows; its delete button acts from the list without opening details.
        AddressTest.row(cancelled, 0).findViewById(R.id.tv_Delete_Order).performClick();
        AppDriver.waitFor("the list without it", () -> rows(cancelled).size() == 1);
        assertTrue(Store.byId(app.server().store().list("orders"), "1").get("deleted").getAsBoolean());
    }

    @Test
    public void aReloadedOrderCountsDownFromWhatTheServerSaysNow() throws InterruptedException {
        OrderPayTest.signIn(app, OrderPayTest.WANG);
        YMyOrderActivity orders = app.launch(YMyOrderActivity.class, new Intent().putExtra("tag", "待支付"));
        RecyclerView waiting = list(orders, "waitpay");
        AppDriver.waitFor("the unpaid order", () -> rows(waiting).size() == 1);
        Thread.sleep(8000);

        // The order was placed 55 s ago: 29 min 5 s of the half hour are left.
        Store.byId(app.server().store().list("orders"), "1").addProperty("created_at",
                LocalDateTime.now().minusSeconds(55).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // A new intent makes the screen load its orders again, which picks up the rewritten
        // created_at.
        app.newIntent(orders, new Intent());
        AppDriver.waitFor("the reloaded order", () -> rows(waiting).size() == 1);
        TextView countDown = AddressTest.row(waiting, 0).findViewById(R.id.tv_Count_Down);
        // The label shows only whole hours and minutes: 30 min less 55 s is 1745 s, which reads as
        // 0 hours and 29 minutes with the 5 seconds dropped.
        AppDriver.waitFor("the countdown from 29 minutes", () -> countDown.getText().toString().equals("剩余0小时29分"));
    }

    /** The order list on the tab for status. */
    private static RecyclerView list(YMyOrderActivity orders, String status) {
        // Scans every attached fragment; a status with no matching tab fails the test with an
        // AssertionError instead of returning null.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof YMyOrderListFragment && status.equals(f.getArguments().getString("status"))) {
                return f.getView().findViewById(R.id.rv_Order);
            }
        }
        throw new AssertionError("no tab for " + status);
    }

    /**
     * Casts the adapter to the BaseQuickAdapter the order lists use; because it reads the data on
     * each call, it suits the polled conditions of waitFor.
     */
    @SuppressWarnings("unchecked")
    private static List<OrderListBean.DataBean.ListBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<OrderListBean.DataBean.ListBean, ?>) list.getAdapter()).getData();
    }
}
