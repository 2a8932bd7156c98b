/*
 * Shows either the service agreement or the privacy agreement in a WebView. onCreate binds the
 * views and then fetches the agreements with one GET request, whose JSON carries both texts. The
 * "tag" intent extra then picks which text and which title are shown. The request is tagged with
 * the class's simple name. The back image simply finishes the activity.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.AgreementBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

public class ServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.wv_service_agreement)
    WebView wvAgreement;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getAgreement();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_service_agreement;
    }

    @Override
    public void initView() {

    }

    public void getAgreement() {
        OkGo.<String>get("https://api.service.example/mv1/default/agreement")
                .tag(getClass().getSimpleName())
                .execute(new JsonDataCallBack(ServiceAgreementActivity.this) {
                    @Override
                    public void onDataSuccess(String responseString) {
                        Gson gson = new Gson();
                        try {
                            AgreementBean bean = gson.fromJson(responseString, AgreementBean.class);
                            // Only an exact match of the tag extra selects the user agreement, and
                            // any other value falls through to the privacy text. If the extra is
                            // missing, the JSON fails to parse, or the data is absent, the
                            // exception is thrown inside the try and only printed, so the title
                            // and page stay as they were.
                            if (getIntent().getStringExtra("tag").equals("服务协议")) {
                                tvTitle.setText(R.string.title_agreement);
                                setAgreementContent(bean.getData().getUser_agreement());
                            } else {
                                tvTitle.setText("隐私协议");
                                setAgreementContent(bean.getData().getPrivacy_agreement());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Request errors are ignored here, so a failed fetch leaves the page as it was
                    // laid out.
                    @Override
                    public void onDataError(String errorMessage) {

                    }
                });
    }
    public void setAgreementContent(String content){
        // The raw agreement content is wrapped by Tools.getHtmlData before it is loaded.
        String str=Tools.getHtmlData(content);

        // The HTML is loaded with a null base URL and UTF-8 encoding, so relative links in the
        // content have no page address to resolve against.
        wvAgreement.loadDataWithBaseURL(null, ""+str, "text/html", "utf-8", null);
    }
    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }
}
