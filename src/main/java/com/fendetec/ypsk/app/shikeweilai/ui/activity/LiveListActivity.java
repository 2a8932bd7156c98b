/*
 * Shows a paged list of live classes, filtered by a paid/free type and by a subject, with a
 * drop-down popup to change each filter. initView reads both filters from the intent, sets up the
 * list adapter and asks the presenter for the subject tree. The subject callback resolves the
 * subject to its top-level parent and only then requests page 1. Results come back through
 * onDataCallBack, which appends rows, and onNotMoreData, which ends paging. Every request reads
 * the shared page, is_free and subject_id fields, and each filter change resets page to 1 and
 * empties the list before requesting again.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILiveListActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveListActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.LiveListActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DropDownListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.LiveListActivityAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity
        implements ILiveListActivityDataCallBackListener {
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    /**
     * One-based page number of the last request; load-more increments it and a filter change sets
     * it back to 1.
     */
    private int page = 1;
    /**
     * 1 and 0 select the two labelled types, and -1 means no type filter; initView and showType
     * use the same labels for these values.
     */
    private int is_free;
    /**
     * Starts as the id from the intent and is replaced by its top-level parent's id once the
     * subject data arrives.
     */
    private String subject_id;
    private ILiveListActivityV2P mV2P;
    private LiveListActivityAdapter mAdapter;
    /**
     * Top-level subjects only, filled by onGetSubjectDataCallBack and shown by the subject popup.
     */
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();


    @Override
    public void initView() {
        mV2P = new LiveListActivityPresenter(this);
        final Intent intent = getIntent();
        // A missing extra gives -1, which falls to the last branch below.
        is_free = intent.getIntExtra("is_free", -1);
        subject_id = intent.getStringExtra("subject_id");
        if (is_free == 1) {
            tvType.setText("免费");
        } else if (is_free == 0) {
            tvType.setText("付费");
        } else {
            tvType.setText("全部");
        }
        // The adapter starts with no rows, and rows are added only through onDataCallBack.
        mAdapter = new LiveListActivityAdapter(R.layout.my_live_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        rvLive.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //设置条目子控件的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Study:
                        Intent intent = new Intent(LiveListActivity.this, LiveActivity.class);
                        // The row at the tapped position gives its id to the next screen as
                        // classroom_id.
                        intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request, so after page 1 has loaded, reaching
                // the list end asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, is_free, subject_id, LiveListActivity.this);
            }
        }, rvLive);
        // The first page is requested from onGetSubjectDataCallBack, once the subject shown is known.
        mV2P.onGetSubjectData(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // LiveListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Type, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Type:
                // The labels are listed in the same order and spelling that showType matches on
                // when setting is_free.
                List<String> list = new ArrayList<>();
                list.add("全部");
                list.add("免费");
                list.add("付费");
                showType(list);
                break;
            case R.id.tv_Subject_Name:
                showSubjectList(mSubjectBeans);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataCallBack(List<LiveListBean.DataBean.ListBean> list) {
        // Only a load-more request leaves the adapter in the loading state; first-page and filter
        // reloads just append.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Rows are appended rather than replaced, so a filter change must empty the adapter before
        // asking for new data.
        mAdapter.addData(list);
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        // Each top-level subject is copied into mSubjectBeans, and its children are searched for
        // the one whose id matches subject_id.
        for (int i = 0; i < list.size(); i++) {
            CourseSubjectBean bean = new CourseSubjectBean();
            bean.setId(list.get(i).getId());
            bean.setName(list.get(i).getName());
            mSubjectBeans.add(bean);
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                if (subject_id.equals(String.valueOf(list.get(i).getList().get(j).getId()))) {
                    for (int k = 0; k < list.size(); k++) {
                        // When a child matches, the top-level entry whose id equals the child's
                        // parent_id becomes the shown subject. For example, subject_id "12"
                        // matches child 12 with parent_id 3, so the entry with id 3 is displayed
                        // and subject_id becomes "3".
                        if (list.get(i).getList().get(j).getParent_id() == list.get(k).getId()) {
                            tvSubjectName.setText(list.get(k).getName());
                            subject_id = String.valueOf(list.get(k).getId());
                            break;
                        }
                    }
                    // Stops scanning this entry's children once a match is handled, whether or not
                    // a parent was found.
                    break;
                }
            }
        }
        // The list's only first-page request, for the subject now shown.
        mV2P.onRequestData(page, is_free, subject_id, this);
    }

    @Override
    public void onNotMoreData() {
        // Marks the end of paging only while load-more is enabled, so the footer switches to its
        // no-more-data state.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter this screen is gone, after the base class's own teardown.
        mV2P.onDestroy();
    }

    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is one third of the window width wide; a 1080 px window gives 360 px.
        final PopupWindow mSubjectPopupWindow = new PopupWindow(contentView,
                (Tools.getWindowWidth(LiveListActivity.this) / 3)
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measures the content with unspecified size specs before the popup is shown.
        mSubjectPopupWindow.getContentView().measure(0, 0);
        // Making the popup focusable lets it take touches and be dismissed by touching outside it.
        mSubjectPopupWindow.setFocusable(true);// 使其聚集
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter =
                new showSubjectListAdapter(R.layout.y_item_dropdown_list,
                        subjectBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                // Selecting a subject updates the label and filter, restarts at page 1 and empties
                // the list before the new request.
                tvSubjectName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, is_free, subject_id, LiveListActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    private void showType(List<String> list) {
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is twice the width of the type label; a 120 px label gives a 240 px popup.
        final PopupWindow mYearPopupWindow = new PopupWindow(contentView,
                (tvType.getMeasuredWidth() * 2)
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        mYearPopupWindow.getContentView().measure(0, 0);
        mYearPopupWindow.setFocusable(true);// 使其聚集
        mYearPopupWindow.showAsDropDown(tvType, 0, 0);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter adapter = new DropDownListAdapter(R.layout.y_item_dropdown_list, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                tvType.setText(list.get(i));
                // Maps the chosen label back to is_free, and any label other than the two matched
                // ones gives -1.
                if (list.get(i).equals("免费")) {
                    is_free = 1;
                } else if (list.get(i).equals("付费")) {
                    is_free = 0;
                } else {
                    is_free = -1;
                }
                page = 1;
                // Empties the adapter so the new first page is not appended after rows from the
                // old filter.
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, is_free, subject_id, LiveListActivity.this);
                mYearPopupWindow.dismiss();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        // Layout resource for this screen, handed to the base class.
        return R.layout.live_list;
    }
}
