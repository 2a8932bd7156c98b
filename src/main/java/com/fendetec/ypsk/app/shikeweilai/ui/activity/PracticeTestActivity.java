/*
 * Hosts a practice session as six TopicFragment pages, indexed 0 to 5, in a ViewPager. The integer
 * "from" extra, stored in entrance, chooses the toolbar: the exit text stays visible only for 0 or
 * any unlisted value, and values 2 and 3 also set the title. The fragments are built before the
 * adapter so the pager receives a full list. Each fragment also receives the pager, the entrance
 * value and the shared list itself.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IPracticeTestActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPracticeTestActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.PracticeTestActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyFragmentPagerAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.TopicFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticeTestActivity extends BaseActivity implements IPracticeTestActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_exit)
    TextView toolbarExit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.txt_head_name)
    TextView txtHeadName;
    private MyFragmentPagerAdapter adapter;//适配器
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> mList;
    private IPracticeTestActivityV2P mV2P;
    /**
     * Copied from the "from" extra, defaulting to 0, and passed to every fragment.
     */
    private int entrance;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_practice_test;
    }

    @Override
    public void onDataCallBack() {

    }

    @Override
    public void initView() {
        mV2P = new PracticeTestActivityPresenter(this);
        entrance = getIntent().getIntExtra("from", 0);
        toolbarExit.setVisibility(View.VISIBLE);
        // Exit is made visible first and then hidden again by cases 1 to 3. For example, from=3
        // hides exit and sets the my_collection title, while from=0 keeps exit visible and leaves
        // the title unchanged.
        switch (entrance) {
            case 1:
                toolbarExit.setVisibility(View.GONE);
                 break;
            case 2:
                toolbarExit.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.my_wrong_topic);
                 break;
            case 3:
                toolbarExit.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.my_collection);
                break;

        }
        initData();
        initFragmentViewPager();
    }

    private void initData() {
        mList = new ArrayList<Fragment>();
        // mList is passed while it is still being filled, so each fragment holds the same list
        // object that ends up with all six pages.
        mList.add(TopicFragment.newInstance(0,entrance,viewpager,mList));
        mList.add(TopicFragment.newInstance(1,entrance, viewpager, mList));
        mList.add(TopicFragment.newInstance(2,entrance, viewpager,mList));
        mList.add(TopicFragment.newInstance(3,entrance, viewpager,mList));
        mList.add(TopicFragment.newInstance(4,entrance, viewpager,mList));
        mList.add(TopicFragment.newInstance(5,entrance, viewpager,mList));
    }

    private void initFragmentViewPager() {
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),mList);
        // The adapter wraps mList, so initData must run first. The pager then keeps size - 1 = 5
        // pages off screen beside the current one, which keeps all six pages alive.
        viewpager.setAdapter(adapter);
        //保留所有页面，不被销毁
        viewpager.setOffscreenPageLimit(mList.size() - 1);
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }
}
