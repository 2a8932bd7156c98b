/*
 * Shows the user's invitation totals and a paged list of invitation records. initView creates
 * InvitationActivityPresenter and issues two requests. The first asks for page 1 of records and is
 * answered by onDataCallBack or onNotMoreData. The second asks for the totals and is answered by
 * onInviteTotalDataCallBack. Load-more paging on the list raises page and requests the next page
 * through the same presenter.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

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
import com.fendetec.ypsk.app.shikeweilai.bean.InvitationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InviteTotalBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IInvitationActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IInvitationActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.InvitationActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.InvitationAdapter;

import java.util.List;

public class InvitationActivity extends BaseActivity implements IInvitationActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Integral_Number)
    TextView tvIntegralNumber;
    @BindView(R.id.tv_Enrollment)
    TextView tvEnrollment;
    @BindView(R.id.rv_Enrollment)
    RecyclerView rvEnrollment;
    @BindView(R.id.tv_Invitation)
    TextView tvInvitation;

    /**
     * Next page to request. It starts at 1 and only the load-more listener raises it.
     */
    private int page = 1;

    private IInvitationActivityV2P mV2P;
    private InvitationAdapter mAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.invitation;
    }

    @Override
    public void initView() {
        mV2P = new InvitationActivityPresenter(this);
        mV2P.onRequestData(page, this);
        mV2P.onGetInviteTotalData(this);

        // Starts empty. Unlike the points list, it sets no empty-state view or custom load-more
        // footer, so the adapter's own defaults are used.
        mAdapter = new InvitationAdapter(R.layout.invitation_item, null);
        rvEnrollment.setLayoutManager(new LinearLayoutManager(this));
        rvEnrollment.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting, so the first load-more fetches page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, InvitationActivity.this);
            }
        }, rvEnrollment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Invitation:
                break;
        }
    }

    @Override
    public void onDataCallBack(List<InvitationBean.DataBean.ListBean> listBeans) {
        // Finishes a pending load-more before appending, which lets the footer fire again for the
        // following page.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(listBeans);
    }

    @Override
    public void onInviteTotalDataCallBack(InviteTotalBean.DataBean dataBean) {
        // Concatenating with an empty string makes the argument a String whatever type
        // getCoin_total returns, so the string overload of setText is used.
        tvIntegralNumber.setText("" + dataBean.getCoin_total());
        // Shown with 人 appended; for example, 12 becomes 12人.
        tvEnrollment.setText(dataBean.getInvite_sign_total() + "人");
    }

    @Override
    public void onNotMoreData() {
        // Ends paging once when the presenter reports no more records.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
}
