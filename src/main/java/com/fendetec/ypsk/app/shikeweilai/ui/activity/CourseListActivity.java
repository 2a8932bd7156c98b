/*
 * Shows a two-tab course list for the subject saved in preferences, with a subject picker and a
 * year filter that both reload the two CourseListFragment pages. Tapping the title asks
 * MainActivityPresenter for subjects, and its callback opens a drop-down popup; picking a subject
 * saves it, resets the year and refreshes both pages. Tapping the year asks
 * CourseListActivityPresenter for years, shown in a small drop-down whose pick also refreshes both
 * pages. defaultSubjectId and year are the filter state sent with every refresh, and each trigger
 * view stays disabled while its popup is open.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseListActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.iview.IMainActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CourseListActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseListActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMainActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MainActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DropDownListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SubjectAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.CourseListFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity implements ICourseListActivityDataCallBackListener, IMainActivityDataCallBackListener, SubjectAdapter.OnSelectClickListener {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.tablayout_type)
    SlidingTabLayout tablayoutType;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Tab titles in the same order as mFragments, so titles[0] labels the fragment created with 2
     * and titles[1] the one created with 1.
     */
    private String[] titles = {"套餐", "单科"};
    private ArrayList<Fragment> mFragments;
    private ICourseListActivityV2P mV2P;
    private int defaultSubjectId;
    /**
     * Subject popup, kept between openings and set to null after a subject is picked so the next
     * opening builds a new one.
     */
    private PopupWindow mPopupWindow;
    private IMainActivityV2P mIMainActivityV2P;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    /**
     * Selected year filter; 0 means no year is chosen and is shown as "全部".
     */
    private int year;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        String defaultSubjectName = Tools.SPUtilsGet("defaultSubjectName");
        // The stored id must be a numeric string, otherwise Integer.parseInt throws
        // NumberFormatException here.
        defaultSubjectId = Integer.parseInt(Tools.SPUtilsGet("defaultSubjectId"));
        btnTitle.setText(defaultSubjectName);
        // Two presenters: this one loads the year list, the MainActivityPresenter below loads the
        // subject list.
        mV2P = new CourseListActivityPresenter(this);
        mIMainActivityV2P = new MainActivityPresenter(this);
        toolbarTitle.setVisibility(View.GONE);
        txtShare.setVisibility(View.GONE);
        btnTitle.setVisibility(View.VISIBLE);
        // Starts unfiltered, matching the initial year value of 0.
        tvYear.setText(getYearString("全部"));
        initTabLayout();
    }

    /**
     * 修改tvYear中的单位样式
     */
    SpannableString getYearString(String year) {
        // The prefix "年份：  " has its two spaces at indexes 3 and 4, so the span from 3 colours
        // them plus the year; for "2020" the string is 9 chars and indexes 3 to 9 get
        // subjectColor.
        String string = "年份：  " + year;
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.subjectColor));
        spannableString.setSpan(colorSpan, 3, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 初始化TabLayout
     */
    void initTabLayout() {
        mFragments = new ArrayList<>();
        // Page 0 gets argument 2 and page 1 gets argument 1; year and subject refreshes address
        // them by these indexes.
        mFragments.add(CourseListFragment.newInstance(2));
        mFragments.add(CourseListFragment.newInstance(1));
        tablayoutType.setViewPager(viewpager, titles, this, mFragments);
    }

    @OnClick({R.id.btn_title, R.id.toolbar_back, R.id.img_close, R.id.tv_year})
    public void onViewClicked(View view) {
        // Every click toggles the view's selected state before dispatch, including toolbar_back
        // and img_close.
        view.setSelected(!view.isSelected());
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_title://弹出科目Pop
                // Only requests data; the popup appears later in onDataCallBack.
                mIMainActivityV2P.onRequestData(this);
                break;
            case R.id.tv_year:
                // Years depend on the current subject; the result arrives in onYearDataCallBack.
                mV2P.onGetYearData(defaultSubjectId, this);
                break;
            case R.id.img_close:
                mPopupWindow.dismiss();
                break;
        }
    }


    /**
     * 获取到数据之后显示年份下来
     */
    private void showYear(List<String> list) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Popup is a third of tvYear's width and shifted right by the same amount; with tvYear 300
        // px wide it is 100 px wide and starts 100 px from its left edge.
        final PopupWindow popupWindow = new PopupWindow(view, tvYear.getMeasuredWidth() / 3, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);//设置PopupWindow可获得焦点
        popupWindow.showAsDropDown(tvYear, tvYear.getMeasuredWidth() / 3, 0);


        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DropDownListAdapter adapter = new DropDownListAdapter(R.layout.y_item_dropdown_list, list);

        recyclerView.setAdapter(adapter);
        // Tells the adapter which entry is current: year 0 maps back to the "全部" label, other
        // years to their decimal text.
        if (year == 0) {
            adapter.setYear("全部");
        } else {
            adapter.setYear(year + "");
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvYear.setText(getYearString(list.get(position)));
                // The "全部" entry resets the filter to 0; any other entry must be a numeric year
                // string. Both pages are then reloaded with the new year before the popup closes.
                if (list.get(position).equals("全部")) {
                    year = 0;
                } else {
                    year = Integer.parseInt(list.get(position));
                }

                ((CourseListFragment) mFragments.get(0)).RequestNetworkData(defaultSubjectId, year);
                ((CourseListFragment) mFragments.get(1)).RequestNetworkData(defaultSubjectId, year);
                popupWindow.dismiss();
            }
        });
        // Undoes the disable done in onYearDataCallBack, so a new year list can only be requested
        // once this popup is gone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvYear.setEnabled(true);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Releases only the year presenter before the base class tears down.
        mV2P.onDestroy();
        super.onDestroy();
    }


    /**
     * The callbacks left empty here belong to the implemented listeners; this screen acts only on
     * subject list, subject pick and year callbacks.
     */
    @Override
    public void onUpdateSubjectDataCallBack(UserBean.DataBean dataBean) {

    }

    @Override
    public void onGetPhoneDataCallBack(String data) {

    }

    @Override
    public void onSubjectDataCallBack(UserBean.DataBean.SubjectBean datas) {

    }

    @Override
    public void onDownloadAPKProgressDataCallBack(int process) {

    }

    @Override
    public void onUpdateVersionDataCallBack(VersionBean.DataBean data) {

    }

    @Override
    public void onDownloadAPKCompleteDataCallBack() {

    }

    /**
     * 科目列表数据的回调
     */
    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> datas) {
        // Marks exactly the subjects whose id equals defaultSubjectId as selected and clears the
        // flag on the rest, so stale flags from earlier lists are reset.
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getList().size(); j++) {
                if (defaultSubjectId == datas.get(i).getList().get(j).getId()) {
                    datas.get(i).getList().get(j).setSelect(true);
                } else {
                    datas.get(i).getList().get(j).setSelect(false);
                }
            }
        }
        showSubject(datas);
        // Blocks a second subject request while the popup is open; the popup's dismiss listener
        // enables it again.
        btnTitle.setEnabled(false);
    }

    @Override
    public void onSelectClick(int subjectId, String subjectName) {
        // Closing and dropping the popup makes the next showSubject create a new window instead of
        // reusing this one.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        btnTitle.setText(subjectName);
        defaultSubjectId = subjectId;
        // A new subject resets the year filter to 0, since the year list depends on the subject.
        year = 0;
        tvYear.setText(getYearString("全部"));
        //存入SP 现在选中的科目的ID
        Tools.SPUtilsSave("defaultSubjectId", "" + defaultSubjectId);
        //存入SP 现在选中的科目的名称
        Tools.SPUtilsSave("defaultSubjectName", subjectName);
        ((CourseListFragment) mFragments.get(0)).RequestNetworkData(defaultSubjectId, year);
        ((CourseListFragment) mFragments.get(1)).RequestNetworkData(defaultSubjectId, year);
    }

    /**
     * 显示科目列表
     */
    public void showSubject(List<SubjectBean.DataBean> data) {
        int screenWidth = Tools.getWindowWidth(this);
        // Three items per row after 60 dp of margins; if dip2px(60) returns 180 on a 1080 px wide
        // screen, each item is (1080 - 180) / 3 = 300 px.
        int itemWidth = (screenWidth - Tools.dip2px(60)) / 3;
        imgClose.setVisibility(View.VISIBLE);
        SubjectAdapter adapter = new SubjectAdapter(R.layout.subject_item, data);
        adapter.setWidth(itemWidth);
        adapter.setListener(this);
        View headView = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        View view = getLayoutInflater().inflate(R.layout.subject_list, null);
        RecyclerView rv = view.findViewById(R.id.rv_Subject);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // Header inflated without a parent and placed above the subject items.
        adapter.addHeaderView(headView);
        // The window is created only when absent. If one still exists, it is reused and given the
        // view built above as its new content view.
        if (mPopupWindow == null) {
            // Height is the window height minus the title bar, so the popup fills the area below
            // llTitle where it is anchored.
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, Tools.getWindowHeight(this) - llTitle.getHeight());
        } else {
            mPopupWindow.setContentView(view);
        }
        // Not focusable and not closed by outside touches, so it closes only through img_close, a
        // subject pick or onBackPressed.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAsDropDown(llTitle);
        // Restores the close icon and title button whichever way the popup was dismissed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                imgClose.setVisibility(View.GONE);
                btnTitle.setEnabled(true);
            }
        });
    }

    /**
     * 获取到可选年份的回调
     */
    @Override
    public void onYearDataCallBack(List<String> data) {
        tvYear.setEnabled(false);
        // Inserts "全部" at position 0, which the item listener maps to year 0; the presenter's list
        // must accept add, or this throws UnsupportedOperationException.
        data.add(0, "全部");
        showYear(data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open subject popup; only when none is showing does it finish the
        // activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            finish();
        }
    }
}
