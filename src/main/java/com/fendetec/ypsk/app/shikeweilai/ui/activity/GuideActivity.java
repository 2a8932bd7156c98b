/*
 * Runs a three-page onboarding pager with a row of indicator dots beneath it. initView builds one
 * GuideFragment page and one dot per pass of the same loop, so page index and dot index line up. A
 * FragmentPagerAdapter serves the pages from mFragments. A page-change listener restyles the dots
 * and tells the newly selected fragment its position. The bound views come from ButterKnife.bind
 * in onCreate.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.GuideFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp_Guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;

    /**
     * Holds the pages in index order. The adapter, the page listener and the offscreen limit all
     * read it, so its size sets the page count.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.guide_layout;
    }

    @Override
    public void initView() {
        for (int i = 0; i < 3; i++) {
            GuideFragment guideFragment = new GuideFragment();
            mFragments.add(guideFragment);

            View view = new View(this);
            // The first dot starts in the active look, a 34 by 7 dp orange pill with no margin,
            // because page 0 is showing before any page change fires. The others are 7 by 7 dp
            // gray dots spaced 10 dp apart.
            if (i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(34), Tools.dip2px(7));
                view.setLayoutParams(params);
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.orange_oval_style));
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(7), Tools.dip2px(7));
                params.leftMargin = Tools.dip2px(10);
                view.setLayoutParams(params);
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_dot_style));
            }

            llDot.addView(view);
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        vpGuide.setAdapter(adapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ((GuideFragment) mFragments.get(i)).setCurrentStyle(i);
                // Every dot is restyled on each selection: the chosen index becomes the 34 by 7 dp
                // orange pill and all others become 7 by 7 dp gray. For example, selecting page 2
                // shrinks dot 0 and widens dot 2. Only width and height are edited in place, so
                // the 10 dp left margins set in initView stay.
                for (int j = 0; j < llDot.getChildCount(); j++) {
                    if (j == i) {
                        ViewGroup.LayoutParams params = llDot.getChildAt(j).getLayoutParams();
                        params.width = Tools.dip2px(34);
                        params.height = Tools.dip2px(7);
                        llDot.getChildAt(j).setBackground(ContextCompat.getDrawable(GuideActivity.this, R.drawable.orange_oval_style));
                    } else {
                        ViewGroup.LayoutParams params = llDot.getChildAt(j).getLayoutParams();
                        params.width = Tools.dip2px(7);
                        params.height = Tools.dip2px(7);
                        llDot.getChildAt(j).setBackground(ContextCompat.getDrawable(GuideActivity.this, R.drawable.gray_dot_style));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With a limit of 3 and three pages, every page stays within the offscreen range, so no
        // page's view is torn down while swiping.
        vpGuide.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
