/*
 * Shows news for the current subject as swipeable category pages with a matching tab strip. A
 * presenter fetches the category list, and onDataCallBack builds one page per category after a
 * fixed leading page of type 0. It then binds the pager and tabs to those pages and highlights the
 * first tab. Tab taps and page swipes both go through selectType, so title styling follows either
 * gesture. Showing the fragment again or changing subject fetches again, and one static instance
 * is cached until its onDestroy clears it.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;
import com.fendetec.ypsk.app.shikeweilai.iview.INewsFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.INewsFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.NewsFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.SearchCriteriaActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.NewsViewPagerAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MyViewPager;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements INewsFragmentDataCallBackListener {

    private static NewsFragment newsFragment;

    /**
     * Lazily created and cached in a static field, so every caller shares one fragment instance
     * until that instance is destroyed. This is not thread-safe; call it from the main thread only.
     */
    public static NewsFragment getInstance() {
        if (newsFragment == null) {
            newsFragment = new NewsFragment();
        }
        return newsFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, it fetches the default subject's categories and
        // refreshes the title. setSubjectId then also fetches and pushes that id into any existing
        // pages.
        if (!hidden) {
            mV2P.onRequestData(mMainActivity.getDefaultSubjectId(), getActivity());
            tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
            setSubjectId(mMainActivity.getDefaultSubjectId());
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_main_news;
    }

    /**
     * Set in onAttach by casting the host context, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private MainActivity mMainActivity;
    /**
     * Null until the first onDataCallBack, and selectType reads its length, so tab styling needs
     * the category data first.
     */
    private String[] titles;
    @BindView(R.id.viewpager_news)
    MyViewPager viewpager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    /**
     * Holds one NewsTypeFragment per entry of titles, in the same order.
     */
    private ArrayList<Fragment> fragments;
    private INewsFragmentV2P mV2P;
    private int subject_id;

    @Override
    public void onAttach(Context context) {
        mMainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    protected void initView() {
        // Created before the first request because the presenter reports back through this
        // fragment's callback methods.
        mV2P = new NewsFragmentPresenter(this);
        tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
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
        // This first fetch is what eventually fills titles and fragments through onDataCallBack.
        mV2P.onRequestData(mMainActivity.getDefaultSubjectId(), getActivity());
    }

    /**
     * 选中标志
     */
    private void selectType(int position) {
        // Every title is restyled on each call, so the previous selection is reset without being
        // tracked. With 4 tabs and position 2, tab 2 becomes 18 size, subject colour and bold,
        // while tabs 0, 1 and 3 become 16 size, black and normal.
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(i).setTextSize(18);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(getActivity(), R.color.subjectColor));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onDataCallBack(List<NewTypeBean.DataBean> data) {
        fragments = new ArrayList<>();
        // There is one extra slot because index 0 is a fixed tab with type 0. With 3 categories,
        // titles and type get 4 entries, and type[1..3] holds the parsed category ids. A
        // non-numeric id makes parseInt throw NumberFormatException.
        titles = new String[data.size() + 1];
        int[] type = new int[data.size() + 1];
        titles[0] = "热点";
        type[0] = 0;
        for (int i = 0; i < data.size(); i++) {
            titles[i + 1] = data.get(i).getName();
            type[i + 1] = Integer.parseInt(data.get(i).getId());
        }
        for (int i = 0; i < titles.length; i++) {
            fragments.add(NewsTypeFragment.newInstance(mMainActivity.getDefaultSubjectId(), type[i], mMainActivity.getDefaultSubjectName()));
        }
        if (fragments.size() == titles.length) {
            // Each callback installs a new adapter, replacing all pages built by earlier
            // callbacks.
            viewpager.setAdapter(new NewsViewPagerAdapter(getChildFragmentManager(), 0, fragments, titles));
            tablayout.setViewPager(viewpager);
            // The offscreen limit equals the page count, so every category page stays alive once
            // created.
            viewpager.setOffscreenPageLimit(titles.length);
            viewpager.setCurrentItem(0);
        }
        // Styles tab 0 directly rather than relying on the page listener to fire for the initial
        // item.
        selectType(0);
    }

    /**
     * 切换学科ID
     */
    public void setSubjectId(String subject_id) {
        mV2P.onRequestData(subject_id, getActivity());
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                // The cast holds because onDataCallBack only ever adds NewsTypeFragment pages.
                NewsTypeFragment newsTypeFragment = (NewsTypeFragment) fragments.get(i);
                newsTypeFragment.onUpData(subject_id);
            }
        }

    }

    public void setSubjectName(String Subject_Name) {
        tvSubjectName.setText(Subject_Name);
    }

    @Override
    public void onAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> data) {

    }

    @Override
    public void onSingleBannerDataCallBack(String data, String adType) {

    }

    @Override
    public void onDestroy() {
        mV2P.onDestroy();
        // The cache is cleared only when it points at this instance, so the next getInstance
        // builds a fresh fragment.
        if (newsFragment == this) {
            newsFragment = null;
        }
        super.onDestroy();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout, so the annotated view fields are
        // usable from initView on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so no code may touch them after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_Subject_Name, R.id.tv_Search, R.id.tv_Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Subject_Name:
                // Asks the host activity to present its subject list. The chosen subject comes
                // back through setSubjectId and setSubjectName.
                mMainActivity.getSubjectList();
                break;
            case R.id.tv_Search:
                Intent intent = new Intent(getActivity(), SearchCriteriaActivity.class);
                // The search screen receives the current default subject id under the key
                // subject_id.
                intent.putExtra("subject_id",mMainActivity.getDefaultSubjectId());
                startActivity(intent);
                break;
            case R.id.tv_Service:
                // Opens the in-app web screen on a fixed customer-service chat address, with a
                // fixed title.
                Intent intent1 = new Intent(getActivity(), YWebActivity.class);
                intent1.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent1.putExtra("title", "客服");
                startActivity(intent1);
                break;
        }
    }
}
