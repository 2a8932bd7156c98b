/*
 * Shows three study-record pages in a swipeable pager under a sliding tab strip, with the selected
 * tab's title enlarged and highlighted. initView builds the fragment list, attaches it to the
 * pager and the tab strip, and hooks both tab taps and page swipes to selectType, so the styling
 * follows either way of switching. The back image calls onBackPressed.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.NewsViewPagerAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MyViewPager;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YLessonRecordFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YSubjectRecordFragment;
import com.fendetec.ypsk.ui.mine.fragment.YTopicRecordFragment;

import java.util.ArrayList;

public class YStudyRecordActivity extends BaseActivity {

    @BindView(R.id.tablayout_study_record)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager_study_record)
    MyViewPager viewpager;
    @BindView(R.id.img_Back)
    ImageView ivBack;

    /**
     * Tab titles; their order must match the fragment order in initData, and their count sets how
     * many tab views selectType restyles.
     */
    private String[] titles = {"做题记录", "课程记录", "试题成绩"};
    private ArrayList<Fragment> fragments;

    /**
     * Plain explicit intent for starting this screen, with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, YStudyRecordActivity.class);
        return callingIntent;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_study_record;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        initData();
        // The pager is wired only if initData produced one fragment per title, here 3 of 3.
        if (fragments.size() == titles.length) {
            viewpager.setAdapter(new NewsViewPagerAdapter(getSupportFragmentManager(), 0, fragments, titles));
            tablayout.setViewPager(viewpager);
            // A limit equal to the page count keeps all three fragments alive while switching
            // between them.
            viewpager.setOffscreenPageLimit(titles.length);
            viewpager.setCurrentItem(0);
        }
        // Applies the selected style to the first tab, so the screen opens with tab 0 highlighted.
        selectType(0);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // Relies on initView creating the list first; with a null list nothing is added and the
        // pager stays unwired.
        if (fragments == null) {
            return;
        }
        fragments.add(YTopicRecordFragment.newInstance());
        fragments.add(YLessonRecordFragment.newInstance());
        fragments.add(YSubjectRecordFragment.newInstance());

    }

    private void selectType(int i) {
        // Restyles every tab on each call: for example, selectType(1) makes tab 1 18sp, red and
        // bold, and resets tabs 0 and 2 to 16sp, black and normal.
        for (int j = 0; j < titles.length; j++) {
            if (i == j) {
                tablayout.getTitleView(j).setTextSize(18);
                tablayout.getTitleView(j).setTextColor(ContextCompat.getColor(this, R.color.color_red));
                tablayout.getTitleView(j).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(j).setTextSize(16);
                tablayout.getTitleView(j).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(j).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
