/*
 * Shows a three-page swipe guide with a row of page indicators beneath it. initView builds three
 * YGuideFragment pages and, in the same loop, one indicator view per page inside llDot, then gives
 * the fragment list to a FragmentPagerAdapter on vpGuide. When a page is selected, the listener
 * passes its index to that fragment and restyles the indicators. The current indicator becomes a
 * wide orange pill and the others small gray dots. The page position and the indicator child index
 * match only because both lists are filled in the same order by one loop.
 */
package com.fendetec.ypsk.ui.home.activity;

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
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.fragment.YGuideFragment;

import java.util.ArrayList;
import java.util.List;

public class YGuideActivity extends BaseActivity {

    @BindView(R.id.vp_Guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;

    /**
     * Shared by the adapter and the page listener. Its index i is both the page position and the
     * llDot child index.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_guide;
    }

    @Override
    public void initView() {

        // The loop count sets both the page count and the indicator count. Example: 3 gives pages
        // 0 to 2 and three indicator views.
        for(int i=0;i<3;i++){
            YGuideFragment mFragment = new YGuideFragment();
            mFragments.add(mFragment);

            //添加点
            View view = new View(this);
            // Page 0 is shown first, so its indicator starts in the selected style: 34x7 dp and
            // orange. This matches what onPageSelected would set for position 0.
            if(i==0){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(34), Tools.dip2px(7));
                view.setLayoutParams(params);
                view.setBackground(ContextCompat.getDrawable(this,R.drawable.orange_oval_style));
            }else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(7), Tools.dip2px(7));
                // Only the unselected start-up dots get this 10 dp left gap. onPageSelected
                // changes only width and height, so each margin set here stays for the view's
                // lifetime.
                params.leftMargin = Tools.dip2px(10);
                view.setLayoutParams(params);
                view.setBackground(ContextCompat.getDrawable(this,R.drawable.gray_dot_style));
            }

            llDot.addView(view);
        }
        // getItem returns the prebuilt fragments instead of creating new ones, so each position
        // always maps to the same instance.
        vpGuide.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because every entry added in initView is a YGuideFragment.
                YGuideFragment fragment = (YGuideFragment) mFragments.get(position);
                fragment.setCurrentStyle(position);

                // Rewrites width, height and background for every indicator on each selection.
                // This means no earlier state has to be tracked. Example: selecting 2 gives child
                // 2 34x7 orange, and children 0 and 1 7x7 gray.
                for(int i=0;i<llDot.getChildCount();i++){
                    if(i==position){
                        ViewGroup.LayoutParams layoutParams = llDot.getChildAt(i).getLayoutParams();
                        layoutParams.width = Tools.dip2px(34);
                        layoutParams.height = Tools.dip2px(7);
                        llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(YGuideActivity.this,R.drawable.orange_oval_style));
                    }else {
                        ViewGroup.LayoutParams layoutParams = llDot.getChildAt(i).getLayoutParams();
                        layoutParams.width = Tools.dip2px(7);
                        layoutParams.height = Tools.dip2px(7);
                        llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(YGuideActivity.this,R.drawable.gray_dot_style));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the offscreen limit to the page count (3), so the pager keeps every page alive
        // rather than destroying far-away ones.
        vpGuide.setOffscreenPageLimit(mFragments.size());
    }
}
