/*
 * Shows a paged list of question-bank packages filtered by a three-level subject tree, with a
 * dropdown popup for each level. initView creates the presenter and adapter and asks for the
 * subject tree. onGetSubjectDataCallBack flattens that tree into three lists, selects the first
 * top-level subject and requests page 1. onDataCallBack appends each returned page, and
 * onNotMoreData ends paging. The fields subject_id, page, mTempSubject_id and mTemp2Subject_id are
 * shared by all handlers: picking any level resets page to 1, clears the list and requests again
 * with the most specific chosen id.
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
import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IBuyPackageActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.BuyPackageActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IBuyPackageActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.BuyPackageAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class BuyPackageActivity extends BaseActivity implements IBuyPackageActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.tv_Subject_Item2_Name)
    TextView tvSubjectItem2Name;
    @BindView(R.id.rv_Buy_Package)
    RecyclerView rvBuyPackage;

    private BuyPackageAdapter mAdapter;
    /**
     * One-based page number; load-more increments it before requesting, and every filter change
     * resets it to 1.
     */
    private int page = 1;
    private IBuyPackageActivityV2P mV2P;
    /**
     * The subject id sent with every request; it holds the most specific level picked, or falls
     * back to the parent level when the synthetic id 0 entry is chosen.
     */
    private String subject_id;
    /**
     * Top-level subjects from the tree; their parent_id is never set.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    /**
     * Second-level subjects from all top-level subjects, flattened; each keeps parent_id so a
     * dropdown can select the children of one top-level subject.
     */
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();
    /**
     * Third-level subjects, flattened the same way, linked to the second level by parent_id.
     */
    private List<CourseSubjectBean> mSubject2Beans = new ArrayList<>();
    /**
     * Top-level id last chosen; it selects which second-level entries are offered and is the
     * fallback when the second level is set to id 0. Only the subject callback and the top-level
     * dropdown assign it, so the second dropdown relies on that callback having run.
     */
    private String mTempSubject_id;
    /**
     * Parent id used to filter the third level and as its id 0 fallback; the subject callback sets
     * it to the top-level id, a top-level pick sets it to "0", and a second-level pick sets it to
     * that entry's id.
     */
    private String mTemp2Subject_id;

    @Override
    public int getLayoutResID() {
        return R.layout.buy_package;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mV2P = new BuyPackageActivityPresenter(this);

        // Starts with no data; rows arrive through addData in onDataCallBack.
        mAdapter = new BuyPackageAdapter(R.layout.buy_package_item, null);
        rvBuyPackage.setLayoutManager(new LinearLayoutManager(this));

        View inflate = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView image = inflate.findViewById(R.id.img_Icon);
        TextView tvTip = inflate.findViewById(R.id.tv_Tip);
        image.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦，快去逛逛吧~");
        // The empty view is shown whenever the adapter holds no rows, including just after a
        // filter change clears it.
        mAdapter.setEmptyView(inflate);

        rvBuyPackage.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each load-more advances page and requests with the current subject_id; the reply comes
        // back through onDataCallBack or onNotMoreData.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, subject_id, BuyPackageActivity.this);
            }
        }, rvBuyPackage);

        // Opens the detail screen for the tapped row, passing that row's classroom_id and
        // subject_id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BuyPackageActivity.this, QuestionBankDetailsActivity.class);
                intent.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
                intent.putExtra("subject_id", mAdapter.getData().get(position).getSubject_id());
                startActivity(intent);
            }
        });

        // Only taps on the row's tv_Topic child are handled; they open the exam topics with the
        // row's first exam id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_Topic) {
                    Intent intent = new Intent(BuyPackageActivity.this,ExamTopicsActivity.class);
                    intent.putExtra("exam_id",mAdapter.getData().get(position).getFirst_exam_id());
                    intent.putExtra("classroom_id",mAdapter.getData().get(position).getClassroom_id());
                    startActivity(intent);
                }
            }
        });

        // The package list is not requested here; the first onRequestData happens only once this
        // subject request calls back.
        mV2P.onGetSubjectData(BuyPackageActivity.this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Subject_Item_Name, R.id.tv_Subject_Item2_Name})
    public void onViewClicked(View view) {
        // Example: top id 5 has children 12 and 13 with parent_id 5, and 40 has parent_id 12. With
        // mTempSubject_id "5", the second dropdown offers the id 0 entry, then 12 and 13. After 12
        // is picked, the third dropdown offers the id 0 entry and 40.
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
                // Every second- and third-level list starts with a synthetic entry with id 0 and
                // parent 0; the pick handlers treat id 0 as no narrower filter.
                List<CourseSubjectBean> beans2 = new ArrayList<>();
                CourseSubjectBean subjectBean1 = new CourseSubjectBean();
                subjectBean1.setId(0);
                subjectBean1.setName("全部");
                subjectBean1.setParent_id(0);
                beans2.add(subjectBean1);
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    // parent_id is an int and the remembered id a String, so the comparison goes
                    // through String.valueOf.
                    if (mTempSubject_id.equals(String.valueOf(mSubjectBeans.get(i).getParent_id()))) {
                        beans2.add(mSubjectBeans.get(i));
                    }
                }
                showSubjectList2(beans2);
                break;
            case R.id.tv_Subject_Item2_Name:
                if (mTemp2Subject_id == null) {
                    break;
                }
                List<CourseSubjectBean> beans3 = new ArrayList<>();
                CourseSubjectBean subjectBean2 = new CourseSubjectBean();
                subjectBean2.setId(0);
                subjectBean2.setName("全部");
                subjectBean2.setParent_id(0);
                beans3.add(subjectBean2);
                for (int i = 0; i < mSubject2Beans.size(); i++) {
                    if (mTemp2Subject_id.equals(String.valueOf(mSubject2Beans.get(i).getParent_id()))) {
                        beans3.add(mSubject2Beans.get(i));
                    }
                }
                showSubjectList3(beans3);
                break;
        }
    }

    @Override
    public void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> listBeanList) {
        // A page requested by load-more must be marked complete before appending; a first page
        // after a filter change appends straight onto the list that setNewData(null) emptied.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(listBeanList);
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeanList) {
        // Walks the three nesting levels and copies id, name and, below the top level, parent_id
        // into flat lists. Because this only appends, a second callback would duplicate entries.
        for (int i = 0; i < dataBeanList.size(); i++) {
            CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
            courseSubjectBean.setId(dataBeanList.get(i).getId());
            courseSubjectBean.setName(dataBeanList.get(i).getName());
            mCourseSubjectBeans.add(courseSubjectBean);

            for (int j = 0; j < dataBeanList.get(i).getList().size(); j++) {
                CourseSubjectBean courseSubjectBean2 = new CourseSubjectBean();
                courseSubjectBean2.setId(dataBeanList.get(i).getList().get(j).getId());
                courseSubjectBean2.setName(dataBeanList.get(i).getList().get(j).getName());
                courseSubjectBean2.setParent_id(dataBeanList.get(i).getList().get(j).getParent_id());
                mSubjectBeans.add(courseSubjectBean2);

                for (int k = 0; k < dataBeanList.get(i).getList().get(j).getList().size(); k++) {
                    CourseSubjectBean courseSubjectBean3 = new CourseSubjectBean();
                    courseSubjectBean3.setId(dataBeanList.get(i).getList().get(j).getList().get(k).getId());
                    courseSubjectBean3.setName(dataBeanList.get(i).getList().get(j).getList().get(k).getName());
                    courseSubjectBean3.setParent_id(dataBeanList.get(i).getList().get(j).getList().get(k).getParent_id());
                    mSubject2Beans.add(courseSubjectBean3);
                }
            }
        }
        // The first top-level subject becomes the initial filter, so an empty tree makes get(0)
        // throw.
        subject_id = String.valueOf(mCourseSubjectBeans.get(0).getId());
        mTempSubject_id = subject_id;
        mTemp2Subject_id = subject_id;

        tvSubjectName.setText(mCourseSubjectBeans.get(0).getName());
        tvSubjectItemName.setText("全部");
        tvSubjectItem2Name.setText("全部");
        // The first list request uses page, which is still 1 unless load-more has already fired.
        mV2P.onRequestData(page, subject_id, BuyPackageActivity.this);
    }

    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {

        // The dropdown is built fresh on every click, sized to the anchor's measured width, and
        // content measure(0, 0) measures with unspecified specs before showing.
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        //设置弹框的 宽高
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, tvSubjectName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        //设置弹框的 位置（在用户点击的控件的底部）
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);

        RecyclerView recycle_droplist = view.findViewById(R.id.recycle_droplist);

        recycle_droplist.setLayoutManager(new LinearLayoutManager(this));

        final showSubjectListAdapter showSubjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recycle_droplist.setAdapter(showSubjectListAdapter);

        showSubjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A top-level pick makes its id both the filter and the remembered parent, and
                // resets the third-level parent to "0".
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
                // page is reset and the list is cleared before the request, so the new filter's
                // results do not mix with the old rows.
                page = 1;
                mAdapter.setNewData(null);
                // Whatever the loop above wrote, the second-level label ends as 全部, matching a
                // filter of the top-level id alone.
                tvSubjectItemName.setText("全部");
                tvSubjectItem2Name.setText("全部");
                mV2P.onRequestData(page, subject_id, BuyPackageActivity.this);

                mSubjectPopupWindow.dismiss();
            }
        });
    }

    private void showSubjectList2(List<CourseSubjectBean> subjectBeanList) {

        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        //设置弹框的 宽高
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, tvSubjectItemName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        //设置弹框的 位置（在用户点击的控件的底部）
        mSubjectPopupWindow.showAsDropDown(tvSubjectItemName, 0, 0);

        RecyclerView recycle_droplist = view.findViewById(R.id.recycle_droplist);

        recycle_droplist.setLayoutManager(new LinearLayoutManager(this));

        final showSubjectListAdapter showSubjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recycle_droplist.setAdapter(showSubjectListAdapter);

        showSubjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A second-level pick stores its id as the parent for the third level before
                    // any fallback. Example: picking 12 sends "12"; picking the id 0 entry sends
                    // mTempSubject_id, e.g. "5", and leaves mTemp2Subject_id "0".
                    tvSubjectItemName.setText(subjectBeanList.get(position).getName());
                    subject_id = String.valueOf(subjectBeanList.get(position).getId());
                    mTemp2Subject_id = subject_id;
                    if (subject_id.equals("0")) {
                        subject_id = mTempSubject_id;
                    }
                    page = 1;
                    mAdapter.setNewData(null);
                    // The third-level label is reset because a new second-level choice invalidates
                    // any earlier third-level pick.
                    tvSubjectItem2Name.setText("全部");
                    mV2P.onRequestData(page, subject_id, BuyPackageActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    private void showSubjectList3(List<CourseSubjectBean> subjectBeanList) {

        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        //设置弹框的 宽高
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, tvSubjectItem2Name.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        //设置弹框的 位置（在用户点击的控件的底部）
        mSubjectPopupWindow.showAsDropDown(tvSubjectItem2Name, 0, 0);

        RecyclerView recycle_droplist = view.findViewById(R.id.recycle_droplist);

        recycle_droplist.setLayoutManager(new LinearLayoutManager(this));

        final showSubjectListAdapter showSubjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recycle_droplist.setAdapter(showSubjectListAdapter);

        showSubjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A third-level pick filters by its own id; the id 0 entry falls back to
                // mTemp2Subject_id, e.g. "12" after 12 was picked at the second level, or to
                // mTempSubject_id when mTemp2Subject_id is "0".
                tvSubjectItem2Name.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                if (subject_id.equals("0")) {
                    subject_id = mTemp2Subject_id.equals("0") ? mTempSubject_id : mTemp2Subject_id;
                }
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, subject_id, BuyPackageActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd is called only while load-more is enabled, which switches the footer to its
        // end state.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources once the activity is gone.
        mV2P.onDestroy();
    }
}
