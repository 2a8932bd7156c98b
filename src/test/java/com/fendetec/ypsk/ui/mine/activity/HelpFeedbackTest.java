/*
 * Checks the help screen and the feedback form through their views and the test server's store.
 * The first test waits until the pager has its question types and the quick list has its items,
 * reads question names straight from the adapters' data, and clicks rows after a forced layout so
 * their view holders exist. Each click must start a web screen whose loaded HTML holds the answer.
 * The second test walks the feedback form's two description checks, attaches a picture, sends the
 * feedback, and compares the stored record and the uploaded bytes with what the form used.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.other.YWebActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Help and feedback: question types, their questions and the quick ones, each opening its answer; feedback with a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HelpFeedbackTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void theQuestionsShowByTypeAndOpenTheirAnswers() {
        YSettingActivity settings = app.launch(YSettingActivity.class, new Intent());
        settings.findViewById(R.id.ll_help).performClick();
        YHelpFeedbackActivity help = app.follow(settings, YHelpFeedbackActivity.class);
        SlidingTabLayout tabs = help.findViewById(R.id.tablayout);
        RecyclerView quick = help.findViewById(R.id.rv_Issue_Menu);
        ViewPager pages = help.findViewById(R.id.vp_Help);
        // Both lists load asynchronously, so nothing is counted or read until the pager has an
        // adapter and the quick list holds all three questions.
        AppDriver.waitFor("the types and the quick questions", () -> pages.getAdapter() != null && names(quick).size() == 3);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("课程与视频", tabs.getTitleView(1).getText().toString());
        assertEquals(Arrays.asList("收不到短信验证码怎么办？", "已购课程在哪里学习？", "支付后订单仍显示未支付？"), names(quick));

        // Fragment 0 is the first type's page; its question list fills on its own, hence the
        // separate wait.
        Fragment first = help.getSupportFragmentManager().getFragments().get(0);
        RecyclerView questions = first.getView().findViewById(R.id.rv_Question);
        AppDriver.waitFor("the first type's questions", () -> names(questions).size() == 2);
        assertEquals(Arrays.asList("收不到短信验证码怎么办？", "忘记密码如何找回？"), names(questions));

        // Position 1 is the quick list's second question; the answer screen takes that question's
        // name as its title.
        click(quick, 1);
        YWebActivity answer = app.follow(help, YWebActivity.class);
        assertEquals("已购课程在哪里学习？", ((TextView) answer.findViewById(R.id.tv_Title)).getText().toString());
        assertTrue(page(answer).contains("进入“课程”页即可看到已购课程"));
        click(questions, 1);
        // The question list sits in the fragment, so the web screen is found among the starts of
        // the fragment's activity.
        assertTrue(page(app.follow(first.getActivity(), YWebActivity.class)).contains("通过短信验证码重设密码"));

        help.findViewById(R.id.ll_Feedback).performClick();
        assertEquals(YOpinionActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsADescriptionAndReachesTheServerWithItsPicture() throws IOException {
        Tools.SPUtilsSave("userPhone", "13800138000");
        YOpinionActivity opinion = app.launch(YOpinionActivity.class, new Intent());
        assertEquals("13800138000", ((EditText) opinion.findViewById(R.id.tv_Phone)).getText().toString());
        EditText describe = opinion.findViewById(R.id.et_Describe);
        View submit = opinion.findViewById(R.id.tv_Submit);
        // An empty description gives the empty prompt; the three characters typed next give the
        // length prompt, so the form wants at least five.
        submit.performClick();
        AppDriver.waitFor("the empty description's prompt", () -> "请输入问题描述".equals(ShadowToast.getTextOfLatestToast()));
        describe.setText("播放卡");
        submit.performClick();
        AppDriver.waitFor("the short description's prompt", () -> "请输入5个字以上的描述".equals(ShadowToast.getTextOfLatestToast()));

        opinion.findViewById(R.id.rl_Add_Picture).performClick();
        TextView count = opinion.findViewById(R.id.tv_Picture_Number);
        AppDriver.waitFor("the picture to be uploaded", () -> "1/5".equals(count.getText().toString()));
        describe.setText("播放视频时画面卡住");
        // The counter shows the description's length over 500; the nine characters typed give
        // 9/500.
        assertEquals("9/500", ((TextView) opinion.findViewById(R.id.tv_Words)).getText().toString());
        submit.performClick();
        AppDriver.waitFor("the feedback to be sent", opinion::isFinishing);
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject kept = app.server().store().records("feedbacks").get(0).getAsJsonObject();
        assertEquals("播放视频时画面卡住", kept.get("feedback_content").getAsString());
        assertEquals("13800138000", kept.get("phone").getAsString());
        // The test takes the first file in the cache's takephoto folder as the picture it added;
        // its bytes must match the file the store kept under the record's first image URL.
        File picked = new File(opinion.getCacheDir(), "takephoto").listFiles()[0];
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                app.server().store().file(kept.getAsJsonArray("feedback_img_url").get(0).getAsString()));
    }

    /**
     * The quick list and the per-type lists both hold QuestionListBean ListBean items; names are
     * copied in adapter order, and any other item type throws a ClassCastException.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object q : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((QuestionListBean.DataBean.ListBean) q).getProblem_name());
        }
        return names;
    }

    private static void click(RecyclerView list, int position) {
        // Measuring at exactly 1080 wide and at most 1920 high, then laying out at the measured
        // height, creates the view holders; without a layout, the lookup by position returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String page(YWebActivity web) {
        // The answer is loaded with loadDataWithBaseURL, so the shadow's last data is the page's
        // HTML.
        return shadowOf((WebView) web.findViewById(R.id.wv_Web)).getLastLoadDataWithBaseURL().data;
    }
}
