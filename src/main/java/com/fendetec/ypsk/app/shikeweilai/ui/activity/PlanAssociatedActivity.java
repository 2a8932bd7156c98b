/*
 * Hosts three fragment pages in a ViewPager driven by a SlidingTabLayout, each tab titled from the
 * titles array, with a back image that finishes the screen.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.MyConcernPlanFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.MyCoursesPlanFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.MyInformationPlanFragment;

import java.util.ArrayList;

public class PlanAssociatedActivity extends BaseActivity {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    /**
     * Tab titles; their order must match the fragment order added in initView, and their count
     * sets the offscreen limit.
     */
    private String[] titles = {"我的课程", "我的题库", "我的关注"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.vp_Plan)
    ViewPager vpPlan;



    @Override
    public void initView() {
        mFragments.add(MyCoursesPlanFragment.getMyCoursesPlanFragment());
        mFragments.add(MyInformationPlanFragment.getMyInformationPlanFragment());
        mFragments.add(MyConcernPlanFragment.getMyConcernPlanFragment());
        tablayout.setViewPager(vpPlan, titles, this, mFragments);
        // Keeping titles.length, that is 3, pages offscreen keeps all three fragments alive while
        // switching tabs.
        vpPlan.setOffscreenPageLimit(titles.length);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place by this point, because each required view lookup throws when
        // its id is missing.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.plan_associated;
    }

}
