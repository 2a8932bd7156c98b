/*
 * Shows the user's orders in four tabs, one list fragment per order status, and refreshes every
 * tab when the activity is reopened or the presenter signals new data. initView creates the
 * presenter and the fragments, then attaches them to the ViewPager and tab layout. A delete
 * request goes through the presenter, which is given this activity as its callback listener.
 */
package com.fendetec.ypsk.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyOrderActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyOrderActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyOrderActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YMyOrderListFragment;

import java.util.ArrayList;

public class YMyOrderActivity extends BaseActivity implements IMyOrderActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Order)
    ViewPager vpOrder;
    /**
     * The order of these titles sets the tab order and the index used to preselect the
     * pending-payment tab.
     */
    private String[] titles = {"全部", "已支付", "待支付", "已取消"};
    /**
     * Holds only YMyOrderListFragment instances, which the refresh loops depend on when they cast
     * each entry.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private IMyOrderActivityV2P mV2P;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopening the running activity with a new intent reloads every tab instead of creating
        // new fragments.
        for (int i = 0; i < mFragments.size(); i++) {
            ((YMyOrderListFragment) mFragments.get(i)).refreshData();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_order;
    }

    @Override
    public void initView() {
        mV2P = new MyOrderActivityPresenter(this);
        // An optional extra. Its value is compared with the third title to decide the starting
        // tab.
        String tag = getIntent().getStringExtra("tag");
        for (String title : titles) {
            YMyOrderListFragment fragment = new YMyOrderListFragment();
            Bundle bundle = new Bundle();
            // Converts each display title into the status value its fragment reads from its
            // arguments. A title missing here would give a fragment with an empty bundle.
            switch (title) {
                case "全部":
                    bundle.putString("status", "all");
                    break;
                case "已支付":
                    bundle.putString("status", "paid");
                    break;
                case "待支付":
                    bundle.putString("status", "waitpay");
                    break;
                case "已取消":
                    bundle.putString("status", "cancelled");
                    break;
            }
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        tablayout.setViewPager(vpOrder, titles, this, mFragments);
        // With a limit equal to the tab count, all four fragments stay alive, so the refresh loops
        // reach pages that are not visible.
        vpOrder.setOffscreenPageLimit(titles.length);
        if (tag != null && tag.equals("待支付")) {
            // Index 2 is the third title. If the titles are reordered, this index must change with
            // them.
            vpOrder.setCurrentItem(2);
        }
    }

    public void onDeleteOrder(String orderId) {
        // The presenter's completion comes back through onDataCallBack, which reloads every tab.
        mV2P.onDeleteOrderData(orderId, this);
    }

    @Override
    public void onDataCallBack() {
        for (int i = 0; i < mFragments.size(); i++) {
            ((YMyOrderListFragment) mFragments.get(i)).refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.img_Find:
                break;
        }
    }
}
