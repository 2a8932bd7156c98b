/*
 * Shows one paged list of orders inside the order-list activity, filtered by the status string in
 * the fragment's arguments. initView requests page 1 and wires the adapter. Reaching the list's
 * end asks for the next page, each reply is appended and ends the loading state, and onNotMoreData
 * stops further paging. Taps open the unpaid-order, detail or pay screen, deletion is handed to
 * the host activity, and refreshData restarts from page 1.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyOrderFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyOrderFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyOrderFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YOrderDetailsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyOrderListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.ui.other.YMyOrderActivity;
import com.fendetec.ypsk.ui.other.YUnpaidOrderActivity;

import java.util.List;

public class YMyOrderListFragment extends BaseFragment implements IMyOrderFragmentDataCallBackListener {
    @BindView(R.id.rv_Order)
    RecyclerView rvOrder;
    Unbinder unbinder;
    private IMyOrderFragmentV2P mV2P;
    private MyOrderListAdapter mAdapter;
    /**
     * The page last requested: 1 after initView or refreshData, then 2, 3 and so on with each
     * load-more.
     */
    private int page = 1;
    private String status;
    private YMyOrderActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a YMyOrderActivity, or this cast throws; delete taps are forwarded to
        // it.
        mActivity = (YMyOrderActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_order_list;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here, or this line throws NullPointerException; a
        // missing "status" key gives null, which is passed to the presenter as is.
        status = getArguments().getString("status");
        mV2P = new MyOrderFragmentPresenter(this);
        // The first request goes out before mAdapter is created, so its reply must not be
        // delivered synchronously inside this call, or onDataCallBack would dereference a null
        // adapter.
        mV2P.onRequestData(page, status, getActivity());
        mAdapter = new MyOrderListAdapter(R.layout.my_order_item, null);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, rvOrder);
        rvOrder.setAdapter(mAdapter);
        //设置加载更多无数据时，底部显示的样式
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // E.g. after page 1 is shown, reaching the end bumps page to 2 and requests it
                // with the same status.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, status, getActivity());
            }
        }, rvOrder);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //待付款的订单跳转到确认订单界面继续操作，其余状态跳转到订单详情
                if ((mAdapter.getData().get(position).getStatus()).equals("0") &&
                        (mAdapter.getData().get(position).getPaid_status()).equals("waitpay")) {
                    Intent intent = new Intent(getActivity(), YUnpaidOrderActivity.class);
                    intent.putExtra("order_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), YOrderDetailsActivity.class);
                    intent.putExtra("order_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Delete_Order:
                        mActivity.onDeleteOrder(mAdapter.getData().get(position).getId());
                        break;
                    case R.id.tv_Logistics:

                        break;
                    case R.id.tv_Pay_Order:
                        Intent intent = new Intent(getActivity(), YOrderPayActivity.class);
                        intent.putExtra("tag", "结算");
                        intent.putExtra("order_id", mAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
        mAdapter.cancelAllTimers();
    }

    @Override
    public void onDataCallBack(List<OrderListBean.DataBean.ListBean> datas) {
        // Ends the load-more spinner for a page reply; rows are appended either way, so the first
        // page fills the empty list.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(datas);
    }

    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            // Shows the end footer from CustomLoadMoreView and stops further load-more requests
            // while load-more is enabled.
            mAdapter.loadMoreEnd();
        }
    }

    public void refreshData() {//从第一页重新获取列表数据
        page = 1;
        // Clearing with null empties the list, so the page-1 reply is appended to nothing rather
        // than after the old rows.
        mAdapter.setNewData(null);
        mV2P.onRequestData(page, status, getActivity());
    }
}
