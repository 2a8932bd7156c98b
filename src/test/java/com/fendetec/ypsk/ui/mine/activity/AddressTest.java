/*
 * Manages a signed-in user's addresses through the profile screen, borrowing tap, text, toast,
 * back and the users WANG and LI from OrderPayTest. A list row is read two ways. rows gives the
 * adapter's beans, for checking data. row gives the laid-out view of a position, for clicking its
 * buttons. The first test edits WANG's second address with the region picker and makes it the
 * default, then deletes the other address. It checks both the reordered list and the store's
 * "addresses". The second test walks the form's checks in their order and confirms that nothing
 * reaches the store.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static com.fendetec.ypsk.ui.mine.activity.OrderPayTest.back;
import static com.fendetec.ypsk.ui.mine.activity.OrderPayTest.tap;
import static com.fendetec.ypsk.ui.mine.activity.OrderPayTest.text;
import static com.fendetec.ypsk.ui.mine.activity.OrderPayTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AddressListBean;
import com.fendetec.ypsk.server.Store;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Manage delivery addresses: edit one with the region picker, make it the default, delete one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AddressTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void anAddressIsEditedMadeTheDefaultAndAnotherDeleted() {
        // WANG starts with two addresses, which the wait below expects.
        Accounts.signIn(app, OrderPayTest.WANG);
        YPersonaInfoActivity profile = Accounts.profile(app);
        tap(profile, R.id.ll_my_address);
        YAddressActivity addresses = app.follow(profile, YAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recycle_view);
        AppDriver.waitFor("the addresses", () -> rows(list).size() == 2);
        // Before any edit, the first row shows its tv_Select view.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_Select).getVisibility());
        // The expected text joins province, city, region and the name field, which holds the
        // street detail.
        assertEquals("上海市上海市浦东新区世纪大道100号", rows(list).get(1).getProvince_name() + rows(list).get(1).getCity_name()
                + rows(list).get(1).getRegion_name() + rows(list).get(1).getName());

        row(list, 1).findViewById(R.id.tv_Edit).performClick();
        YEditAddressActivity edit = app.follow(addresses, YEditAddressActivity.class);
        assertEquals("上海市上海市浦东新区", text(edit, R.id.tv_city));
        fill(edit, "王晓明", "13800138000", "世纪大道200号");
        // Picks the second province and the first city and region. The region_id checked at the
        // end comes from this pick.
        pickRegion(edit, 1, 0, 0);
        ((Switch) edit.findViewById(R.id.st_Default_Address)).setChecked(true);
        tap(edit, R.id.tv_Save);
        // peek waits for the next started screen without taking it off the queue.
        AppDriver.waitFor("the saved address", () -> shadowOf(edit).peekNextStartedActivity() != null);
        toast("修改成功");
        back(app, edit, addresses);
        // Once it is the default, address id 2 moves to position 0.
        AppDriver.waitFor("the new default first", () -> rows(list).get(0).getId() == 2);
        assertEquals("上海市上海市徐汇区世纪大道200号", rows(list).get(0).getProvince_name() + rows(list).get(0).getCity_name()
                + rows(list).get(0).getRegion_name() + rows(list).get(0).getName());
        // The other address loses its default flag.
        assertEquals(0, rows(list).get(1).getIs_default());

        // The delete asks first; the dialog's positive button confirms it.
        row(list, 1).findViewById(R.id.tv_Delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor("the list without it", () -> rows(list).size() == 1);
        // The store's list is what the server kept: one address, id 2, with the picked region.
        JsonArray held = app.server().store().list("addresses");
        assertEquals(1, held.size());
        assertEquals(310104, Store.byId(held, "2").get("region_id").getAsInt());
        assertNull(Store.byId(held, "1"));
    }

    @Test
    public void aFormWithAMistakeIsNotSent() {
        Accounts.signIn(app, OrderPayTest.LI);
        // With state set to 1, the form opens empty for a new address, and its delete button is
        // hidden.
        YEditAddressActivity edit = app.launch(YEditAddressActivity.class, new Intent().putExtra("state", 1));
        assertEquals(View.GONE, edit.findViewById(R.id.tv_Delete).getVisibility());
        tap(edit, R.id.tv_Save);
        toast("请输入收件人姓名");
        // A ten-digit phone is refused. The checks run in this order: name, phone, region, detail.
        fill(edit, "李婷", "1390013900", "");
        tap(edit, R.id.tv_Save);
        toast("请输入正确的手机号码");
        fill(edit, "李婷", "13900139000", "");
        tap(edit, R.id.tv_Save);
        toast("请选择所在地区");
        pickRegion(edit, 0, 0, 2);
        tap(edit, R.id.tv_Save);
        toast("请输入详细地址");
        // After a short idle, no screen has been started and the store still holds its two
        // addresses, so no refused form was saved.
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals(2, app.server().store().list("addresses").size());
    }

    static void fill(YEditAddressActivity edit, String receiver, String phone, String detail) {
        ((EditText) edit.findViewById(R.id.edt_name)).setText(receiver);
        ((EditText) edit.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.edt_address)).setText(detail);
    }

    /** Opens the region picker once the regions are in, turns its three wheels to these places and confirms. */
    static void pickRegion(YEditAddressActivity edit, int province, int city, int region) {
        // Taps again on each retry, because the picker opens only once the regions have loaded.
        AppDriver.waitFor("the region picker", () -> {
            tap(edit, R.id.ll_City);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // all collects the dialog's views depth first, so the wheels come in layout order:
        // province, city, region.
        all(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        Button confirm = null;
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            // The confirm button is found by its label, since it has no id here.
            if (v instanceof Button && ((Button) v).getText().toString().equals("确定")) confirm = (Button) v;
        }
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        wheels.get(2).setValue(region);
        confirm.performClick();
    }

    private static void all(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * The cast assumes the list's adapter is a BaseQuickAdapter of ListBean; any other adapter
     * fails here.
     */
    @SuppressWarnings("unchecked")
    static List<AddressListBean.DataBean.ListBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<AddressListBean.DataBean.ListBean, ?>) list.getAdapter()).getData();
    }

    /** The row at position of list, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        // A row has a view holder only after it is scrolled to and laid out, so the next line
        // waits for one.
        list.scrollToPosition(position);
        AppDriver.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
