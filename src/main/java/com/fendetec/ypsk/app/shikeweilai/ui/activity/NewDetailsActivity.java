/*
 * Shows one news article picked by the "article_id" extra: title, date, an HTML body in a WebView,
 * and a picture. initView sends two presenter requests, one for the article's like status and one
 * for its details, and the callback methods take the results. A status-changed callback sends a
 * fresh status request. The body is wrapped by getHtmlData so that images fit the screen width,
 * and onDestroy releases the presenter and then takes the WebView down.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.ArticleStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.INewDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.INewDetailsActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.NewDetailsActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.ReadAdapter;

public class NewDetailsActivity extends BaseActivity implements INewDetailsActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.tv_Author)
    TextView tvAuthor;
    @BindView(R.id.img_Icon)
    ImageView imgIcon;
    @BindView(R.id.tv_Comment)
    TextView tvComment;
    @BindView(R.id.tv_Like_Number)
    TextView tvLikeNumber;
    @BindView(R.id.web_Content)
    WebView webContent;
    @BindView(R.id.tv_Comment_Number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_Comment_Name)
    TextView tvCommentName;
    @BindView(R.id.tv_Comment_Time)
    TextView tvCommentTime;
    @BindView(R.id.tv_Look_All)
    TextView tvLookAll;
    @BindView(R.id.rv_Read)
    RecyclerView rvRead;

    private String article_id;

    private INewDetailsActivityV2P mV2P;

    private ReadAdapter mAdapter;
    private ArticleStatusBean.DataBean dataBean;


    @Override
    public int getLayoutResID() {
        return R.layout.new_details;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing extra leaves article_id null, and that null is passed to both requests.
        article_id = intent.getStringExtra("article_id");
        mV2P = new NewDetailsActivityPresenter(this);
        // Both requests are sent before the adapter and the WebView settings are set up; their
        // results arrive later through the callbacks.
        mV2P.onArticleStatusData(article_id, this);
        mV2P.onArticleDetailsData(article_id, this);
        mAdapter = new ReadAdapter(R.layout.reading_item, null);
        rvRead.setLayoutManager(new LinearLayoutManager(this));
        rvRead.setAdapter(mAdapter);
        WebSettings settings = webContent.getSettings();
        // Wide viewport with overview mode makes the WebView honour the page's viewport meta tag
        // and fit the content to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only img_Back has an action here: it closes the screen.
     */
    @OnClick({R.id.img_Back, R.id.img_Share, R.id.tv_Comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.img_Share:
                break;
            case R.id.tv_Comment:
                break;
        }
    }

    @Override
    public void onArticleLikeDataCallBack(ArticleStatusBean.DataBean mDataBean) {
        dataBean = mDataBean;
        int up = mDataBean.getUp().size();
        int down = mDataBean.getDown().size();


    }

    @Override
    public void onArticleStatusDataCallBack() {
        mV2P.onArticleStatusData( article_id, this);
    }

    @Override
    public void onArticleDetailsDataCallBack(NewsDetailsBean.DataBean mDataBean) {
        tvTitle.setText(mDataBean.getName());
        tvDate.setText(mDataBean.getCreated_at());
        String mHtmlData = getHtmlData(mDataBean.getContent());
        // A null base URL with explicit utf-8 encoding loads the wrapped HTML from a string rather
        // than from a page address.
        webContent.loadDataWithBaseURL(null, mHtmlData, "text/html", "utf-8", null);
        // The placeholder shows until the picture loads, and then the picture cross-fades in.
        Glide.with(this)
                .load(mDataBean.getImg())
                .placeholder(R.drawable.default_news_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .centerCrop()
                .into(imgIcon);
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport matches the device width with zoom
     * disabled, and whose images are scaled to the full width while keeping their ratio. For
     * example, "<p>Hi</p>" becomes the head, then "<p>Hi</p></body></html>". A null body is joined
     * in as the text null.
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head> " + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body>";
        return head + bodyHTML + "</body></html>";

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
        if (webContent != null) {
            // Child views are removed before destroy, and any exception from destroy is swallowed
            // so teardown goes on. The field is then nulled, so the null check above skips a
            // repeated call.
            webContent.removeAllViews();
            try {
                webContent.destroy();
            } catch (Exception e) {

            }
            webContent = null;
        }
    }

}
