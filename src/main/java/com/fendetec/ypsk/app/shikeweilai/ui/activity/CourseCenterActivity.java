/*
 * Shows a paged list of courses filtered by a subject, a sub-subject and a class type (single
 * subject or package), and lets the user change each filter from drop-down popups. initView reads
 * the starting subject id and class type from the launching intent, then asks the presenter for
 * the subject tree. onGetSubjectDataCallBack flattens that tree into a top-level list and a child
 * list, and only then requests page 1 of courses. Courses arrive in onCurriculumDataCallBack and
 * are appended to the adapter, and scrolling to the end asks for the next page. A filter change
 * resets page to 1, clears the adapter and requests again with the current subject_id and
 * classroom_type.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseSubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseCenterActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CourseCenterActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseCenterActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CourseCenterAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DropDownListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter, which calls back into the four listener methods below with
 * subject data, course pages, year lists and an end-of-data signal.
 */
public class CourseCenterActivity extends BaseActivity implements ICourseCenterActivityDataCallBackListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding class
     * and are null before that call.
     */
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.tv_Year)
    TextView tvYear;
    @BindView(R.id.rv_Courses)
    RecyclerView rvCourses;
    /**
     * Subject id sent with every course request; it holds either a top-level or a child subject
     * id, kept as a string and compared with numeric ids through String.valueOf.
     */
    private String subject_id;//科目id
    /**
     * classroom_type is 1 for single subject and 2 for package; page is the 1-based course page,
     * raised on load-more and reset to 1 on each filter change.
     */
    private int classroom_type, page = 1;//班区

    /**
     * Created in initView and handed its teardown in onDestroy.
     */
    private ICourseCenterActivityV2P mV2P;

    private CourseCenterAdapter mAdapter;

    /**
     * Top-level subjects, stored without a parent id and shown by the subject-name popup; entries
     * are appended in the subject callback and the list is not cleared here.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();

    /**
     * Child subjects of every top-level subject, each with its parent_id, filtered by parent when
     * the sub-subject popup opens.
     */
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();//二级科目


    /**
     * Id of the top-level subject now selected, as a string; it filters the child popup and is the
     * fallback when the "全部" entry with id 0 is picked.
     */
    private String mTempSubject_id;

    @Override
    public int getLayoutResID() {

        return R.layout.course_center;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Null when the launching intent carries no "subject_id" extra.
        subject_id = intent.getStringExtra("subject_id");
        classroom_type = intent.getIntExtra("classroom_type", 2);
        // Type 1 shows the single-subject label; any other value, including the default 2, shows
        // the package label.
        if (classroom_type == 1){
            tvYear.setText("单科");
        }else{
            tvYear.setText("套餐");
        }
        mV2P = new CourseCenterActivityPresenter(this);
        // Courses are not requested here; the first page request is made in
        // onGetSubjectDataCallBack, after the subject tree is known.
        mV2P.onGetSubjectData(this);
        // Starts with no data; rows come only from addData in the course callback.
        mAdapter = new CourseCenterAdapter(R.layout.recommended_item, null);
        rvCourses.setLayoutManager(new LinearLayoutManager(this));
        // Shown by the adapter whenever its data is empty, such as right after a filter change
        // clears it.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = view.findViewById(R.id.img_Icon);
        TextView tv_Tip = view.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.curriculum_default_icon);
        tv_Tip.setText("还没有相关课程哦~");
        mAdapter.setEmptyView(view);
        rvCourses.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before asking, so with page 1 loaded the first scroll to the end
                // requests page 2. The last argument 0 is passed unchanged on every course request
                // in this class.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onCurriculumData(page, classroom_type, subject_id, 0, CourseCenterActivity.this);
            }
        }, rvCourses);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(CourseCenterActivity.this, YCurriculumVideoPlayingActivity.class);
                // position indexes the adapter's own data, so the id belongs to the tapped row
                // even after load-more appends.
                intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * One handler for all five clickable views; the binding class routes each of their clicks
     * here.
     */
    @OnClick({R.id.img_Back, R.id.tv_Service, R.id.tv_Subject_Name, R.id.tv_Subject_Item_Name, R.id.tv_Year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Service:
                // Opens the in-app web screen with a fixed chat page address and a service title.
                Intent intent = new Intent(this, YWebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Subject_Name:
                // The list is empty until the subject callback has run, so an early tap shows an
                // empty popup.
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.tv_Subject_Item_Name:
                // Builds the sub-subject menu. It starts with a synthetic "全部" entry whose id is 0
                // and lists only the children of mTempSubject_id. mTempSubject_id stays null until
                // the subject data has arrived or a subject has been picked, and until then the
                // tap does nothing.
                if (mTempSubject_id == null) {
                    break;
                }
                List<CourseSubjectBean> data = new ArrayList<>();

                CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                courseSubjectBean.setId(0);
                courseSubjectBean.setName("全部");
                courseSubjectBean.setParent_id(0);
                data.add(courseSubjectBean);
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    // Example: with mTempSubject_id "5", a child whose parent_id is 5 matches
                    // because 5 becomes "5"; children of other parents are skipped.
                    if (mTempSubject_id.equals(String.valueOf(mSubjectBeans.get(i).getParent_id()))) {
                        data.add(mSubjectBeans.get(i));
                    }
                }
                showSubjectList2(data);
                break;
            case R.id.tv_Year:
                // A fixed two-entry list; showYear maps the chosen text back to classroom_type.
                List<String> yaer = new ArrayList<>();
                yaer.add("单科");
                yaer.add("套餐");

                showYear(yaer);
                break;
        }
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        mV2P.onCurriculumData(page, classroom_type, subject_id, 0, this);
        for (int i = 0; i < data.size(); i++) {
            CourseSubjectBean bean = new CourseSubjectBean();
            bean.setId(data.get(i).getId());
            bean.setName(data.get(i).getName());
            mCourseSubjectBeans.add(bean);
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                CourseSubjectBean bean2 = new CourseSubjectBean();
                bean2.setId(data.get(i).getList().get(j).getId());
                bean2.setName(data.get(i).getList().get(j).getName());
                bean2.setParent_id(data.get(i).getList().get(j).getParent_id());
                mSubjectBeans.add(bean2);

                // Only child ids are matched, so a starting subject_id naming a top-level subject
                // leaves mTempSubject_id null and the sub-subject tap does nothing.
                if (subject_id.equals(String.valueOf(data.get(i).getList().get(j).getId()))) {
                    mTempSubject_id = String.valueOf(data.get(i).getList().get(j).getParent_id());
                    tvSubjectItemName.setText(data.get(i).getList().get(j).getName());
                }
            }
        }

        // Second pass finds the parent picked above to fill the subject label; when no child
        // matched, mTempSubject_id is null, no entry equals it and the label stays unchanged.
        for (int i = 0; i < data.size(); i++) {

            if (String.valueOf(data.get(i).getId()).equals(mTempSubject_id)) {
                tvSubjectName.setText(data.get(i).getName());
                break;
            }
        }
    }

    @Override
    public void onCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> data) {
        // Ends the load-more spinner only while a load-more is running; a page 1 after a filter
        // change just appends to the cleared adapter.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(data);
    }

    @Override
    public void onYearDataCallBack(List<String> data) {
        // Inserts "全部" at index 0 of the list passed in, changing that list, before showing it.
        data.add(0, "全部");
        showYear(data);
    }

    @Override
    public void onNotMoreData() {
        // Marks the end of paging so the adapter stops asking for more; skipped when load-more is
        // already off.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Top-level popup anchored under the subject label and as wide as it. A pick makes the chosen
     * id both subject_id and mTempSubject_id, sets the sub-subject label to "全部" and reloads from
     * page 1 with the top-level id.
     */
    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {

        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Width is the label's measured width, so it is 0 if the label has not yet been laid out.
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, tvSubjectName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //测量
        mSubjectPopupWindow.getContentView().measure(0, 0);
        // Focusable so the popup takes key input and a back press closes it.
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recycle_droplist = contentView.findViewById(R.id.recycle_droplist);

        recycle_droplist.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter showSubjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recycle_droplist.setAdapter(showSubjectListAdapter);
        showSubjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i indexes subjectBeanList, the same list the popup adapter shows.
                tvSubjectName.setText(subjectBeanList.get(i).getName());
                subject_id = String.valueOf(subjectBeanList.get(i).getId());
                mTempSubject_id =subject_id;

                for (int j = 0; j < mSubjectBeans.size(); j++) {
                    if (subject_id.equals(String.valueOf(mSubjectBeans.get(j).getParent_id()))) {
                        tvSubjectItemName.setText(mSubjectBeans.get(j).getName());
                        break;
                    }else{
                        tvSubjectItemName.setText("暂无");
                    }
                }
                // Clearing the adapter before the request keeps the new page 1 from being appended
                // to the old rows.
                page = 1;
                mAdapter.setNewData(null);
                tvSubjectItemName.setText("全部");

                mV2P.onCurriculumData(page, classroom_type, subject_id, 0, CourseCenterActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sub-subject popup a third of the window wide. Picking id 0 falls back to mTempSubject_id, so
     * the request covers the whole top-level subject; any other pick sends that child's id.
     */
    private void showSubjectList2(List<CourseSubjectBean> subjectBeanList) {

        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        //测量
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectItemName, 0, 0);
        RecyclerView recycle_droplist = contentView.findViewById(R.id.recycle_droplist);

        recycle_droplist.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter showSubjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recycle_droplist.setAdapter(showSubjectListAdapter);
        showSubjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                tvSubjectItemName.setText(subjectBeanList.get(i).getName());
                subject_id = String.valueOf(subjectBeanList.get(i).getId());
                // Example: with mTempSubject_id "5", picking "全部" sends "5", while picking a child
                // with id 12 sends "12".
                if (subject_id.equals("0")) {
                    subject_id = mTempSubject_id;
                }
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onCurriculumData(page, classroom_type, subject_id, 0, CourseCenterActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    /**
     * Type popup under the type label. The chosen text maps to classroom_type: "单科" gives 1, and
     * anything else, including "全部" from onYearDataCallBack, gives 2.
     */
    private void showYear(List<String> yearBeanList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mYearPopupWindow = new PopupWindow(contentView, tvYear.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //测量
        mYearPopupWindow.getContentView().measure(0, 0);
        mYearPopupWindow.setFocusable(true);
        mYearPopupWindow.showAsDropDown(tvYear, 0, 0);


        RecyclerView recycle_droplist = contentView.findViewById(R.id.recycle_droplist);

        recycle_droplist.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter dropDownListAdapter = new DropDownListAdapter(R.layout.y_item_dropdown_list, yearBeanList);
        recycle_droplist.setAdapter(dropDownListAdapter);
        dropDownListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                tvYear.setText(yearBeanList.get(i));
                if (yearBeanList.get(i).equals("单科")) {
                    classroom_type = 1;
                }else{
                    classroom_type = 2;
                }
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onCurriculumData(page, classroom_type, subject_id, 0, CourseCenterActivity.this);

                mYearPopupWindow.dismiss();
            }
        });
        // Re-enables the type label whenever the popup closes, whether by a pick, an outside tap
        // or back.
        mYearPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvYear.setEnabled(true);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter after the activity's own onDestroy.
        mV2P.onDestroy();
    }
}
