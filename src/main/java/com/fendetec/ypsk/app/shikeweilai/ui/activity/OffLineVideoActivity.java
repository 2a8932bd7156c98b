/*
 * Offline-video screen with two tabs, downloading and downloaded, each a fragment from its class's
 * getInstance, shown in a ViewPager that a SlidingTabLayout drives. Tab taps and page swipes both
 * call selectType, which restyles the tab titles. The tv_Manage button flips isEdit and passes the
 * new value to both fragments by calling getInstance again, not through mFragments.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.OffLineVideoListDownloadFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.OffLineVideoListDownloadingFragment;

import java.util.ArrayList;

/**
 * @describe: 离线视频
 */
public class OffLineVideoActivity extends BaseActivity {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Video_List)
    ViewPager vpVideoList;
    @BindView(R.id.tv_Manage)
    TextView tvManage;
    /**
     * Titles are matched to mFragments by index, so index 0 is the downloading list and 1 the
     * downloaded one. selectType loops over this array, so its length sets how many tabs get
     * styled.
     */
    private String[] mTitles = {"下载中", "已下载"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Public and false until the first tv_Manage click; it records whether both lists are in edit
     * mode.
     */
    public boolean isEdit;

    @Override
    public int getLayoutResID() {
        return R.layout.y_off_line_video;
    }

    @Override
    public void initView() {
        mFragments.add(OffLineVideoListDownloadingFragment.getInstance());
        mFragments.add(OffLineVideoListDownloadFragment.getInstance());
        // Builds the pager from mFragments with this activity, pairing each fragment with the
        // title at the same index.
        tablayout.setViewPager(vpVideoList, mTitles, OffLineVideoActivity.this, mFragments);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpVideoList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the first tab at start, since neither listener has fired yet.
        selectType(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Manage:
                // Example: with isEdit false, a click sets it to true, shows "完成" and calls
                // setEditType(true) on both fragments. The next click reverses this and restores
                // "管理".
                if (isEdit) {
                    isEdit = false;
                    tvManage.setText("管理");
                    OffLineVideoListDownloadFragment.getInstance().setEditType(isEdit);
                    OffLineVideoListDownloadingFragment.getInstance().setEditType(isEdit);
                } else {
                    isEdit = true;
                    tvManage.setText("完成");
                    OffLineVideoListDownloadFragment.getInstance().setEditType(isEdit);
                    OffLineVideoListDownloadingFragment.getInstance().setEditType(isEdit);
                }
                break;
        }
    }

    private void selectType(int position) {
        // Example: position 1 makes title 1 18sp, bold and subjectColor, and title 0 16sp, normal
        // and black. A position outside 0..1 leaves every title in the plain style.
        for (int i = 0; i < mTitles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
