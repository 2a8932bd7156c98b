/*
 * Lists the user's orders for one status and lets the user pay for or settle an order from its
 * row. initView reads a status label from the fragment arguments, maps it to the status value sent
 * with requests, creates the presenter with this fragment as callback, sets up the list and asks
 * for page 1. Reaching the end of the list asks for the next page with the same status; results
 * return through onDataCallBack or onNotMoreData. The pay button opens the payment screen with
 * extras that depend on the order's status.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyOrderFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyOrderFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyOrderFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyOrderAdapter;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements IMyOrderFragmentDataCallBackListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private IMyOrderFragmentV2P mV2P;
    private int page = 1;
    private MyOrderAdapter adapter;
    /**
     * Holds the argument label first, then the mapped value used for every page request.
     */
    private String status;

    @Override
    protected int getLayoutId() {
        return R.layout.my_order;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            //获取bundle中的数据
            status = bundle.getString("orderState");
        }

        // Three known labels map to cancelled, paid and waitpay; any other label is sent
        // unchanged.
        switch (status) {
            case "已取消":
                status = "cancelled";
                break;
            case "已购买":
                status = "paid";
                break;
            case "待付款":
                status = "waitpay";
                break;
        }

        mV2P = new MyOrderFragmentPresenter(this);
        initRecycleView();
        // page is still 1 here, so the first request fetches the opening page.
        mV2P.onRequestData(page, status, getActivity());
    }

    private void initRecycleView() {
        adapter = new MyOrderAdapter(R.layout.item_rlv_order, null);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.setAdapter(adapter);
        // Each load-more round raises page by one and repeats the request with the same status.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                adapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, status, getActivity());
            }
        }, recycleView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the pay button in a row reacts.
                if (view.getId() == R.id.tv_Pay) {
                    Intent intent = new Intent(getActivity(), YOrderPayActivity.class);
                    // Orders whose status is "1" are passed on as a new goods list built from
                    // their classroom ids; any other status passes the existing order id with a
                    // fixed tag.
                    if (((OrderListBean.DataBean.ListBean) adapter.getData().get(position)).getStatus().equals("1")) {
                        GoodListBean mGoodListBean = new GoodListBean();
                        List<GoodListBean.GoodsListBean> list = new ArrayList();
                        for (int i = 0; i < ((OrderListBean.DataBean.ListBean) adapter.getData().get(position)).getGoodList().size(); i++) {
                            GoodListBean.GoodsListBean data = new GoodListBean.GoodsListBean();
                            // Order rows carry classroom ids as strings while the goods list needs
                            // ints, so each one is parsed; a non-numeric id throws
                            // NumberFormatException.
                            data.setClassroom_id(Integer.parseInt(((OrderListBean.DataBean.ListBean) adapter.getData().get(position)).getGoodList().get(i).getClassroom_id()));
                            list.add(data);
                        }
                        mGoodListBean.setGoods_list(list);
                        // The payment screen gets the goods list as one JSON string, holding one
                        // entry per classroom of the order.
                        intent.putExtra("goods_list", new Gson().toJson(mGoodListBean));
                    } else {
                        intent.putExtra("tag", "结算");
                        intent.putExtra("order_id", ((OrderListBean.DataBean.ListBean) adapter.getData().get(position)).getId()
                        );
                    }
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onDataCallBack(List<OrderListBean.DataBean.ListBean> list) {
        // Closes the loading footer of a load-more round before appending the new rows.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // Stops further page requests once the presenter reports nothing more.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released in onDestroy rather than onDestroyView, so it outlives a
        // destroyed view.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
