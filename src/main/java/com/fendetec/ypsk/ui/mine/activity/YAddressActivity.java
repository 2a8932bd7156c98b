/*
 * Lists the user's delivery addresses and lets the user add, edit or delete one, or pick one when
 * the screen is opened for order settlement. The presenter fetches the list and reports through
 * onDataCallBack, onSetSucceed and onDeleteSucceed; each success re-requests page 1, so the
 * adapter shows the current server list. The tag extra read at launch decides whether item taps
 * and back return to YOrderPayActivity or simply close the screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

import java.util.List;

public class YAddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IAddressActivityDataCallBackListener {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Never changes from 1: every request, including the refreshes after a set or a delete, asks
     * for the same page, and onNotMoreData does nothing.
     */
    private int page = 1;
    private IAddressActivityV2P mV2P;
    private YAddressAdapter adapter;

    private String tag;//标记 判断退出页面的跳转逻辑
    private boolean isRefreshAddress;//是否刷新地址（操作地址接口添加/修改地址/设置默认）

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // A missing extra leaves tag null, which means no checkout flow; every tag check below
        // tests for null first.
        tag = getIntent().getStringExtra("tag");

        mV2P = new AddressActivityPresenter(this);
        // Sent before initRecycleView builds the adapter that onDataCallBack fills, so the result
        // has to arrive after initView returns.
        mV2P.onRequestData(page, this);
        initRecycleView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an intent is delivered to this existing instance instead of creating a new one, the
        // list is reloaded so that changes made elsewhere appear.
        mV2P.onRequestData(page, this);
    }

    private void initRecycleView() {
        // Starts with no data; rows arrive later through onDataCallBack's setNewData.
        adapter = new YAddressAdapter(R.layout.y_item_rlv_address, null);


        // Inflated without a parent and handed to setEmptyView, so this icon and tip are shown
        // whenever the address list is empty.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imageIcon = view.findViewById(R.id.img_Icon);
        TextView tipView = view.findViewById(R.id.tv_Tip);

        imageIcon.setImageResource(R.mipmap.address_default_icon);
        tipView.setText("还没有收货地址哦，赶快新增一个吧~");
        //设置emptyView
        adapter.setEmptyView(view);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(this);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps act only in the "订单结算" flow; anywhere else they are ignored.
                if (tag!=null&&tag.equals("订单结算")) {
                    Intent intent = new Intent(YAddressActivity.this, YOrderPayActivity.class);
                    // CLEAR_TOP with SINGLE_TOP returns to a YOrderPayActivity that is already in
                    // the task, delivering this intent to its onNewIntent, instead of stacking a
                    // new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("address_id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                    intent.putExtra("receiver", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getReceiver());
                    intent.putExtra("phone", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getMobile());
                    intent.putExtra("province", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getProvince_name());
                    intent.putExtra("city", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getCity_name());
                    intent.putExtra("region", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getRegion_name());
                    intent.putExtra("name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getName());
                    // Unlike onBackPressed, this path always sends false and also carries the
                    // chosen row's id, receiver, phone, region names and name.
                    intent.putExtra("isRefreshAddress", false);
                    startActivity(intent);
                    finish();
                }
            }
        });


    }


    @OnClick({R.id.img_Back, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;

            case R.id.ll_add:
                // Opens the editor with state 1 and no address fields, while the edit branch below
                // sends state 0 with the full row.
                startActivity(new Intent(YAddressActivity.this, YEditAddressActivity.class).putExtra("state", 1));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In the checkout flow, back also returns to YOrderPayActivity and reports through
        // isRefreshAddress whether a list was loaded here; otherwise the screen just closes.
        if (tag!=null&&tag.equals("订单结算")) {
            Intent intent = new Intent(this, YOrderPayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("isRefreshAddress",isRefreshAddress);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            // Gives the editor every field of the tapped row, including the province, city and
            // region ids and is_default.
            case R.id.tv_Edit:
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
                // Deletion waits for confirmation; only the dialog's positive button calls the
                // presenter.
                showDeleteDialog(position);
                break;
            default:
                break;

        }
    }

    private void showDeleteDialog(int position) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogTheme)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position was captured when the dialog was built, so the id comes from
                        // whichever row is at that index when 确定 is pressed.
                        mV2P.onDeleteAddress(((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getId(), YAddressActivity.this);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setMessage("确定删除该收货地址?")
                .setCancelable(true)
                .create();
        // Cancelable, so dismissing the dialog with back sends no request, the same as pressing
        // 取消.
        dialog.show();
    }

    @Override
    public void onNotMoreData() {

    }

    @Override
    public void onDataCallBack(List<AddressListBean.DataBean.ListBean> listBeans) {
        // Set on every delivery, including the first load, so in checkout onBackPressed reports
        // true once any list has arrived.
        isRefreshAddress=true;
        // setNewData replaces the whole list, so each reload of page 1 overwrites the rows instead
        // of appending to them.
        adapter.setNewData(listBeans);
    }

    @Override
    public void onSetSucceed() {
        mV2P.onRequestData(page, this);//重新请求数据

    }

    @Override
    public void onDeleteSucceed() {
        mV2P.onRequestData(page, this);//重新请求数据
    }

    @Override
    protected void onDestroy() {
        // mV2P is assigned in initView, so this call depends on initView having run.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
