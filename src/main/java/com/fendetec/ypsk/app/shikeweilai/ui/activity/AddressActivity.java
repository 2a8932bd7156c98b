/*
 * Lists the user's shipping addresses and lets them be added, edited, deleted or, when opened for
 * order settlement, picked. The presenter loads page 1 into the adapter on start, after a set or
 * delete succeeds, and whenever a new intent reaches this instance. When the tag marks order
 * settlement, picking a row returns to the existing YOrderPayActivity with the chosen address, and
 * going back returns there with a refresh flag. Otherwise these actions only close the screen.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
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
import com.fendetec.ypsk.app.shikeweilai.bean.AddressListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IAddressActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.AddressActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IAddressActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YAddressAdapter;
import com.fendetec.ypsk.ui.mine.activity.YEditAddressActivity;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;

import java.util.List;

public class AddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IAddressActivityDataCallBackListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Only page 1 is ever requested, since nothing shown changes it, so every load replaces the
     * whole list.
     */
    private int page = 1;
    private IAddressActivityV2P mV2P;
    private YAddressAdapter adapter;
    /**
     * Launch tag read once in initView; the order-settlement value turns on returning a choice to
     * YOrderPayActivity.
     */
    private String tag;


    @Override
    public void initView() {

        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");


        mV2P = new AddressActivityPresenter(this);
        mV2P.onRequestData(page, this);
        initRecycleView();

    }


    @OnClick({R.id.img_Back, R.id.tv_Add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Add:
                // State 1 opens the editor for a new address; editing an existing row passes state
                // 0.
                startActivity(new Intent(this, YEditAddressActivity.class).putExtra("state", 1));
                break;
        }
    }

    @Override
    public void onBackPressed() {

        if (tag != null && tag.equals("订单结算")) {
            Intent intent = new Intent(this, YOrderPayActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to the existing payment screen rather than
            // starting another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Tells the payment screen whether the list was loaded at least once while this screen
            // was open.
            intent.putExtra("isRefreshAddress", isRefreshAddress);
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }


    /**
     * False until the first successful load, then true for the rest of this screen's life.
     */
    private boolean isRefreshAddress;

    private void initRecycleView() {
        // Starts with no data; the presenter callback supplies the list.
        adapter = new YAddressAdapter(R.layout.y_item_rlv_address, null);
        View inflate = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = inflate.findViewById(R.id.img_Icon);
        TextView tv_Tip = inflate.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.address_default_icon);
        tv_Tip.setText("还没有收货地址哦，赶快新增一个吧~");
        // The adapter shows this view while the list is empty.
        adapter.setEmptyView(inflate);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The edit and delete buttons inside each row reach onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        recycleView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Outside order settlement a row tap does nothing.
                if (tag != null && tag.equals("订单结算")) {
                    Intent intent = new Intent(AddressActivity.this, YOrderPayActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("address_id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                    intent.putExtra("receiver", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getReceiver());
                    intent.putExtra("phone", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getMobile());
                    intent.putExtra("province", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getProvince_name());
                    intent.putExtra("city", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getCity_name());
                    intent.putExtra("region", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getRegion_name());
                    intent.putExtra("name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getName());
                    // The refresh flag is sent as false when an address is picked.
                    intent.putExtra("isRefreshAddress", false);
                    startActivity(intent);
                    finish();
                }

            }
        });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_Edit:
                // Passes every field of the row, so the editor can fill its form and save under
                // the same id.
                Intent intent = new Intent(this, YEditAddressActivity.class);
                intent.putExtra("state", 0);
                intent.putExtra("receiver", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getReceiver());
                intent.putExtra("phone", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getMobile());
                intent.putExtra("province_name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getProvince_name());
                intent.putExtra("province_id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getProvince_id());
                intent.putExtra("city_name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getCity_name());
                intent.putExtra("city_id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getCity_id());
                intent.putExtra("name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getName());
                intent.putExtra("region_name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getRegion_name());
                intent.putExtra("region_id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getRegion_id());
                intent.putExtra("is_default", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getIs_default());
                intent.putExtra("id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
                break;
            case R.id.tv_Delete:
                // Deleting only asks the presenter; the list is reloaded when onDeleteSucceed
                // reports success.
                mV2P.onDeleteAddress(((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getId(), this);
                break;
        }
    }


    @Override
    public void onNotMoreData() {

    }

    @Override
    public void onDataCallBack(List<AddressListBean.DataBean.ListBean> list) {
        // Marks that a load has happened; the back path forwards this flag.
        isRefreshAddress = true;

        // Replaces the adapter contents; an empty list brings up the empty view.
        adapter.setNewData(list);
    }

    @Override
    public void onSetSucceed() {
        // Reloads page 1 after a set succeeds so the list reflects the change.
        mV2P.onRequestData(page, this);
    }

    @Override
    public void onDeleteSucceed() {
        mV2P.onRequestData(page, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Any new intent delivered to this running instance reloads the list.
        mV2P.onRequestData(page, this);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_address;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
