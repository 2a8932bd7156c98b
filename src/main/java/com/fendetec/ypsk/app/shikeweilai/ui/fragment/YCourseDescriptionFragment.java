package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

/**
 * Course description tab: shows the course's HTML description. The host may hand the HTML over
 * before this page's view exists; it is then kept and shown once the view is created.
 */
public class YCourseDescriptionFragment extends BaseFragment {

    @BindView(R.id.web_Course_Description)
    WebView webCourseDescription;

    private String mHtml;

    @Override
    protected int getLayoutId() {
        return R.layout.y_fragment_course_description;
    }

    @Override
    protected void initView() {
        WebSettings settings = webCourseDescription.getSettings();
        // With the viewport meta of Tools.getHtmlData, the description fits the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (mHtml != null) {
            showHtml();
        }
    }

    public void setData(String html) {
        mHtml = html;
        if (webCourseDescription != null) {
            showHtml();
        }
    }

    private void showHtml() {
        webCourseDescription.loadDataWithBaseURL(null, Tools.getHtmlData(mHtml), "text/html", "utf-8", null);
    }
}
