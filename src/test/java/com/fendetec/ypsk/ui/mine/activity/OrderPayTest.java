/*
 * Buys classrooms through the order screen and checks the store's order before and after the
 * payment provider answers. Each test signs in through signIn. It opens the order screen either
 * with a goods list from buy or with an existing order id, then chooses a payment way with tap,
 * which runs the main looper after each click. WeChat's answer reaches WXPayEntryActivity through
 * the SDK via weChatAnswers, while Alipay's paid result is handed straight to the screen's
 * presenter. In both cases the store's trade state, not the provider's answer, decides whether the
 * order turns paid.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodListBean;
import com.fendetec.ypsk.app.shikeweilai.presenter.OrderPayActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.server.Store;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.other.YMyOrderActivity;
import com.fendetec.ypsk.ui.other.YPayCompleteActivity;
import com.fendetec.ypsk.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Confirm an order and pay it with WeChat or Alipay; the server marks it paid only when the provider has it paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OrderPayTest {

    public static final String WANG = "13800138000";
    /**
     * This account has no address yet, so its order screen offers to add one.
     */
    public static final String LI = "13900139000";
    /** What the app says when the WeChat SDK finds no WeChat to pay with. */
    static final String NO_WECHAT = "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本";

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void permissions() {
        // Granted to the application before each test, so every check the screens make for these
        // permissions finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aCourseBoughtWithWeChatIsPaidOnceWeChatHasItPaid() {
        JsonObject user = signIn(app, WANG);
        YOrderPayActivity pay = app.launch(YOrderPayActivity.class, buy("1"));
        TextView name = pay.findViewById(R.id.txt_name);
        AppDriver.waitFor("the order preview", () -> name.getText().length() > 0);
        assertEquals("北京市北京市朝阳区建国路88号2单元301", text(pay, R.id.txt_address));
        assertEquals("¥199", text(pay, R.id.txt_total_price));

        tap(pay, R.id.txt_topay);
        // The SDK finds no WeChat, so the app shows this prompt, yet the order has already been
        // created in the store and is still waitpay.
        toast(NO_WECHAT);
        JsonObject order = lastOrder(app.server().store());
        assertEquals("waitpay", order.get("paid_status").getAsString());
        assertEquals("北京市北京市朝阳区建国路88号2单元301", order.get("address").getAsString());

        // The trade is paid at the provider first; only then can the server's check behind
        // WXPayEntryActivity confirm it.
        assertTrue(app.server().store().payTrade(order.get("out_trade_no").getAsString()));
        WXPayEntryActivity entry = app.launch(WXPayEntryActivity.class, weChatAnswers(pay, BaseResp.ErrCode.ERR_OK));
        AppDriver.waitFor("the server's confirmation", () -> shadowOf(entry).peekNextStartedActivity() != null);
        YPayCompleteActivity complete = app.follow(entry, YPayCompleteActivity.class);
        assertEquals("订单编号：" + order.get("out_trade_no").getAsString(), text(complete, R.id.tv_OrderNumber));
        assertEquals("¥199", text(complete, R.id.tv_Money));
        // order was read before payment and isn't read again, so this check passes only if the
        // store changes the object it returned.
        assertEquals("paid", order.get("paid_status").getAsString());
        assertTrue(app.server().store().owns(user, "1"));
    }

    @Test
    public void anOrderNeedsAnAddressAndAnUnpaidAlipayLeadsToMyOrders() {
        signIn(app, LI);
        YOrderPayActivity pay = app.launch(YOrderPayActivity.class, buy("5"));
        AppDriver.waitFor("the order preview", () -> text(pay, R.id.txt_total_price).equals("¥49"));
        // With no address, the add-address link is visible and paying is refused until an address
        // is chosen.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_add_new_address).getVisibility());
        tap(pay, R.id.ll_aliPay);
        tap(pay, R.id.txt_topay);
        toast("请先添加收货地址");

        tap(pay, R.id.tv_add_new_address);
        YAddressActivity addresses = app.follow(pay, YAddressActivity.class);
        tap(addresses, R.id.ll_add);
        YEditAddressActivity edit = app.follow(addresses, YEditAddressActivity.class);
        AddressTest.fill(edit, "李婷", "13900139000", "学院路20号");
        AddressTest.pickRegion(edit, 0, 0, 2);
        assertEquals("北京市北京市海淀区", text(edit, R.id.tv_city));
        tap(edit, R.id.tv_Save);
        // Saving starts the address list again; back hands that start to the open list, which then
        // shows the new address.
        AppDriver.waitFor("the saved address", () -> shadowOf(edit).peekNextStartedActivity() != null);
        back(app, edit, addresses);
        RecyclerView list = addresses.findViewById(R.id.recycle_view);
        AppDriver.waitFor("the new address", () -> AddressTest.rows(list).size() == 1);
        // Choosing the row starts the order screen again; back hands it to the open order screen,
        // which then shows the chosen name and address.
        AddressTest.row(list, 0).performClick();
        back(app, addresses, pay);
        assertEquals("李婷", text(pay, R.id.txt_name));
        assertEquals("北京市北京市海淀区学院路20号", text(pay, R.id.txt_address));

        tap(pay, R.id.txt_topay);
        // The served Alipay SDK doesn't complete payment, so the app reports a cancel and starts
        // my orders and then the main screen, in that order.
        toast("订单支付取消");
        assertEquals(YMyOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(YMainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = lastOrder(app.server().store());
        assertEquals("2", order.get("user_id").getAsString());
        assertEquals("ALI_PAY", order.get("pay_type").getAsString());
        assertEquals("waitpay", order.get("paid_status").getAsString());
        assertEquals("北京市北京市海淀区学院路20号", order.get("address").getAsString());
    }

    @Test
    public void alipaysPaidResultIsConfirmedByAppReturn() {
        JsonObject user = signIn(app, WANG);
        // The tag with an order_id reopens order 1, which already exists in the store, instead of
        // building an order from goods.
        YOrderPayActivity pay = app.launch(YOrderPayActivity.class, new Intent().putExtra("tag", "结算").putExtra("order_id", "1"));
        AppDriver.waitFor("the order", () -> text(pay, R.id.txt_total_price).equals("¥149"));
        assertEquals("北京市北京市朝阳区建国路88号2单元301", text(pay, R.id.txt_address));
        tap(pay, R.id.ll_aliPay);
        tap(pay, R.id.txt_topay);
        toast("订单支付取消");
        // The cancel started my orders and the main screen; clearing those starts keeps the wait
        // below from being met by them.
        shadowOf(pay).clearNextStartedActivities();

        // Alipay's part for a payer who pays: the served SDK can't be made to, so the test pays
        // the trade at Alipay and hands the screen's presenter Alipay's result, as the screen does
        // with PayTask's answer 9000.
        Store store = app.server().store();
        assertTrue(store.payTrade("YP202405060930001"));
        JsonObject response = new JsonObject();
        response.addProperty("code", "10000");
        response.addProperty("out_trade_no", "YP202405060930001");
        response.addProperty("total_amount", "149.00");
        JsonObject result = new JsonObject();
        result.add("alipay_trade_app_pay_response", response);
        // The presenter gets the result JSON in the shape shown above, and the server then
        // confirms it against the trade paid in the store.
        new OrderPayActivityPresenter(pay).onPayResultData(result.toString(), pay);
        AppDriver.waitFor("the server's confirmation", () -> shadowOf(pay).peekNextStartedActivity() != null);
        YPayCompleteActivity complete = app.follow(pay, YPayCompleteActivity.class);
        assertEquals("订单编号：YP202405060930001", text(complete, R.id.tv_OrderNumber));
        assertEquals("¥149", text(complete, R.id.tv_Money));
        assertEquals("paid", Store.byId(store.list("orders"), "1").get("paid_status").getAsString());
        // Order 1 covers classroom 3, which the user owns once the order is paid.
        assertTrue(store.owns(user, "3"));
    }

    @Test
    public void weChatsAnswerWithoutAPaymentIsRefusedAndACancelLeadsToMyOrders() {
        signIn(app, WANG);
        YOrderPayActivity pay = app.launch(YOrderPayActivity.class, new Intent().putExtra("tag", "结算").putExtra("order_id", "1"));
        AppDriver.waitFor("the order", () -> text(pay, R.id.txt_total_price).equals("¥149"));
        tap(pay, R.id.ll_UnionPay);
        tap(pay, R.id.txt_topay);
        toast("暂不支持该支付方式");
        tap(pay, R.id.ll_WxPay);
        tap(pay, R.id.txt_topay);
        toast(NO_WECHAT);

        // An ERR_OK from WeChat is not enough while the store's trade is unpaid: the app says the
        // order is unpaid, starts nothing and leaves it waitpay.
        WXPayEntryActivity paid = app.launch(WXPayEntryActivity.class, weChatAnswers(pay, BaseResp.ErrCode.ERR_OK));
        toast("订单未支付");
        assertNull(shadowOf(paid).getNextStartedActivity());
        JsonObject order = Store.byId(app.server().store().list("orders"), "1");
        assertEquals("waitpay", order.get("paid_status").getAsString());

        // A user cancel shows the interruption toast, starts my orders and then the main screen,
        // and finishes the entry screen.
        WXPayEntryActivity cancelled = app.launch(WXPayEntryActivity.class, weChatAnswers(pay, BaseResp.ErrCode.ERR_USER_CANCEL));
        toast("支付中断");
        assertEquals(YMyOrderActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertEquals(YMainActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cancelled.isFinishing());
        assertEquals("waitpay", order.get("paid_status").getAsString());
    }

    /** The goods_list a course's buy button hands the order screen. */
    static Intent buy(String classroomId) {
        // Only the classroom id is set on the single goods entry; the list travels as Gson JSON
        // under goods_list.
        GoodListBean.GoodsListBean goods = new GoodListBean.GoodsListBean();
        goods.setClassroom_id(Integer.parseInt(classroomId));
        GoodListBean list = new GoodListBean();
        list.setGoods_list(Collections.singletonList(goods));
        return new Intent().putExtra("goods_list", new Gson().toJson(list));
    }

    /** WeChat's part: hands a pay response to the app's WXPayEntryActivity as WeChat does; the intent it starts. */
    public static Intent weChatAnswers(Activity from, int errCode) {
        // The pay response and token key go into the bundle the SDK sends, and MMessageActV2.send
        // starts the named activity from the given screen. Robolectric only records that start, so
        // the returned intent is the one the tests launch WXPayEntryActivity with.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + Tools.APPID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(from, args));
        return shadowOf(from).getNextStartedActivity();
    }

    /** The state a login leaves (Accounts.signIn); the user with phone as the server holds it. */
    public static JsonObject signIn(AppDriver app, String phone) {
        Accounts.signIn(app, phone);
        // After the sign-in, the user is read back from the store by phone.
        return app.server().store().userByPhone(phone);
    }

    static JsonObject lastOrder(Store store) {
        JsonElement last = null;
        // Keeps the last element of the store's order list, which the tests take as the order just
        // created; with no orders, last stays null and getAsJsonObject throws a
        // NullPointerException.
        for (JsonElement e : store.list("orders")) last = e;
        return last.getAsJsonObject();
    }

    /** Taps the view with id on screen; ButterKnife takes the next tap only once the main looper has run. */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the screen from started last to the open screen to, as CLEAR_TOP | SINGLE_TOP brings it back. */
    public static void back(AppDriver app, Activity from, Activity to) {
        // Takes what the from screen started, checks that it targets the class of the screen named
        // to, and then delivers it as a new intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getClass().getName(), next.getComponent().getClassName());
        app.newIntent(to, next);
    }

    public static void toast(String text) {
        // Waits through Accounts.toasted, the helper the login tests use.
        Accounts.toasted(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
