/*
 * Opens YWebActivity twice from the Home tab's first page, once from a banner and once from the
 * customer service entry, and checks the title and what the web view loaded each time. The banner
 * list is measured and laid out by hand so that it has a child to click.
 */
package com.fendetec.ypsk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Home tab's banner and customer service open YWebActivity on the page they give it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class WebPageTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void theBannerAndTheCustomerServiceShowTheirPages() {
        YMainActivity main = Start.firstRun(app);
        View home = Start.homeChild(main, 0).getView();
        RecyclerView banners = home.findViewById(R.id.rv_Banner);
        AppDriver.waitFor("the banners", () -> banners.getAdapter() != null);
        // Without a measured and laid-out size the RecyclerView creates no child views; 1080 by
        // 400 gives getChildAt(0) a banner to return.
        banners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banners.layout(0, 0, 1080, 400);
        View banner = banners.getChildAt(0);
        while (!banner.hasOnClickListeners()) banner = ((ViewGroup) banner).getChildAt(0);
        banner.performClick();
        YWebActivity page = app.follow(main, YWebActivity.class);
        String title = ((TextView) page.findViewById(R.id.tv_Title)).getText().toString();
        String shown = shadowOf((WebView) page.findViewById(R.id.wv_Web)).getLastLoadDataWithBaseURL().data;
        // Either banner may come first, so the check accepts each title only with its own body;
        // banners load their page as data with a base URL.
        assertTrue(title + ": " + shown, title.equals("行测系统精讲班限时优惠") && shown.contains("<body>精讲班立减200元</body>")
                || title.equals("教师资格备考指南") && shown.contains("<body>三个月通过笔试的计划</body>"));

        home.findViewById(R.id.ll_customer_service).performClick();
        YWebActivity service = app.follow(main, YWebActivity.class);
        assertEquals("客服", ((TextView) service.findViewById(R.id.tv_Title)).getText().toString());
        // Customer service loads a URL instead, and only its start is compared, so added query
        // parameters don't matter.
        assertTrue(shadowOf((WebView) service.findViewById(R.id.wv_Web)).getLastLoadedUrl().startsWith("https://yzf.qq.com/xv/web/static/chat/index.html"));
    }
}
