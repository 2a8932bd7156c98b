/*
 * Shows a paged list of goods filtered by a three-level subject tree, with each level chosen in
 * its own drop-down popup. The presenter first delivers the subject tree to
 * onGetSubjectDataCallBack, which flattens it into three lists linked by parent_id, selects the
 * first top-level subject and requests page 1. Goods pages then arrive in
 * onGoodsPackageDataCallBack and are appended to the list. Each popup pick sets subject_id, resets
 * page to 1, clears the list and requests goods again. mTempSubject_id and mTemp2Subject_id
 * remember the level 1 and level 2 picks, so later popups can filter their entries and "全部" can
 * fall back to the parent.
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
import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IBookStoreActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.BookStoreActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IBookStoreActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.BookStoreAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材商城
 */
public class BookStoreActivity extends BaseActivity implements IBookStoreActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.tv_Subject_Item2_Name)
    TextView tvSubjectItem2Name;

    @BindView(R.id.rv_Book_Store)
    RecyclerView rvBookStore;

    private BookStoreAdapter mAdapter;
    private IBookStoreActivityV2P mV2P;

    /**
     * Subject id sent with every goods request: the deepest level picked, or its parent when "全部"
     * was picked.
     */
    private String subject_id;
    /**
     * 1-based page of goods; it is raised before each load-more request and reset to 1 on every
     * subject pick.
     */
    private int page = 1;

    /**
     * Flattened subject tree: this list holds level 1 entries, and the next two hold every level 2
     * and level 3 entry with its parent_id, so a level's children are found by matching parent_id
     * to the chosen id.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();
    private List<CourseSubjectBean> mSubject2Beans = new ArrayList<>();

    /**
     * Level 1 id as a string; it stays null until the subject tree loads, which keeps the level 2
     * popup from opening.
     */
    private String mTempSubject_id;
    /**
     * Level 2 id, or "0" when level 2 is "全部"; it stays null until the subject tree loads.
     */
    private String mTemp2Subject_id;

    @Override
    public void initView() {
        mV2P = new BookStoreActivityPresenter(BookStoreActivity.this);
        // Only the subject tree is requested here; goods follow once it arrives, because
        // subject_id comes from it.
        mV2P.onGetSubjectData(BookStoreActivity.this);

        mAdapter = new BookStoreAdapter(R.layout.book_store_item, null);
        rvBookStore.setLayoutManager(new LinearLayoutManager(BookStoreActivity.this));
        // The default layout shows whenever the list holds no goods, including right after each
        // subject pick clears it.
        mAdapter.setEmptyView(R.layout.default_layout, rvBookStore);
        rvBookStore.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the call, so the presenter gets the page to fetch, for
                // example 2 after the first page has loaded.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);
            }
        }, rvBookStore);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Subject_Item_Name, R.id.tv_Subject_Item2_Name, R.id.tv_Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.tv_Subject_Item_Name:
                if (mTempSubject_id == null) {
                    break;
                }
                // Builds the level 2 choices: a "全部" entry with id 0 first, then each level 2
                // subject whose parent_id matches the level 1 id. For example, with
                // mTempSubject_id "5", an entry with parent_id 5 matches because String.valueOf(5)
                // is "5".
                List<CourseSubjectBean> items = new ArrayList<>();
                CourseSubjectBean subjectBean = new CourseSubjectBean();
                subjectBean.setId(0);
                subjectBean.setName("全部");
                subjectBean.setParent_id(0);
                items.add(subjectBean);
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    // mTempSubject_id is set only in onGetSubjectDataCallBack or a level 1 pick.
                    // Tapping here before either runs does nothing.
                    if (mTempSubject_id.equals(String.valueOf(mSubjectBeans.get(i).getParent_id()))) {
                        items.add(mSubjectBeans.get(i));
                    }
                }
                showSubjectList2(items);
                break;
            case R.id.tv_Subject_Item2_Name:
                if (mTemp2Subject_id == null) {
                    break;
                }
                // Builds the level 3 choices the same way, filtered by mTemp2Subject_id. A level 2
                // pick sets that id, a level 1 pick resets it to "0", and loading the subject tree
                // sets it to the first top-level id.
                List<CourseSubjectBean> item2List = new ArrayList<>();
                CourseSubjectBean subject2Bean = new CourseSubjectBean();
                subject2Bean.setId(0);
                subject2Bean.setName("全部");
                subject2Bean.setParent_id(0);
                item2List.add(subject2Bean);
                for (int i = 0; i < mSubject2Beans.size(); i++) {
                    if (mTemp2Subject_id.equals(String.valueOf(mSubject2Beans.get(i).getParent_id()))) {
                        item2List.add(mSubject2Beans.get(i));
                    }
                }
                showSubjectList3(item2List);
                break;
            case R.id.tv_Service:
                // Opens the customer service chat page in YWebActivity, passing its address and
                // its title as extras.
                Intent intent = new Intent(BookStoreActivity.this, YWebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        // Copies the id and name of each top-level subject, its children and its grandchildren
        // into the three lists, adding parent_id below level 1. The lists are appended to and
        // never cleared here.
        for (int i = 0; i < data.size(); i++) {
            CourseSubjectBean subjectBean = new CourseSubjectBean();
            subjectBean.setId(data.get(i).getId());
            subjectBean.setName(data.get(i).getName());
            mCourseSubjectBeans.add(subjectBean);
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                CourseSubjectBean bean = new CourseSubjectBean();
                bean.setId(data.get(i).getList().get(j).getId());
                bean.setName(data.get(i).getList().get(j).getName());
                bean.setParent_id(data.get(i).getList().get(j).getParent_id());
                mSubjectBeans.add(bean);

                for (int k = 0; k < data.get(i).getList().get(j).getList().size(); k++) {
                    CourseSubjectBean bean2 = new CourseSubjectBean();
                    bean2.setId(data.get(i).getList().get(j).getList().get(k).getId());
                    bean2.setName(data.get(i).getList().get(j).getList().get(k).getName());
                    bean2.setParent_id(data.get(i).getList().get(j).getList().get(k).getParent_id());
                    mSubject2Beans.add(bean2);
                }
            }
        }
        // Requires at least one top-level subject, because the first one becomes the default. All
        // three ids start at its id, so the lower popups pass their null checks, and page 1 of its
        // goods is requested.
        mTempSubject_id = mTemp2Subject_id = subject_id = String.valueOf(mCourseSubjectBeans.get(0).getId());
        tvSubjectName.setText(mCourseSubjectBeans.get(0).getName());
        tvSubjectItemName.setText("全部");
        tvSubjectItem2Name.setText("全部");
        mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);
    }

    @Override
    public void onGoodsPackageDataCallBack(List<GoodsBean.DataBean.ListBean> data) {
        // Ends the load-more state only when this page answers a load-more request; either way the
        // page is appended, since each subject pick clears the list beforehand.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(data);
    }

    @Override
    public void onNotMoreData() {
        // Acts only while load more is enabled; loadMoreEnd shows the end of the list so the
        // adapter stops asking for further pages.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies the presenter after the base class has torn down the activity.
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        // Besides the bound views, this layout must hold tv_Service, because the click handler
        // lists that id.
        return R.layout.book_store;
    }

    /**
     * Shows the level 1 choices under tvSubjectName, as wide as that label; each call builds a new
     * popup and a new adapter.
     */
    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, tvSubjectName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        // Focusable, so the popup takes input focus while it is shown.
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(BookStoreActivity.this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A level 1 pick resets the lower levels: mTemp2Subject_id becomes "0", so a later
                // level 3 "全部" falls back to this id, and both lower labels end as "全部".
                tvSubjectName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                mTempSubject_id = subject_id;
                mTemp2Subject_id = "0";
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    if (subject_id.equals(String.valueOf(mSubjectBeans.get(i).getParent_id()))) {
                        tvSubjectItemName.setText(mSubjectBeans.get(i).getName());
                        break;
                    } else {
                        tvSubjectItemName.setText("暂无");
                    }
                }

                // The adapter is cleared before the request because goods pages are appended;
                // otherwise the goods of the old subject would stay above the new ones.
                page = 1;
                mAdapter.setNewData(null);
                tvSubjectItemName.setText("全部");
                tvSubjectItem2Name.setText("全部");
                mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the level 2 choices, built in onViewClicked, below tvSubjectItemName.
     */
    private void showSubjectList2(List<CourseSubjectBean> subjectBeanList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, tvSubjectItemName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectItemName, 0, 0);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(BookStoreActivity.this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with level 1 id 5, picking "全部" stores "0" in mTemp2Subject_id and
                // queries subject 5, while picking child 12 stores and queries "12".
                tvSubjectItemName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());

                mTemp2Subject_id = subject_id;
                // "全部" (id 0) falls back to the parent subject
                if (subject_id.equals("0")) {
                    subject_id = mTempSubject_id;
                }

                page = 1;
                mAdapter.setNewData(null);
                // The level 3 label goes back to "全部" because a new level 2 pick replaces whatever
                // level 3 showed.
                tvSubjectItem2Name.setText("全部");
                mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the level 3 choices below tvSubjectItem2Name. Unlike the other two pickers, it changes
     * neither remembered id, so reopening level 3 lists the same entries.
     */
    private void showSubjectList3(List<CourseSubjectBean> subjectBeanList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, tvSubjectItem2Name.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectItem2Name, 0, 0);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(BookStoreActivity.this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectItem2Name.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());

                // "全部" here falls back to the selected level 2 id, or to the level 1 id when
                // level 2 is still "全部".
                if (subject_id.equals("0")) {
                    // Example: level 1 id 5 with level 2 id 12 queries 12, while level 1 id 5 with
                    // level 2 still "0" queries 5.
                    subject_id = mTemp2Subject_id.equals("0") ? mTempSubject_id : mTemp2Subject_id;
                }

                page = 1;
                mAdapter.setNewData(null);
                mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }
}
