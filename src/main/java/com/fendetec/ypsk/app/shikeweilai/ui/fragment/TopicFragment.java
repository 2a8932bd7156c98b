/*
 * Shows one page of a paged question set inside a ViewPager that several of these fragments share,
 * with back, next, answer-sheet, analysis, collect and submit buttons. newInstance keeps only the
 * type in the fragment's arguments. It puts the pager, the fragment list and the entrance mode in
 * static fields, so the latest call sets them for every instance. initView registers the fragment
 * as a page listener, sizes the bottom icons and applies the entrance mode. Then initData fills
 * the item list for the type and attaches a TopicItemAdapter. onPageSelected and onViewClicked
 * then move the pager through that shared state.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.MultipleItem;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.SheetActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.TestResultActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TopicItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.linear_material)
    LinearLayout linearMaterial;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.btn_submit_paper)
    TextView btnSubmitPaper;
    @BindView(R.id.txt_collect)
    TextView txtCollect;
    @BindView(R.id.txt_material_content)
    TextView txtMaterialContent;
    @BindView(R.id.txt_material_remark)
    TextView txtMaterialRemark;
    @BindView(R.id.txt_material_type)
    TextView txtMaterialType;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txt_parsing)
    TextView txtParsing;
    @BindView(R.id.txt_sheet)
    TextView txtSheet;
    @BindView(R.id.txt_next)
    TextView txtNext;
    /**
     * Raw list of MultipleItem rows; initData clears and refills it before it is handed to the
     * adapter.
     */
    private List mList = new ArrayList<>();
    /**
     * Layout code from the "type" argument: 0 to 4 each give a single row of that item type, and 5
     * gives a material page with several rows.
     */
    private int mType;
    private TopicItemAdapter adapter;
    /**
     * Pager position captured at each click and used to step forward or back.
     */
    private int now;
    /**
     * These three are static, so all TopicFragment instances share the pager, entrance mode and
     * fragment list from the most recent newInstance call.
     */
    private static ViewPager mViewPager;
    /**
     * Entrance mode. 0 switches between submit and next by page, 1 preselects analysis, 2 hides
     * analysis, 3 preselects collect.
     */
    private static int mEntrance;
    private static List<Fragment> mListFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_topic;
    }

    public static TopicFragment newInstance(int type, int mEntrance, ViewPager mViewPager, List<Fragment> list) {
        TopicFragment flagment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TopicFragment.mViewPager = mViewPager;
        TopicFragment.mListFragments = list;
        TopicFragment.mEntrance = mEntrance;
        flagment.setArguments(bundle);

        return flagment;
    }

    @Override
    protected void initView() {
        mType = getArguments().getInt("type");
        // Removing first keeps this fragment from being registered twice if initView runs again
        // for the same instance.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        Drawable img = getResources().getDrawable(R.mipmap.sheet_black);
        Drawable img_parsing = getResources().getDrawable(R.drawable.selector_parsing);
        Drawable img_collect = getResources().getDrawable(R.drawable.selector_collect);
        // setCompoundDrawables draws nothing useful without bounds, so each of the three icons is
        // given an 80 by 80 pixel box above its text.
        img.setBounds(0, 0, 80, 80);
        img_parsing.setBounds(0, 0, 80, 80);
        img_collect.setBounds(0, 0, 80, 80);
        txtSheet.setCompoundDrawables(null, img, null, null);
        txtParsing.setCompoundDrawables(null, img_parsing, null, null);
        txtCollect.setCompoundDrawables(null, img_collect, null, null);

        // Any other entrance value, including 0, leaves the analysis and collect buttons visible
        // and unselected.
        switch (mEntrance) {
            case 1:
                txtParsing.setSelected(true);
                break;
            case 2:
                txtParsing.setVisibility(View.GONE);
                break;
            case 3:
                txtCollect.setSelected(true);
                break;

        }


        initData();
    }


    private void initData() {
        mList.clear();
        switch (mType) {
            case 0:
                mList.add(new MultipleItem(0));
                break;
            case 1:
                mList.add(new MultipleItem(1));
                break;
            case 2:
                mList.add(new MultipleItem(2));
                break;
            case 3:
                mList.add(new MultipleItem(3));
                break;
            case 4:
                mList.add(new MultipleItem(4));
                break;
            case 5:
                // Type 5 shows the material block and stacks item types 0, 2, 3 and 4 in one list,
                // leaving out type 1.
                linearMaterial.setVisibility(View.VISIBLE);
                mList.add(new MultipleItem(0));
                mList.add(new MultipleItem(2));
                mList.add(new MultipleItem(3));
                mList.add(new MultipleItem(4));
                break;

        }
        // Only the material page gets row dividers and is flagged to the adapter as a material
        // list.
        if (mType == 5) {
            initRecycleView(true);
            recycleView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        } else {
            initRecycleView(false);
        }
    }

    private void initRecycleView(boolean isMaterial) {
        // A new adapter is built on every call and replaces any earlier one on the RecyclerView.
        adapter = new TopicItemAdapter(mList, isMaterial, mEntrance);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onPageSelected(int position) {
        // Only entrance 0 swaps the buttons. With 5 fragments, position 4 shows submit and hides
        // next; every other position does the reverse.
        if (mEntrance == 0) {
            if (position == mListFragments.size() - 1) {
                btnSubmitPaper.setVisibility(View.VISIBLE);
                txtNext.setVisibility(View.INVISIBLE);
            } else {
                btnSubmitPaper.setVisibility(View.INVISIBLE);
                txtNext.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @OnClick({R.id.btn_submit_paper, R.id.txt_back, R.id.txt_collect, R.id.txt_next, R.id.txt_parsing, R.id.txt_sheet})
    public void onViewClicked(View view) {
        // The position is read on each click because the shared pager may have moved since this
        // page was created.
        now = mViewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.txt_sheet:
                startActivity(new Intent(getActivity(), SheetActivity.class));
                break;
            case R.id.txt_next:
                if (now != mListFragments.size())
                    mViewPager.setCurrentItem(now + 1);
                break;
            case R.id.txt_parsing:
                // The selection is toggled first so that showAnalysis sees the new state.
                view.setSelected(!view.isSelected());
                showAnalysis(view);
                break;
            case R.id.txt_back:
                // Back does nothing on the first page.
                if (now != 0)
                    mViewPager.setCurrentItem(now - 1);
                break;
            case R.id.txt_collect:
                view.setSelected(!view.isSelected());
                break;
            case R.id.btn_submit_paper:
                startActivity(new Intent(getActivity(), TestResultActivity.class));
                break;
            default:
                break;
        }
    }

    private void showAnalysis(View view) {

        if (view.isSelected()) {
            for (int i = 0; i < mList.size(); i++) {
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
            }
        }
    }


}
