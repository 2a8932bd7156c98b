/*
 * Shows the user's cart as a paged list, lets rows be deleted, and passes the remaining cart ids
 * to the payment screen. Pages are requested from the presenter starting at 1. Each result is
 * appended to the adapter, and the presenter's no-more-data callback ends paging. Deleting takes
 * two steps: the tapped position is stored, the presenter deletes by cart id, and the callback
 * removes the stored row. Checkout refuses an empty list and any list that contains a disabled
 * classroom.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CartListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IEditOrderActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.EditOrderActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IEditOrderActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MineCourseAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.StartActivityUtil;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;

import java.util.ArrayList;
import java.util.List;

//编辑订单
public class YEditOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IEditOrderActivityDataCallBackListener {

    /**
     * The next page to request. It starts at 1 and only goes up, so rows from earlier pages stay
     * in the adapter.
     */
    private int page = 1;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txt_add)
    RelativeLayout txtAdd;
    @BindView(R.id.txt_button)
    TextView txtButton;
    private IEditOrderActivityV2P mV2P;
    private MineCourseAdapter adapter;
    /**
     * Rows whose delete has been sent, oldest first; each successful delete removes the oldest.
     */
    private final List<CartListBean.DataBean.ListBean> pendingDeletes = new ArrayList<>();

    @Override
    public void initView() {
        mV2P = new EditOrderActivityPresenter(this);
        mV2P.onRequestData(page, this);
        initRecycleView();
    }

    private void initRecycleView() {
        // With no initial data the adapter starts with no rows; rows arrive only through
        // onDataCallBack.
        adapter = new MineCourseAdapter(R.layout.item_rlv_edit_order, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Reaching the end of the list raises the page number and then requests it, so after page
        // 1 the next request asks for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                adapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, YEditOrderActivity.this);
            }
        }, recycleView);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_order;
    }


    @OnClick({R.id.txt_add, R.id.txt_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add:
                // Opens the course list, where items are added.
                StartActivityUtil.start(this, CourseListActivity.class);
                break;
            case R.id.txt_button:
                // An empty list gets a toast and never opens the payment screen.
                if (adapter.getData().size() > 0) {
                    boolean flag = false;
                    // The scan stops at the first row whose classroom is disabled; a single such
                    // row blocks checkout.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getClassRoom().isDisabled()) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        // The payload carries only cart ids. For example, two valid rows become
                        // goods_list with two entries, each holding just its cart_id, which Gson
                        // turns into JSON for the "goods_list" extra.
                        GoodListBean bean = new GoodListBean();
                        List<GoodListBean.GoodsListBean> list = new ArrayList<>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            GoodListBean.GoodsListBean goodsBean = new GoodListBean.GoodsListBean();
                            goodsBean.setCart_id(adapter.getData().get(i).getCart_id());
                            list.add(goodsBean);
                        }
                        bean.setGoods_list(list);
                        Intent intent = new Intent(YEditOrderActivity.this, YOrderPayActivity.class);
                        intent.putExtra("goods_list", new Gson().toJson(bean));
                        startActivity(intent);
                    } else {
                        ToastUtils.show("存在过期商品");
                    }
                } else {
                    ToastUtils.show("请先添加商品再提交");
                }
                break;
        }
    }

    /**
     * 当RecyclerView中的Item的的子View的点击事件 会触发此回调
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_Delete:
                pendingDeletes.add((CartListBean.DataBean.ListBean) adapter.getData().get(position));
                // The callback's adapter parameter is untyped, so the row is cast back to the cart
                // item type to read its cart id.
                mV2P.onDeleteData(((CartListBean.DataBean.ListBean) adapter.getData().get(position)).getCart_id(), this);
                break;
        }
    }

    @Override
    public void onDataCallBack(List<CartListBean.DataBean.ListBean> mList) {
        // Closes the pending load-more state before the new rows are appended, so that the adapter
        // can ask for the next page later.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(mList);
    }

    @Override
    public void onDeleteDataCallBack() {
        // Removes the oldest row queued in onItemChildClick, only after the presenter reports that
        // the server-side delete succeeded. A row sent twice is gone after its first delete, so
        // its second, refused entry is skipped.
        while (!pendingDeletes.isEmpty()) {
            int index = adapter.getData().indexOf(pendingDeletes.remove(0));
            if (index >= 0) {
                adapter.remove(index);
                return;
            }
        }
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd stops any further load-more requests, so the page number does not rise past
        // the last page.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down.
        mV2P.onDestroy();
        super.onDestroy();
    }

}
