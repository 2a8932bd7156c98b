/*
 * Builds the home page from a subject list. initView asks HomePagePresenter for subjects, and
 * renderSubjectData is where this fragment accepts that list through the view contract. It picks
 * the subject whose index is saved in PreferenceHelper, shows its name and builds one
 * YHomePageChildFragment tab per child, plus a leading tab. Tapping the subject bar toggles a
 * three-column PopupWindow grid of all subjects. Picking one saves its id and index, posts
 * SubjectTestSelectEvent and rebuilds the tabs. A sticky SubjectHomeSelectEvent triggers a new
 * fetch, and onDestroyView tears down the popup and the bus registration.
 */
package com.fendetec.ypsk.ui.home.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyFragmentPagerAdapter;
import com.fendetec.ypsk.app.shikeweilai.video.DensityUtils;
import com.fendetec.ypsk.event.SubjectHomeSelectEvent;
import com.fendetec.ypsk.event.SubjectTestSelectEvent;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.home.adapter.YSubjectAdapter;
import com.fendetec.ypsk.ui.home.presenter.HomePagePresenter;
import com.fendetec.ypsk.ui.home.presenter.contract.IHomePageContract;
import com.fendetec.ypsk.ui.navigator.UnderlineNavigator;
import com.fendetec.ypsk.util.sp.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YHomePageFragment extends BaseFragment implements IHomePageContract.IHomedPageView {

    @BindView(R.id.mi_explore_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_home_page)
    ViewPager viewPager;
    @BindView(R.id.ll_home_subject_name)
    LinearLayout llHomeSubjectName;
    @BindView(R.id.tv_homes_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.img_Expand)
    ImageView ivExpand;

    /**
     * Replaced by a new adapter each time initAdapter runs, so it always matches the current
     * titles.
     */
    MyFragmentPagerAdapter pagerAdapter = null;

    /**
     * Tab labels, where entry i is the label of pager page i; initTab reads it, so initAdapter
     * must fill it first.
     */
    String[] titles = null;

    PreferenceHelper preferenceHelper = null;
    private HomePagePresenter presenter;
    /**
     * The last list handed to renderSubjectData; it is null before the first response, and
     * showSubject swaps null for an empty list so the popup opens empty.
     */
    List<SubjectBean.DataBean.ListBeanX> subjectBeanArrayList = null;
    /**
     * Created lazily on the first showSubject and then reused; onDestroyView nulls it so a
     * recreated view builds a fresh one.
     */
    private PopupWindow mPopupWindow;
    /**
     * Kept across popups so its data and selected position persist; refreshData redraws it after a
     * refetch.
     */
    YSubjectAdapter adapter = null;

    public static YHomePageFragment newInstance() {
        Bundle bundle = new Bundle();

        YHomePageFragment fragment = new YHomePageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y_home_page_fragment;
    }

    @Override
    protected void initView() {
        // The presenter must exist before initData calls through it, and preferenceHelper must
        // exist before any subject data is rendered.
        presenter = new HomePagePresenter(this);
        preferenceHelper = new PreferenceHelper(getActivity());
        // Registered here, once the presenter exists for a sticky event delivered at once, and
        // unregistered in onDestroyView, so each view creation must pair with one destruction or
        // the bus would hold two registrations.
        EventBus.getDefault().register(this);
        initData();
        YMainActivity activity = (YMainActivity) getActivity();

        if (activity != null) {
            activity.registerMyTouchListener(new YMainActivity.MyTouchListener() {
                @Override
                public void onTouchEvent(MotionEvent event) {
                }
            });
        }

    }


    /**
     * Returns early on a null or empty list, leaving the previous tabs in place. For example,
     * children A and B give the tabs [head, A, B] at positions 0, 1 and 2, and head carries A's
     * parent id.
     */
    private void initAdapter(List<SubjectBean.DataBean.ListBeanX.ListBean> subjectTreeBeans) {
        if (subjectTreeBeans == null || subjectTreeBeans.isEmpty()) return;

        // Prepend a "featured" tab that shares the parent id of the subject's children
        List<SubjectBean.DataBean.ListBeanX.ListBean> mItems = new ArrayList<>();
        SubjectBean.DataBean.ListBeanX.ListBean head = new SubjectBean.DataBean.ListBeanX.ListBean();
        head.setName("精选");
        head.setId(subjectTreeBeans.get(0).getParent_id());
        mItems.add(0, head);

        mItems.addAll(subjectTreeBeans);
        List<Fragment> fragmentList = new ArrayList<>();
        titles = new String[mItems.size()];
        for (int i = 0; i < mItems.size(); i++) {
            SubjectBean.DataBean.ListBeanX.ListBean item = mItems.get(i);
            // The id is turned into a string by concatenation, and i tells the child page its own
            // position.
            YHomePageChildFragment fragment = YHomePageChildFragment.newInstance(item.getId() + "", i);
            fragmentList.add(fragment);
            titles[i] = item.getName();

        }


        // Uses the child fragment manager because the pages live inside this fragment.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With the limit equal to the tab count (3 for head, A and B), every page stays alive
        // while the user swipes.
        viewPager.setOffscreenPageLimit(titles.length);

        initTab();
    }


    /**
     * Needs titles already filled; ViewPagerHelper.bind keeps the underline in step with swipes.
     */
    private void initTab() {

        List<String> mDataList = new ArrayList<>(Arrays.asList(titles));
        UnderlineNavigator mExploreNavigatorAdapter = new UnderlineNavigator(mDataList);


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(mExploreNavigatorAdapter);
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, viewPager);

        mExploreNavigatorAdapter.setOnItemClickListener(new UnderlineNavigator.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {
                // A tab tap moves the indicator at once, before the pager scrolls to that page.
                commonNavigator.onPageSelected(position);
                commonNavigator.notifyDataSetChanged();
                viewPager.setCurrentItem(position);
            }

        });


    }


    private void initData() {
        // Passes this fragment's context; the result is expected back through renderSubjectData.
        presenter.getSubjectData(getContext());
    }

    @OnClick({R.id.ll_home_subject_name})
    public void onViewClicked(View view) {
        // Only one view id is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_home_subject_name:
                showSubject();
                break;
        }
    }

    public void showSubject() {
        if (subjectBeanArrayList == null)
            subjectBeanArrayList = new ArrayList<>();
        if (adapter == null)
            adapter = new YSubjectAdapter(R.layout.y_item_subject);
        // Highlights the grid cell at the saved subject index.
        adapter.setSelectPosition(preferenceHelper.getSubjectInt());
        adapter.setListener(new YSubjectAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(SubjectBean.DataBean.ListBeanX subject, int position) {
                // Closes the popup, shows the name, saves the id as text and the index, notifies
                // listeners of the test page, then rebuilds the tabs from the chosen subject's
                // children.
                dismissPop();
                tvSubjectName.setText(subject.getName());
                preferenceHelper.putSubjectString(subject.getId() + "");
                preferenceHelper.putSubjectInt(position);
                EventBus.getDefault().post(new SubjectTestSelectEvent());
                initAdapter(subject.getList());

            }
        });
        RecyclerView view =(RecyclerView) getLayoutInflater().inflate(R.layout.y_layout_home_subject_select, null);
        view.setLayoutManager(new GridLayoutManager(getActivity(),3));
        view.setAdapter(adapter);
        // Because the adapter is shared, new data still reaches a popup that was created on an
        // earlier call.
        adapter.setNewData(subjectBeanArrayList);
        if (mPopupWindow == null)
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setClippingEnabled(false);
        //设置PopupWindow外部区域是否可触摸
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);


        // A hidden popup opens 10dp below the subject bar, and a second tap on the bar closes it.
        if (!mPopupWindow.isShowing())
            mPopupWindow.showAsDropDown(llHomeSubjectName, 0, DensityUtils.dip2px(getContext(), 10));
        else
            mPopupWindow.dismiss();
    }

    private void dismissPop() {
        // Does nothing when no popup was ever created, for example when the view is destroyed
        // before any tap.
        if (mPopupWindow == null)
            return;
        mPopupWindow.dismiss();
    }

    @Override
    public void renderSubjectData(List<SubjectBean.DataBean.ListBeanX> subjectBeans) {
        // Stored even when null or empty, so showSubject later falls back to an empty grid.
        subjectBeanArrayList = subjectBeans;
        if (subjectBeans == null || subjectBeans.isEmpty())
            return;

        // With 3 subjects and a saved index of 2, the third subject is shown; with only 2
        // subjects, 2 is not below 2, so the label and tabs stay unset.
        int index = preferenceHelper.getSubjectInt();

        if (index < subjectBeanArrayList.size()) {
            SubjectBean.DataBean.ListBeanX subjectBean = subjectBeanArrayList.get(index);
            tvSubjectName.setText(subjectBean.getName());
            initAdapter(subjectBean.getList());
        }

        // Opens the picker automatically on the first visit only, then clears the flag so it does
        // not open again.
        if (preferenceHelper.isFirstHome()) {
            showSubject();
            preferenceHelper.setFirstHome(false);
        }
    }


    @Override
    public void onDestroyView() {
        // The popup is dismissed before the reference is dropped, so it does not stay showing over
        // a destroyed view.
        dismissPop();
        mPopupWindow = null;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before registration is still delivered when initView registers;
     * runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(SubjectHomeSelectEvent event) {
        initData();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
