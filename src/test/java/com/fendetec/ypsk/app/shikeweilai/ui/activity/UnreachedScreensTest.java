/*
 * Launches screens directly under Robolectric, each with the extras it reads, and checks what each
 * does on its own: invitations, the book store's three-level subject filter, teacher rankings and
 * followed teachers, section practice, attempt search, password and phone changes by texted code,
 * address picking, the guide's last page, a set of screens that start nothing, and email editing.
 * Tests that need a user sign in first; the rest set a saved value or the tourist flag. Each waits
 * for the list or text the server's data should produce, then checks the next started intent or
 * the store. items(), fragments() and teachers() read adapter items from the window or from
 * fragments, and OrderPayTest's text, tap and toast helpers are shared.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AddressListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InvitationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.RankingTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.RankingTeacherFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.mine.activity.OrderPayTest;
import com.fendetec.ypsk.ui.mine.activity.YLoginActivity;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;
import com.fendetec.ypsk.ui.test.Practice;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Jobs of the screens that nothing in the program starts and the host starts directly, with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UnreachedScreensTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void invitationsShowTheInviteesAndTheTotals() {
        Practice.signIn(app, OrderPayTest.WANG);
        InvitationActivity invitations = app.launch(InvitationActivity.class, new Intent());
        // The totals are awaited as text: 1人 enrolled and 40 points.
        AppDriver.waitFor("the totals", () -> OrderPayTest.text(invitations, R.id.tv_Enrollment).equals("1人"));
        assertEquals("40", OrderPayTest.text(invitations, R.id.tv_Integral_Number));
        // The invitee list is awaited on its own rather than assumed ready with the totals.
        AppDriver.waitFor("the invitees", () -> items(invitations, R.id.rv_Enrollment).size() == 2);
        // Row 0 is the newest invitation; nickname, invite type and creation time are joined for
        // one assert.
        InvitationBean.DataBean.ListBean newest = (InvitationBean.DataBean.ListBean) items(invitations, R.id.rv_Enrollment).get(0);
        assertEquals("备考的小李 1 2024-03-15 09:05:00", newest.getInviteeUser().getNickname() + " " + newest.getInvite_type() + " " + newest.getCreated_at());
    }

    @Test
    public void theBookStoreNarrowsItsGoodsBySubject() {
        // No sign-in: the book store lists goods without a user.
        BookStoreActivity store = app.launch(BookStoreActivity.class, new Intent());
        // The first subject is preselected with its three goods.
        AppDriver.waitFor("the first subject's goods", () -> items(store, R.id.rv_Book_Store).size() == 3);
        assertEquals("公务员考试", OrderPayTest.text(store, R.id.tv_Subject_Name));
        // The second-level dropdown: index 2 narrows the list to 申论's one item.
        OrderPayTest.tap(store, R.id.tv_Subject_Item_Name);
        Practice.pickFromDropdown(2);
        AppDriver.waitFor("申论's goods", () -> items(store, R.id.rv_Book_Store).size() == 1);
        assertEquals("申论范文精选", ((GoodsBean.DataBean.ListBean) items(store, R.id.rv_Book_Store).get(0)).getName());
        // Index 1 of the top-level dropdown switches to the other subject and its one item.
        OrderPayTest.tap(store, R.id.tv_Subject_Name);
        Practice.pickFromDropdown(1);
        AppDriver.waitFor("the other subject's goods", () -> OrderPayTest.text(store, R.id.tv_Subject_Name).equals("教师资格证")
                && items(store, R.id.rv_Book_Store).size() == 1);
        assertEquals("综合素质历年真题", ((GoodsBean.DataBean.ListBean) items(store, R.id.rv_Book_Store).get(0)).getName());
    }

    @Test
    public void allAtTheSecondAndThirdLevelStillListsTheSubjectsGoods() {
        BookStoreActivity store = app.launch(BookStoreActivity.class, new Intent());
        AppDriver.waitFor("the first subject's goods", () -> items(store, R.id.rv_Book_Store).size() == 3);
        // 全部 at index 0 on the second level, then on the third, means no narrowing, so all three
        // goods of the subject come back.
        OrderPayTest.tap(store, R.id.tv_Subject_Item_Name);
        Practice.pickFromDropdown(0);
        OrderPayTest.tap(store, R.id.tv_Subject_Item2_Name);
        Practice.pickFromDropdown(0);
        AppDriver.waitFor("the whole subject's goods", () -> items(store, R.id.rv_Book_Store).size() == 3);
        // A third-level pick is dropped with a new first-level one.
        OrderPayTest.tap(store, R.id.tv_Subject_Item_Name);
        Practice.pickFromDropdown(2);
        OrderPayTest.tap(store, R.id.tv_Subject_Item2_Name);
        // Index 1 at the third level is 归纳概括, as asserted.
        Practice.pickFromDropdown(1);
        assertEquals("归纳概括", OrderPayTest.text(store, R.id.tv_Subject_Item2_Name));
        OrderPayTest.tap(store, R.id.tv_Subject_Name);
        Practice.pickFromDropdown(1);
        // The other subject's one item must show, not a list still filtered by the old 归纳概括 pick.
        AppDriver.waitFor("the other subject's goods", () -> items(store, R.id.rv_Book_Store).size() == 1);
        assertEquals("全部", OrderPayTest.text(store, R.id.tv_Subject_Item2_Name));
    }

    @Test
    public void teachersRankByFansAndTheFollowedOnesOpenTheirPage() {
        JsonObject user = Practice.signIn(app, OrderPayTest.WANG);
        TopRankingTeacherActivity ranking = app.launch(TopRankingTeacherActivity.class, new Intent());
        // Each subject's ranking is its own fragment; index 0 is the first subject, ranked by fans
        // so 王明 leads.
        AppDriver.waitFor("the first subject's teachers", () -> teachers(ranking, 0).size() == 2);
        assertEquals("王明", teachers(ranking, 0).get(0).getName());
        // teachers() returns an empty list until a second ranking fragment exists, so the wait
        // below also covers its creation.
        Practice.tapRow(ranking.findViewById(R.id.rv_Subject), 1);
        AppDriver.waitFor("the second subject's teachers", () -> teachers(ranking, 1).size() == 1);
        assertEquals("陈静", teachers(ranking, 1).get(0).getName());

        // Adds teacher 2 to the user's follows directly in the store; the followed screen must
        // then list that teacher, 李华.
        app.server().store().follows(user).add("2");
        AttentionTeacherActivity followed = app.launch(AttentionTeacherActivity.class, new Intent());
        AppDriver.waitFor("the followed teacher", () -> teachers(followed, 0).size() == 1);
        assertEquals("李华", teachers(followed, 0).get(0).getName());
        // The followed row starts the teacher page with the same id.
        Practice.tapRow(fragments(followed).get(0).getView().findViewById(R.id.rv_Teacher), 0);
        assertEquals("2", shadowOf(followed).getNextStartedActivity().getStringExtra("teacher_id"));
    }

    @Test
    public void aSectionsPaperOpensTheQuiz() {
        Practice.signIn(app, OrderPayTest.WANG);
        // Here subject_id and type_id are int extras, unlike the string extras the older question
        // list takes.
        DailyPracticeActivity practice = app.launch(DailyPracticeActivity.class, new Intent().putExtra("subject_id", 11).putExtra("type_id", 4));
        AppDriver.waitFor("the sections", () -> items(practice, R.id.recycle_view).size() == 2);
        // The dropdown label shows the first section's name.
        assertEquals("言语理解与表达", OrderPayTest.text(practice, R.id.btn_drop_a));
        RecyclerView sections = practice.findViewById(R.id.recycle_view);
        Practice.tapRow(sections, 0);
        // The section's papers render in a RecyclerView nested in row 0, so the outer list is laid
        // out on each poll before the inner one is read.
        AppDriver.waitFor("the section's papers", () -> {
            Practice.layOut(sections);
            return Practice.items(sections.findViewHolderForAdapterPosition(0).itemView, R.id.rv_Section).size() == 1;
        });
        RecyclerView papers = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_Section);
        // Laying out the nested list gives it a view holder at position 0 to click.
        Practice.layOut(papers);
        papers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Begin).performClick();
        // peek leaves the intent in place for the get below.
        AppDriver.waitFor("the quiz", () -> shadowOf(practice).peekNextStartedActivity() != null);
        Intent quiz = shadowOf(practice).getNextStartedActivity();
        assertEquals(YWebActivity.class.getName(), quiz.getComponent().getClassName());
        JsonObject attempt = Practice.lastLog(app);
        // Begin creates an attempt log; the quiz URL carries q=3, that log's id as c and
        // Tools.TOKEN as tk.
        assertTrue(quiz.getStringExtra("url").contains("?q=3&c=" + attempt.get("id").getAsString() + "&tk=" + Tools.TOKEN));
    }

    @Test
    public void twoSectionsTappedBeforeEitherAnswersEachGetTheirOwnPapers() throws ReflectiveOperationException {
        Practice.signIn(app, OrderPayTest.WANG);
        // Holds back the answer for section 101 so both section taps land before it arrives.
        Practice.answerSlowly(app, "/mv1/section/view", "section_id", "101");
        DailyPracticeActivity practice = app.launch(DailyPracticeActivity.class, new Intent().putExtra("subject_id", 11).putExtra("type_id", 4));
        AppDriver.waitFor("the sections", () -> items(practice, R.id.recycle_view).size() == 2);
        // Does both taps and holds this test's checks.
        Practice.tapBothSections(practice.findViewById(R.id.recycle_view));
    }

    @Test
    public void theAttemptsListIsSearchedAndAnAttemptReopens() {
        Practice.signIn(app, OrderPayTest.WANG);
        // The type extra 0 selects which attempts are listed; two are expected.
        MyQuestionItemActivity attempts = app.launch(MyQuestionItemActivity.class, new Intent().putExtra("type", 0));
        AppDriver.waitFor("the attempts", () -> items(attempts, R.id.recycle_view).size() == 2);
        EditText search = attempts.findViewById(R.id.et_Search);
        search.setText("模拟");
        // Searching 模拟 by the keyboard's search key leaves one attempt, the mock paper's.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor("the found attempt", () -> items(attempts, R.id.recycle_view).size() == 1);
        TakeNotesBean.DataBean.ListBean found = (TakeNotesBean.DataBean.ListBean) items(attempts, R.id.recycle_view).get(0);
        assertEquals("行测模拟卷（一）", found.getExam().getName());
        RecyclerView list = attempts.findViewById(R.id.recycle_view);
        Practice.layOut(list);
        // txt_btn_b reopens the found attempt; the URL's c parameter must be that attempt's id.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_btn_b).performClick();
        assertTrue(shadowOf(attempts).getNextStartedActivity().getStringExtra("url").contains("c=" + found.getId() + "&tk="));
    }

    @Test
    public void aPasswordIsChangedWithTheTextedCode() {
        // No sign-in: the screen takes the phone from this saved value and shows it in the tip
        // with four middle digits starred.
        Tools.SPUtilsSave("userPhone", OrderPayTest.LI);
        ChangePasswordActivity change = app.launch(ChangePasswordActivity.class, new Intent());
        assertEquals("为保账号安全，须短信验证139****9000", OrderPayTest.text(change, R.id.tv_Tip));
        OrderPayTest.tap(change, R.id.tv_Send_Code);
        // The store records the code sent to this phone under the purpose forget.
        AppDriver.waitFor("the code", () -> app.server().store().sentCode(OrderPayTest.LI, "forget") != null);
        ((EditText) change.findViewById(R.id.et_Code)).setText("123");
        // A three-digit code is refused with a toast asking for six digits.
        OrderPayTest.tap(change, R.id.tv_Confirm);
        OrderPayTest.toast("请输入6位数的验证码");
        ((EditText) change.findViewById(R.id.et_Code)).setText(app.server().store().sentCode(OrderPayTest.LI, "forget"));
        ((EditText) change.findViewById(R.id.et_edtPasswordA)).setText("new12345");
        ((EditText) change.findViewById(R.id.et_edtPasswordB)).setText("new12345");
        // With the sent code and two matching new passwords the change goes through and the login
        // screen starts.
        OrderPayTest.tap(change, R.id.tv_Confirm);
        AppDriver.waitFor("the login screen", () -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(YLoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The store holds the new password for the same phone.
        assertEquals("new12345", app.server().store().userByPhone(OrderPayTest.LI).get("password").getAsString());
    }

    @Test
    public void theBoundPhoneIsChangedWithTheTextedCode() {
        Practice.signIn(app, OrderPayTest.LI);
        // The current number shown in tv_User_Phone comes from this saved value.
        Tools.SPUtilsSave("userPhone", OrderPayTest.LI);
        ChangeChangeBindingPhoneActivity change = app.launch(ChangeChangeBindingPhoneActivity.class, new Intent());
        assertEquals("当前手机号为：" + OrderPayTest.LI, OrderPayTest.text(change, R.id.tv_User_Phone));
        ((EditText) change.findViewById(R.id.et_Phone)).setText("1370013700");
        // A ten-digit number is refused by the phone check.
        OrderPayTest.tap(change, R.id.tv_Send_Code);
        OrderPayTest.toast("请输入正确的手机号");
        ((EditText) change.findViewById(R.id.et_Phone)).setText("13700137000");
        OrderPayTest.tap(change, R.id.tv_Send_Code);
        // Codes for a new binding are kept under the purpose other.
        AppDriver.waitFor("the code", () -> app.server().store().sentCode("13700137000", "other") != null);
        ((EditText) change.findViewById(R.id.et_Code)).setText(app.server().store().sentCode("13700137000", "other"));
        OrderPayTest.tap(change, R.id.tv_Affirm);
        OrderPayTest.toast("修改成功");
        // Finding the same user by the new number shows the binding moved.
        assertEquals("李婷", app.server().store().userByPhone("13700137000").get("realname").getAsString());
    }

    @Test
    public void anAddressIsDeletedAndOneIsPickedForTheOrder() {
        Practice.signIn(app, OrderPayTest.WANG);
        // The tag 订单结算 puts the screen in picking mode, where a row tap hands the address to the
        // order screen.
        AddressActivity addresses = app.launch(AddressActivity.class, new Intent().putExtra("tag", "订单结算"));
        AppDriver.waitFor("the addresses", () -> items(addresses, R.id.recycle_view).size() == 2);
        RecyclerView list = addresses.findViewById(R.id.recycle_view);
        Practice.layOut(list);
        // Deleting row 0 removes it from both the list and the store's addresses.
        Practice.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Delete));
        AppDriver.waitFor("the list without it", () -> items(addresses, R.id.recycle_view).size() == 1);
        assertEquals(1, app.server().store().list("addresses").size());
        AddressListBean.DataBean.ListBean left = (AddressListBean.DataBean.ListBean) items(addresses, R.id.recycle_view).get(0);
        Practice.tapRow(list, 0);
        Intent picked = shadowOf(addresses).getNextStartedActivity();
        assertEquals(YOrderPayActivity.class.getName(), picked.getComponent().getClassName());
        // The order screen receives the remaining address's id as an int extra.
        assertEquals(left.getId(), picked.getIntExtra("address_id", 0));
    }

    @Test
    public void theGuidesLastPageEntersAsATourist() {
        // Starts as not a tourist so the final assert shows the guide set the flag.
        Tools.isTourist = false;
        GuideActivity guide = app.launch(GuideActivity.class, new Intent());
        ViewPager pages = guide.findViewById(R.id.vp_Guide);
        pages.setCurrentItem(2);
        // The jump to the third page is made at once; the wait lets the pager create its page
        // views.
        AppDriver.waitFor("the last page", () -> pages.getChildCount() > 0);
        // Index 2 of the fragments is taken as the third page, so this relies on the manager
        // holding them in page order.
        View last = fragments(guide).get(2).getView();
        // The enter button is visible on the last page.
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_Enter).getVisibility());
        Practice.tap(last.findViewById(R.id.tv_Enter));
        assertEquals(YMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Tools.isTourist);
    }

    @Test
    public void screensWithNoJobOfTheirOwnOpen() {
        Practice.signIn(app, OrderPayTest.WANG);
        // Every screen gets the same article_id extra; the check is only that opening one starts
        // nothing else.
        Class<?>[] screens = {MessageActivity.class, PushActivity.class, MineFeedBackActivity.class, PracticeTestActivity.class,
                TestResultActivity.class, ReadingRecordActivity.class, NewsDetailsActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity open = app.launch((Class<? extends Activity>) screen, new Intent().putExtra("article_id", "1"));
            // The class name labels a failure with the screen that started something.
            assertNull(screen.getSimpleName(), shadowOf(open).getNextStartedActivity());
        }
    }

    @Test
    public void anEditedEmailIsCheckedAndHandedBack() {
        // No sign-in needed: the tag 邮箱 makes the screen edit an email and use that word as its
        // title.
        ChangeUserInfoActivity info = app.launch(ChangeUserInfoActivity.class, new Intent().putExtra("tag", "邮箱"));
        assertEquals("邮箱", OrderPayTest.text(info, R.id.tv_Title));
        // An empty field is refused first, before the format is checked.
        OrderPayTest.tap(info, R.id.tv_Confirm);
        OrderPayTest.toast("请输入需要修改的内容");
        ((EditText) info.findViewById(R.id.et_Info)).setText("li.ting@mail");
        // An address without a dotted domain part fails the format check.
        OrderPayTest.tap(info, R.id.tv_Confirm);
        OrderPayTest.toast("邮箱格式错误");
        // A refused entry starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
        ((EditText) info.findViewById(R.id.et_Info)).setText("li.ting@mail.example");
        OrderPayTest.tap(info, R.id.tv_Confirm);
        // A valid email is handed back by starting the profile with it as data, and the edit
        // screen finishes.
        Intent back = shadowOf(info).getNextStartedActivity();
        assertEquals(PersonaInfoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("li.ting@mail.example", back.getStringExtra("data"));
        assertTrue(info.isFinishing());
    }

    private static List<?> items(Activity screen, int id) {
        // Adapter items of the list with this id, looked up anywhere in the screen's window.
        return Practice.items(screen.getWindow().getDecorView(), id);
    }

    private static List<Fragment> fragments(androidx.fragment.app.FragmentActivity screen) {
        // A new list of the manager's fragments, so callers can index and filter it.
        return new ArrayList<>(screen.getSupportFragmentManager().getFragments());
    }

    /**
     * Reads the rows of the subject-th ranking fragment in fragment-manager order, returning an
     * empty list while there are not that many yet so waits can poll before the fragment exists;
     * the unchecked cast takes the rows as ranking beans.
     */
    @SuppressWarnings("unchecked")
    private static List<RankingTeacherBean.DataBean.ListBean> teachers(androidx.fragment.app.FragmentActivity screen, int subject) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : fragments(screen)) if (f instanceof RankingTeacherFragment) shown.add(f);
        return shown.size() <= subject ? new ArrayList<>()
                : (List<RankingTeacherBean.DataBean.ListBean>) Practice.items(shown.get(subject).getView(), R.id.rv_Teacher);
    }
}
