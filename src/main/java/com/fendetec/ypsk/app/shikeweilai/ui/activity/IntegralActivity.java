/*
 * Shows the user's points balance, its money equivalent and a paged list of points records.
 * initView reads the balance from the "coin" intent extra, creates IntegralActivityPresenter and
 * asks it for page 1. It then sets up the list adapter with an empty-state view and load-more
 * paging. The presenter answers through onDataCallBack, which appends a page, and onNotMoreData,
 * which ends paging. page is the counter shared between the load-more listener and those requests.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.IntegralBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IIntegralActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IIntegralActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.IntegralActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.IntegralAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class IntegralActivity extends BaseActivity implements IIntegralActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Store)
    TextView tvStore;
    @BindView(R.id.tv_Rule)
    TextView tvRule;
    @BindView(R.id.tv_Integral)
    TextView tvIntegral;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.rv_Record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_Buy)
    TextView tvBuy;

    /**
     * Next page to request. It starts at 1 and only the load-more listener raises it.
     */
    private int page = 1;

    private IIntegralActivityV2P mV2P;
    private IntegralAdapter mAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.integral;
    }

    @Override
    public void initView() {
        mV2P = new IntegralActivityPresenter(this);
        mV2P.onRequestData(page, this);

        /*设置积分和人民币金额*/
        String integral = getIntent().getStringExtra("coin");
        // The "coin" extra must be a numeric string. It is shown as-is, and it is also parsed as a
        // double, passed with 10 to Tools.div, and wrapped as ¥…元 for the price line.
        tvIntegral.setText(integral);
        tvPrice.setText("¥" + Tools.div(Double.parseDouble(integral), 10d) + "元");
        // Adds underline to the paint's existing flags.
        tvBuy.getPaint().setFlags(tvBuy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Starts with no rows; rows arrive only through addData in onDataCallBack.
        mAdapter = new IntegralAdapter(R.layout.integral_item, null);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // While the list holds no records, it shows this inflated placeholder with a coin icon and
        // a prompt to go study.
        View defaultLayout = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = (ImageView) defaultLayout.findViewById(R.id.img_Icon);
        TextView tv_Tip = (TextView) defaultLayout.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.coin_default_icon);
        tv_Tip.setText("您还没有积分哦，快去学习吧~");
        mAdapter.setEmptyView(defaultLayout);
        rvRecord.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it, so the first scroll to the end asks for
                // page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, IntegralActivity.this);
            }
        }, rvRecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Store, R.id.tv_Rule, R.id.tv_Buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Store: /*积分商城*/
                break;
            case R.id.tv_Rule: /*积分规则*/
                startActivity(new Intent(this, ExplainActivity.class));
                break;
        }
    }

    @Override
    public void onDataCallBack(List<IntegralBean.DataBean.ListBean> listBeans) {
        // Completes a pending load-more so the footer can trigger again. For the first page no
        // load is pending, and the rows are simply appended.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(listBeans);
    }

    @Override
    public void onNotMoreData() {
        // Ends paging once; after that the adapter stops calling the load-more listener.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
