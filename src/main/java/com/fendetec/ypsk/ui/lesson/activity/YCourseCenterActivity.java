/*
 * Shows a course center screen: a tab strip and pager of course fragments for the subcategories of
 * one subject, plus a drop-down grid for switching subject. On startup the presenter loads the
 * subject list and calls back renderLessonSubjectData. That callback picks the subject at the
 * index stored in preferences and builds the pages. Picking a subject in the popup stores its id
 * and index, posts home and test selection events over EventBus, and rebuilds the pages. The
 * subject list field is shared between the callback and the popup, so the popup grid is empty
 * until data has arrived.
 */
package com.fendetec.ypsk.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;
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

import com.google.android.material.tabs.TabLayout;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyFragmentPagerAdapter;
import com.fendetec.ypsk.app.shikeweilai.video.DensityUtils;
import com.fendetec.ypsk.event.SubjectHomeSelectEvent;
import com.fendetec.ypsk.event.SubjectTestSelectEvent;
import com.fendetec.ypsk.ui.home.adapter.YSubjectAdapter;
import com.fendetec.ypsk.ui.lesson.contract.ILessonCenterContract;
import com.fendetec.ypsk.ui.lesson.fragment.YCourseCenterFrament;
import com.fendetec.ypsk.ui.lesson.presenter.LessonCenterSubjectPresenter;
import com.fendetec.ypsk.util.sp.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YCourseCenterActivity extends BaseActivity implements ILessonCenterContract.ILessonCenterSubjectView {

    @BindView(R.id.tb_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_lesson_page)
    ViewPager viewPager;
    @BindView(R.id.tv_lesson_center_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.img_Expand)
    ImageView ivExpand;
    @BindView(R.id.ll_lesson_center_subject_name)
    LinearLayout llHomeSubjectName;
    /**
     * Tab titles, one per pager page, replaced each time initAdapter rebuilds the pages.
     */
    String[] titles = null;
    MyFragmentPagerAdapter pagerAdapter = null;
    private LessonCenterSubjectPresenter presenter;
    /**
     * Subjects last delivered by the presenter. This is null until renderLessonSubjectData runs,
     * and showSubject reads it to fill the popup grid.
     */
    List<SubjectBean.DataBean.ListBeanX> subjectBeanArrayList = null;
    PreferenceHelper preferenceHelper = null;
    /**
     * Created on the first showSubject call and reused afterwards with a new content view.
     */
    private PopupWindow mPopupWindow;

    /**
     * Builds a plain launch intent; this screen takes no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, YCourseCenterActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_course_center;
    }

    @Override
    public void initView() {
        // The presenter gets this activity as its view, so the subject list comes back through
        // renderLessonSubjectData.
        presenter = new LessonCenterSubjectPresenter(this);
        presenter.getLessonsSubject(this);
        preferenceHelper = new PreferenceHelper(this);
    }

    /**
     * Back goes through onBackPressed; tapping the subject name row opens the subject popup.
     */
    @OnClick({R.id.img_Back,R.id.ll_lesson_center_subject_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.ll_lesson_center_subject_name:
                showSubject();
                break;
       }
    }

    /**
     * Rebuilds the pager for one subject's subcategories, with an extra first page titled 全部. For
     * subcategories 11 and 12 under parent 1, fragments are created for ids "1", "11" and "12". A
     * null or empty list returns early, so the previous pages stay on screen.
     */
    private void initAdapter(List<SubjectBean.DataBean.ListBeanX.ListBean> listBeans) {
        if (listBeans == null || listBeans.isEmpty()){
            return;
        }

        // 在首位加入“全部”分类
        List<SubjectBean.DataBean.ListBeanX.ListBean> temp = new ArrayList<>();
        SubjectBean.DataBean.ListBeanX.ListBean bean = new SubjectBean.DataBean.ListBeanX.ListBean();
        bean.setName("全部");
        // The 全部 page borrows the parent id of the first entry.
        bean.setId(listBeans.get(0).getParent_id());
        temp.add(0, bean);
        temp.addAll(listBeans);
        List<Fragment> fragmentList = new ArrayList<>();
        titles = new String[temp.size()];
        int i = 0;
        for (SubjectBean.DataBean.ListBeanX.ListBean beanX : temp) {
            fragmentList.add(YCourseCenterFrament.newInstance(beanX.getId()+""));
            titles[i++] = beanX.getName();
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps every page's fragment alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(titles.length);
        // Existing page listeners, including the one setupWithViewPager added, are cleared before
        // the tab-sync listener is added. This stops rebuilds from stacking listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Stores the list for the popup, then shows the subject at the saved index. If that index is
     * not below the list size, for example index 4 with 3 subjects, neither the name nor the pages
     * change. A null or empty list only updates the stored field.
     */
    @Override
    public void renderLessonSubjectData(List<SubjectBean.DataBean.ListBeanX> list) {
        subjectBeanArrayList = list;
        if (list != null && !list.isEmpty()){
            int subjectPosition = preferenceHelper.getSubjectInt();
            if (subjectPosition<subjectBeanArrayList.size()){
                SubjectBean.DataBean.ListBeanX listBeanX = subjectBeanArrayList.get(subjectPosition);
                tvSubjectName.setText(listBeanX.getName());
                initAdapter(listBeanX.getList());
            }
        }
    }

    /**
     * Builds a fresh adapter and RecyclerView on every call, highlights the saved subject index,
     * and shows the grid in the popup below the subject name row.
     */
    public void showSubject() {
        if (subjectBeanArrayList == null){
            subjectBeanArrayList = new ArrayList<>();
        }

        YSubjectAdapter mAdapter = new YSubjectAdapter(R.layout.y_item_subject);
        int position = preferenceHelper.getSubjectInt();
        mAdapter.setSelectPosition(position);
        mAdapter.setListener(new YSubjectAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(SubjectBean.DataBean.ListBeanX listBeanX,int position) {
                dismissPop();
                tvSubjectName.setText(listBeanX.getName());
                preferenceHelper.putSubjectString(listBeanX.getId()+"");
                preferenceHelper.putSubjectInt(position);
                EventBus.getDefault().post(new SubjectHomeSelectEvent());
                EventBus.getDefault().post(new SubjectTestSelectEvent());
                initAdapter(listBeanX.getList());
            }
        });
        RecyclerView view = (RecyclerView)getLayoutInflater().inflate(R.layout.y_layout_home_subject_select,null);
        // Lays subjects out three per row.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        view.setLayoutManager(manager);
        view.setAdapter(mAdapter);
        mAdapter.setNewData(subjectBeanArrayList);
        if (null == mPopupWindow) {
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mPopupWindow.setContentView(view);
        }
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        // 设置不抢夺焦点就行了，Outside 就可以正常接受并传递到下一层；
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        // Anchors the popup under the subject name row, with a 10 dp gap converted to pixels.
        mPopupWindow.showAsDropDown(llHomeSubjectName,0, DensityUtils.dip2px(this,10.0F));
    }
    /**
     * Does nothing if the popup was never created.
     */
    private void dismissPop() {
        if (mPopupWindow == null) {
            return;
        }
        mPopupWindow.dismiss();
    }

    private void selectType(int position) {

    }
}
