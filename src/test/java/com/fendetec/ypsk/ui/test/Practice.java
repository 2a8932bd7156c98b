package com.fendetec.ypsk.ui.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MultipleChoiceLayout;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.YSingleChoiceLayout;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.server.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What the question-bank tests share: a signed-in user, list items, taps on rows and dropdowns, answers on a paper. */
public final class Practice {

    /** 13800138000, who has a handed-in paper and a favourite question in seed/practice.json. */
    public static final String PHONE = "13800138000";

    private Practice() {
    }

    /** The state a login leaves for this run (the token is not saved): not a tourist, the user's id and token. */
    public static JsonObject signIn(AppDriver app, String phone) {
        JsonObject user = app.server().store().userByPhone(phone);
        Tools.TOKEN = app.server().store().signIn(user);
        Tools.isTourist = false;
        Tools.userBean.setUser_id(user.get("user_id").getAsString());
        return user;
    }

    /** Taps view and lets the main looper run, as ButterKnife's clicks take one tap a frame. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the server's answer to GET path back 300 ms when its param is value, as a slow network would. */
    @SuppressWarnings("unchecked")
    public static void answerSlowly(AppDriver app, String path, String param, String value) throws ReflectiveOperationException {
        Field routes = StandInServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StandInServer.Route answer = ((Map<String, StandInServer.Route>) routes.get(app.server())).get("GET " + path);
        app.server().get(path, call -> {
            if (value.equals(call.param(param))) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return answer.answer(call);
        });
    }

    /** The items of the list with id in view; none while it has no adapter. */
    public static List<?> items(View view, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view.findViewById(id)).getAdapter();
        return adapter == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) adapter).getData();
    }

    /** Taps the sections 第一节 and 第二节 of list before either answers: each unfolds with its own paper. */
    @SuppressWarnings("unchecked")
    public static void tapBothSections(RecyclerView list) {
        List<SectionBean.DataBean.ListBean> rows = (List<SectionBean.DataBean.ListBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        tapRow(list, 0);
        tapRow(list, 1);
        AppDriver.waitFor("both sections' papers", () -> rows.get(0).getData() != null && rows.get(1).getData() != null);
        assertEquals("逻辑填空练习", rows.get(0).getData().get(0).getName());
        assertEquals("片段阅读练习", rows.get(1).getData().get(0).getName());
    }

    /** Lays the list out as a 1080 x 1920 screen would and taps the row at position. */
    public static View tapRow(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) throw new AssertionError("no row " + position + " on screen");
        row.itemView.performClick();
        return row.itemView;
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    /** Picks the entry at position in the dropdown list that opened last. */
    public static void pickFromDropdown(int position) {
        View content = latestPopup().getContentView();
        tapRow(content.findViewById(R.id.recycle_droplist), position);
        AppDriver.waitFor("the dropdown to close", () -> !latestPopup().isShowing());
    }

    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first view under root, depth first, whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the option labelled label of question, as a user does, once the last tap is half a second old. */
    public static void choose(View question, String label) throws InterruptedException {
        ViewGroup options = question.findViewById(R.id.ll_Choice);
        Thread.sleep(510);
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i);
            if (withText(option, label) != null) {
                View row = option instanceof YSingleChoiceLayout ? ((YSingleChoiceLayout) option).getTopic()
                        : ((MultipleChoiceLayout) option).getTopic();
                row.performClick();
                AppDriver.idleFor(Duration.ofMillis(500));
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    /** The view of the question on page of an exam screen, brought on screen. */
    public static View page(Activity exam, int page) {
        RecyclerView pager = exam.findViewById(R.id.rv_ViewPager);
        pager.scrollToPosition(page);
        AppDriver.idleFor(Duration.ofMillis(100));
        return pager.findViewHolderForAdapterPosition(page).itemView;
    }

    /** The questions an exam screen shows. */
    @SuppressWarnings("unchecked")
    public static List<AllPaperTitleBean.Topic> topics(Activity exam) {
        return (List<AllPaperTitleBean.Topic>) items(exam.getWindow().getDecorView(), R.id.rv_ViewPager);
    }

    /** The attempt the server opened last. */
    public static JsonObject lastLog(AppDriver app) {
        JsonArray logs = app.server().store().seed("practice").getAsJsonObject().getAsJsonArray("logs");
        return logs.get(logs.size() - 1).getAsJsonObject();
    }
}
