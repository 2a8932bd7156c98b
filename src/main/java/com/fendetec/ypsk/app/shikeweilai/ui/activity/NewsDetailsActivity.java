/*
 * Shows one news article. initView reads the "article_id" extra and asks a
 * NewsDetailsActivityPresenter for it, and the presenter answers through onDataCallBack. That
 * callback fills the title, short name and time, and renders the article HTML in a WebView. Fields
 * are bound by ButterKnife in onCreate; onDestroy releases the presenter and then the WebView.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.INewsDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.INewsDetailsActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.NewsDetailsActivityPresenter;

/**
 * @describe: 新闻详情页面
 */
public class NewsDetailsActivity extends BaseActivity implements INewsDetailsActivityDataCallBackListener {
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Time)
    TextView tvTime;
    @BindView(R.id.web_Content)
    WebView webContent;
    private INewsDetailsActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_news_details;
    }

    @Override
    public void initView() {
        setWebView();
        // The id arrives as a string. A non-numeric value makes Integer.parseInt throw, and a
        // missing one skips the request and leaves the page empty.
        String id = getIntent().getStringExtra("article_id");
        // Created before the null check so that onDestroy, which calls mV2P.onDestroy() without
        // checking, finds a presenter even when no article was requested.
        mV2P = new NewsDetailsActivityPresenter(this);
        if (id != null) {
            mV2P.onRequestData(Integer.parseInt(id), this);
        }
    }

    @Override
    public void onDataCallBack(NewsDetailsBean.DataBean data) {
        tvTitle.setText(data.getName());
        tvName.setText(data.getShort_name());
        tvTime.setText(data.getCreated_at());
        // The content is wrapped by getHtmlData before loading so its images fit the screen width.
        webContent.loadDataWithBaseURL(null, getHtmlData(data.getContent()), "text/html", "utf-8", null);
    }


    private void setWebView() {
        //webview 自适应屏幕大小
        WebSettings webSettings = webContent.getSettings();
        // Together these lay the page out at its viewport width and zoom it out to fit the
        // WebView.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }


    /**
     * 解决图片无法完全显示问题
     */
    public String getHtmlData(String bodyHTML) {
        // Sets the viewport to the device width with zoom disabled and stretches every img to full
        // width with auto height, keeping its aspect ratio. bodyHTML is inserted unescaped, and a
        // null body becomes the text "null".
        String head = "<head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
        // Any exception from destroy is ignored, and the field is nulled so nothing later touches
        // the destroyed view.
        if (webContent != null) {
            webContent.removeAllViews();
            try {
                webContent.destroy();
            } catch (Exception e) {

            }
            webContent = null;
        }
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }
}
