/*
 * Shows the user's collections as tabs over a ViewPager: one tab, titled from titles, that holds a
 * YCollectQuestionFragment.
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
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YCollectQuestionFragment;

import java.util.ArrayList;

// 我的收藏
public class YMyCollectionActivity extends BaseActivity {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Collection)
    ViewPager vpCollection;
    /**
     * Titles are paired with the fragment list by index, so each new fragment needs a matching
     * title.
     */
    private String[] titles = {"题库"};

    @Override
    public void initView() {
        ArrayList<Fragment> list = new ArrayList<>();
        Fragment homeFragment = new YCollectQuestionFragment();
        list.add(homeFragment);
        // SlidingTabLayout builds the pager's adapter from this fragment list and links the tabs
        // to the pager.
        tablayout.setViewPager(vpCollection, titles, this, list);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_collection;
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        // The back icon simply closes the screen.
        finish();
    }
}
