/*
 * Lists public classes for one subject, page by page, and lets the user narrow the list with two
 * dropdowns: a top-level subject and one of its child items. initView reads the starting
 * subject_id and asks the presenter for the subject tree. Page 1 of classes is requested only once
 * that tree arrives in onGetSubjectDataCallBack, so the label lookup and the first class request
 * happen together. Each class page comes back through onGetPublicClassData and is appended to the
 * list. Scrolling to the end raises page and fetches the next one until onNotMoreData ends paging,
 * and picking from either dropdown resets page to 1, empties the list and fetches again for the
 * new subject_id.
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
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseSubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IPublicClassActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPublicClassActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.PublicClassActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.PublicClassAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.ArrayList;
import java.util.List;

public class PublicClassActivity extends BaseActivity
        implements IPublicClassActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.rv_Public_Class)
    RecyclerView rvPublicClass;

    private IPublicClassActivityV2P mV2P;
    private PublicClassAdapter mAdapter;
    /**
     * Page number for the next class request, counted from 1; reset to 1 whenever the subject
     * changes.
     */
    private int page = 1;
    /**
     * Subject whose classes are listed: it starts as the intent extra and is then replaced by
     * dropdown picks, which may be a top-level id or a child id.
     */
    private String subject_id;
    /**
     * String form of the selected top-level subject's id, used to filter the child items and as
     * the target of the first entry in the second dropdown.
     */
    private String mTempSubject_id;
    /**
     * Top-level subjects, built without a parent_id, which feed the first dropdown.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    /**
     * Child items of every top-level subject in one flat list, each keeping its parent_id so the
     * second dropdown can filter by it.
     */
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.public_class;
    }

    @Override
    public void initView() {
        // The extra must be present, because onGetSubjectDataCallBack calls equals on this value.
        subject_id = getIntent().getStringExtra("subject_id");
        mV2P = new PublicClassActivityPresenter(this);
        // Only the subject tree is requested here; the first class page is requested from its
        // callback.
        mV2P.onGetSubjectData(this);
        // The adapter starts with no data, so the empty layout shows until a page is added.
        mAdapter = new PublicClassAdapter(R.layout.public_class_item, null);
        rvPublicClass.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.default_layout, rvPublicClass);
        rvPublicClass.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page 1 is the initial load, so the first scroll to the end asks for page 2 with
                // the current subject_id.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onGetPublicClassData(page, subject_id, PublicClassActivity.this);
            }
        }, rvPublicClass);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Entrance:
                        Intent intent = new Intent(PublicClassActivity.this, YCurriculumVideoPlayingActivity.class);
                        // If the player screen is already in the task, the screens above it are
                        // cleared and that instance gets the intent instead of a new one being
                        // stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // position indexes the adapter's current data, and the tapped row's id
                        // goes to the player as classroom_id.
                        intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Subject_Item_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.tv_Subject_Item_Name:
                // The second dropdown gets a built first row with id 0 and parent 0, followed by
                // the children of the selected top-level subject. For example, with
                // mTempSubject_id "3", a child is kept when its parent_id 3 prints as "3".
                List<CourseSubjectBean> list = new ArrayList<>();
                CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                courseSubjectBean.setId(0);
                courseSubjectBean.setName("全部");
                courseSubjectBean.setParent_id(0);
                list.add(courseSubjectBean);
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    if (String.valueOf(mSubjectBeans.get(i).getParent_id()).equals(mTempSubject_id)) {
                        list.add(mSubjectBeans.get(i));
                    }
                }
                showSubjectList2(list);
                break;
        }
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeans) {
        // The class request is sent before the tree is walked, with the starting subject_id and
        // page 1.
        mV2P.onGetPublicClassData(page, subject_id, this);
        for (int i = 0; i < dataBeans.size(); i++) {
            CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
            courseSubjectBean.setId(dataBeans.get(i).getId());
            courseSubjectBean.setName(dataBeans.get(i).getName());
            mCourseSubjectBeans.add(courseSubjectBean);
            // Every child is stored in mSubjectBeans, and the one whose id equals the starting
            // subject_id names the second label and records its parent in mTempSubject_id.
            for (int j = 0; j < dataBeans.get(i).getList().size(); j++) {
                CourseSubjectBean courseSubjectBean2 = new CourseSubjectBean();
                courseSubjectBean2.setId(dataBeans.get(i).getList().get(j).getId());
                courseSubjectBean2.setName(dataBeans.get(i).getList().get(j).getName());
                courseSubjectBean2.setParent_id(dataBeans.get(i).getList().get(j).getParent_id());
                mSubjectBeans.add(courseSubjectBean2);
                if (subject_id.equals(String.valueOf(dataBeans.get(i).getList().get(j).getId()))) {
                    mTempSubject_id = String.valueOf(dataBeans.get(i).getList().get(j).getParent_id());
                    tvSubjectItemName.setText(dataBeans.get(i).getList().get(j).getName());
                }
            }
        }
        // This second pass names the first label with the top-level subject whose id matches that
        // parent; if no child matched, mTempSubject_id is still null, nothing matches and the
        // label is left unset.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (String.valueOf(dataBeans.get(i).getId()).equals(mTempSubject_id)) {
                tvSubjectName.setText(dataBeans.get(i).getName());
                break;
            }
        }
    }

    @Override
    public void onGetPublicClassData(List<AuditionCourseBean.DataBean.ListBeanX> listBeanXList) {
        // Only a load-more fetch leaves the adapter loading; the first page and pages fetched
        // after a subject change are just appended.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(listBeanXList);
    }

    private void showSubjectList(final List<CourseSubjectBean> subjectBeanList) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is a third of the window wide and as tall as its list, and it is shown
        // directly under the subject label.
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);

        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        final showSubjectListAdapter subjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(subjectListAdapter);

        subjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                tvSubjectName.setText(subjectBeanList.get(position).getName());
                // Choosing a top-level subject lists all of its classes and makes it the parent
                // used by the second dropdown.
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                mTempSubject_id = subject_id;
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    if (subject_id.equals(String.valueOf(mSubjectBeans.get(i).getParent_id()))) {
                        tvSubjectItemName.setText(mSubjectBeans.get(i).getName());
                        break;
                    }else{
                        tvSubjectItemName.setText("暂无");
                    }
                }
                // Paging restarts from an empty list so the new subject's first page is not
                // appended to the old results.
                page = 1;
                mAdapter.setNewData(null);
                tvSubjectItemName.setText("全部");
                mV2P.onGetPublicClassData(page, subject_id, PublicClassActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    private void showSubjectList2(final List<CourseSubjectBean> subjectBeanList) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectItemName, 0, 0);

        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        final showSubjectListAdapter subjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(subjectListAdapter);

        subjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                tvSubjectItemName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                // "0" is the "all" entry: fall back to the parent subject
                if(subject_id.equals("0")){
                    subject_id = mTempSubject_id;
                }
                // This is the same reset as the first dropdown, done before fetching page 1 for
                // the chosen child or its parent.
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onGetPublicClassData(page, subject_id, PublicClassActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }


    @Override
    public void onNotMoreData() {
        // This marks the end of paging so the list stops asking for more pages; nothing happens
        // when load more is disabled.
        if (mAdapter.isLoadMoreEnable())
            mAdapter.loadMoreEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initView.
        mV2P.onDestroy();
    }
}
