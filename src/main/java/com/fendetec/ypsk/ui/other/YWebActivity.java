package com.fendetec.ypsk.ui.other;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

/**
 * Shows a web page in a WebView: the page at the "url" extra (customer-service chat, banners,
 * question pages), or else the HTML of the "content" extra (FAQ answers, adverts). The title is
 * the "title" extra, or the "tag" extra when no title is given.
 */
public class YWebActivity extends BaseActivity {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.wv_Web)
    WebView wvWeb;

    public static Intent actionView(Context context, String url, String title) {
        Intent intent = new Intent(context, YWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_web;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        tvTitle.setText(title != null ? title : intent.getStringExtra("tag"));

        WebSettings settings = wvWeb.getSettings();
        // The chat page runs on JavaScript and keeps its session in DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this WebView rather than in an outside browser.
        wvWeb.setWebViewClient(new WebViewClient());

        String url = intent.getStringExtra("url");
        if (url != null) {
            wvWeb.loadUrl(url);
        } else {
            wvWeb.loadDataWithBaseURL(null, Tools.getHtmlData(intent.getStringExtra("content")), "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        wvWeb.destroy();
        super.onDestroy();
    }
}
