/*
 * Checks the question package details screen two ways under Robolectric. A signed-in user reaches
 * it from the new main screen's Test tab, sees the price, subject and paper-type tabs, toggles the
 * favourite three times with the store checked each time, starts an order and, once granted the
 * package, finds the pay button hidden. A tourist launches it directly, switches subject through a
 * popup and is sent to the verification-code login when the order screen gets a 401 answer. The
 * helpers read the 全部 fragment's list, the seeded favourites, the collect icon and view text.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.mine.activity.YLoGoLoginVeriCodeActivity;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.ui.test.Practice;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** Job: a question package from the Test tab: its papers by type, kept as a favourite, bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class QuestionBankDetailsActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aPackageOnTheTestTabShowsItsPapersIsKeptAsFavouriteAndBought() {
        JsonObject user = Practice.signIn(app, Practice.PHONE);
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        main.findViewById(R.id.rb_Information).performClick();
        // The tab's fragment is added by tag after the click, so its view is looked up only once
        // the tag is found.
        AppDriver.waitFor("the Test tab", () -> main.getSupportFragmentManager().findFragmentByTag("MyQuestionBankFragment") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("MyQuestionBankFragment").getView();
        AppDriver.waitFor("the sync volumes", () -> !Practice.items(tab, R.id.rv_Question_List).isEmpty());
        tab.findViewById(R.id.ll_type).performClick();
        // Index 3 of the type dropdown switches the list to packages; the wait checks the first
        // item's type and not just a filled list, since the sync volumes filled it before.
        Practice.pickFromDropdown(3);
        AppDriver.waitFor("the packages", () -> !Practice.items(tab, R.id.rv_Question_List).isEmpty()
                && Practice.items(tab, R.id.rv_Question_List).get(0) instanceof InformationBean.DataBean.ListBean);
        InformationBean.DataBean.ListBean listed = (InformationBean.DataBean.ListBean) Practice.items(tab, R.id.rv_Question_List).get(0);
        // Name, exam count and question count joined so one assert shows all three: 2 exams out of
        // 11 questions.
        assertEquals("行测真题题库包 2/11", listed.getName() + " " + listed.getExam_num() + "/" + listed.getQuestion_num());

        Practice.tapRow(tab.findViewById(R.id.rv_Question_List), 0);
        QuestionBankDetailsActivity details = app.follow(main, QuestionBankDetailsActivity.class);
        // Title and subject are awaited together because they can arrive at different times.
        AppDriver.waitFor("the package", () -> text(details, R.id.tv_Title).length() > 0 && text(details, R.id.tv_Subject_Name).length() > 0);
        assertEquals("共2套试卷", text(details, R.id.tv_Ploidy));
        // Sale price first, then original price.
        assertEquals("¥49 ¥99", text(details, R.id.tv_Price) + " " + text(details, R.id.tv_Original_Price));
        assertEquals("行政职业能力测验", text(details, R.id.tv_Subject_Name));
        SlidingTabLayout tabs = details.findViewById(R.id.tablayout);
        ViewPager pager = details.findViewById(R.id.vp_QuestionBank);
        AppDriver.waitFor("the paper types", () -> pager.getAdapter() != null);
        // Three pages: 全部 plus one per paper type the package has.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("全部 历年真题 模拟试卷", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText() + " " + tabs.getTitleView(2).getText());

        // Kept, let go and kept again: each tap sends the opposite of what the icon shows.
        AppDriver.waitFor("the favourite state", () -> icon(details) == R.mipmap.collect);
        // keep is the state expected after each tap; the icon and the store's favourites are both
        // checked, so a flipped icon without a stored change fails here.
        for (boolean keep : new boolean[]{true, false, true}) {
            Practice.tap(details.findViewById(R.id.tv_Collect));
            AppDriver.waitFor("the favourite icon", () -> icon(details) == (keep ? R.mipmap.not_collect : R.mipmap.collect));
            assertEquals(keep, favourite(user));
        }

        Practice.tap(details.findViewById(R.id.tv_Pay));
        YOrderPayActivity pay = app.follow(details, YOrderPayActivity.class);
        AppDriver.waitFor("the order preview", () -> text(pay, R.id.txt_total_price).equals("¥49"));
        // The package is granted directly instead of being paid for, then the screen is launched
        // again with the same intent so it loads the bought state.
        app.server().store().grant(user, Collections.singletonList("5"));
        QuestionBankDetailsActivity bought = app.launch(QuestionBankDetailsActivity.class, details.getIntent());
        AppDriver.waitFor("the pay button hidden", () -> bought.findViewById(R.id.tv_Pay).getVisibility() == View.GONE);
    }

    @Test
    public void aTouristPicksASubjectForThePapersAndIsSentToLogInToBuy() {
        // Tools.isTourist is a static flag, so it holds for every screen launched after it in this
        // test.
        Tools.isTourist = true;
        QuestionBankDetailsActivity details = app.launch(QuestionBankDetailsActivity.class,
                new Intent().putExtra("classroom_id", "5").putExtra("subject_id", "11"));
        AppDriver.waitFor("the papers", () -> papers(details).size() == 2 && text(details, R.id.tv_Subject_Name).length() > 0);
        // 0 means tv_Collect has no top drawable, so a tourist sees no favourite icon.
        assertEquals(0, icon(details));

        // The papers of another part of the subject: none of the package's are under 判断推理.
        Practice.tap(details.findViewById(R.id.tv_Cut));
        // The subject picker is a popup window, reached as the application's latest popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 2 of the picker is 判断推理, as the next assert checks.
        Practice.tapRow(picker.findViewById(R.id.rv_Subject_List), 2);
        assertEquals("判断推理", text(details, R.id.tv_Subject_Name));
        AppDriver.waitFor("the papers of 判断推理", () -> papers(details).isEmpty());

        Practice.tap(details.findViewById(R.id.tv_Pay));
        YOrderPayActivity pay = app.follow(details, YOrderPayActivity.class);
        // The order screen finishes itself on the 401 answer and starts login with tokenExpire
        // set.
        AppDriver.waitFor("the 401 answer", pay::isFinishing);
        Intent login = shadowOf(pay).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("tokenExpire", false));
    }

    /** The papers on the 全部 tab. */
    private static List<?> papers(QuestionBankDetailsActivity details) {
        // The 全部 page's fragment is the one whose arguments carry no type_id; fragments without a
        // view yet are passed over.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments().getString("type_id") == null) return Practice.items(f.getView(), R.id.rv_QuestionBankDetails);
        }
        // Empty while no such fragment has its view, so waits keep polling.
        return Collections.emptyList();
    }

    private boolean favourite(JsonObject user) {
        // Scans the favorites array in the store's practice seed for a row with item_type 4,
        // item_id 5 and this user's id, comparing all three as strings; true on the first match.
        for (JsonElement f : app.server().store().seed("practice").getAsJsonObject().getAsJsonArray("favorites")) {
            JsonObject kept = f.getAsJsonObject();
            if (kept.get("item_type").getAsString().equals("4") && kept.get("item_id").getAsString().equals("5")
                    && kept.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The picture above tv_Collect; a package kept as favourite shows not_collect. */
    private static int icon(QuestionBankDetailsActivity details) {
        // Index 1 of getCompoundDrawables is the top drawable; its Robolectric shadow reports the
        // resource it was created from.
        Drawable top = ((TextView) details.findViewById(R.id.tv_Collect)).getCompoundDrawables()[1];
        // 0 when there is no top drawable, which the tourist check expects.
        return top == null ? 0 : shadowOf(top).getCreatedFromResId();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
