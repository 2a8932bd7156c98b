/*
 * Shows course rows in a RecyclerView and lets the user filter them by subject from a dropdown.
 * initView creates the presenter and requests page 1. The presenter answers through
 * onMyCurriculumDataCallBack, and the first answer also triggers a single subject request. Its
 * answer, onGetSubjectDataCallBack, is matched against the loaded rows to build mSubjectBeans.
 * Tapping tvSubjectName lists those subjects in a popup, and picking one clears the adapter and
 * requests page 1 again for that subject id.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyCurriculumActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyCurriculumActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyCurriculumActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyCurriculumAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class MyCurriculumActivity extends BaseActivity implements IMyCurriculumActivityDataCallBackListener {
    /**
     * Page number sent to the presenter; set back to 1 when a subject is picked.
     */
    private int page = 1;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Curriculum)
    RecyclerView rvCurriculum;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    private MyCurriculumAdapter mAdapter;
    private IMyCurriculumActivityV2P mV2P;
    /**
     * Dropdown entries, filled once from the subject response and deduplicated by id; the popup
     * adapter reads this same list object.
     */
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();
    private List<CourseSubjectBean> mTempSubjectBeans = new ArrayList<>();
    /**
     * Makes the subject request go out only after the first course response, so subjects are
     * matched against the unfiltered "all" rows.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutResID() {
        return R.layout.my_curriculum;
    }

    @Override
    public void initView() {
        mV2P = new MyCurriculumActivityPresenter(this);
        mAdapter = new MyCurriculumAdapter(R.layout.my_curriculum_item, null);
        rvCurriculum.setLayoutManager(new LinearLayoutManager(this));
        // Shown while the adapter holds no rows, including right after a subject pick clears it.
        mAdapter.setEmptyView(R.layout.default_layout, rvCurriculum);
        rvCurriculum.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Start:
                        // A row with zero remaining days opens the lesson player; any other value
                        // opens MyVideoPlayActivity.
                        if (mAdapter.getData().get(position).getRemaining_days()==0){
                            Intent intent = new Intent(MyCurriculumActivity.this, YCurriculumVideoPlayingActivity.class);
                            intent.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(MyCurriculumActivity.this, MyVideoPlayActivity.class);
                            // Reuses a MyVideoPlayActivity already in the task, clearing anything
                            // above it, instead of stacking a new one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
                            startActivity(intent);
                        }

                        break;
                }
            }
        });
        mV2P.onMyCurriculumData(page, null, "all", this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and @OnClick handler through MyCurriculumActivity_ViewBinding
        // against this activity's window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectList(mSubjectBeans);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMyCurriculumDataCallBack(List<MyCurriculumBean.DataBean.ListBean> mListBeans) {
        // The subject label becomes visible once any response brings more than three rows, and
        // nothing here hides it again.
        if (mListBeans.size() > 3) {
            tvSubjectName.setVisibility(View.VISIBLE);
        }
        // Appends rather than replaces; a subject pick clears the adapter first so filtered and
        // unfiltered rows don't mix.
        mAdapter.addData(mListBeans);
        if (isFirst) {
            mV2P.onGetSubjectData(this);
            isFirst = false;
        }
    }

    /**
     * Walks a subject tree three levels deep and adds one CourseSubjectBean per loaded row whose
     * subject_id string equals a second- or third-level id. A second-level match keeps its own id,
     * name and parent. A third-level match takes its parent_id as id and the second-level name, so
     * it shows as its parent subject. For example, rows with subject_id "7" and "12", where 12 is
     * a child of 7, both add an entry with id 7. These duplicates are then removed below.
     */
    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> mBeans) {
        for (int i = 0; i < mBeans.size(); i++) {
            for (int j = 0; j < mBeans.get(i).getList().size(); j++) {
                for (int k = 0; k < mAdapter.getData().size(); k++) {
                    if (mAdapter.getData().get(k).getSubject_id().equals(String.valueOf(mBeans.get(i).getList().get(j).getId()))) {
                        CourseSubjectBean mBean = new CourseSubjectBean();
                        mBean.setId(mBeans.get(i).getList().get(j).getId());
                        mBean.setName(mBeans.get(i).getList().get(j).getName());
                        mBean.setParent_id(mBeans.get(i).getList().get(j).getParent_id());
                        mSubjectBeans.add(mBean);
                    }
                }
                for (int u = 0; u < mBeans.get(i).getList().get(j).getList().size(); u++) {
                    for (int k = 0; k < mAdapter.getData().size(); k++) {
                        if (mAdapter.getData().get(k).getSubject_id().equals(String.valueOf(mBeans.get(i).getList().get(j).getList().get(u).getId()))) {
                            CourseSubjectBean mBean = new CourseSubjectBean();
                            mBean.setId(mBeans.get(i).getList().get(j).getList().get(u).getParent_id());
                            mBean.setName(mBeans.get(i).getList().get(j).getName());
                            mSubjectBeans.add(mBean);
                        }
                    }
                }
            }
        }
        // remove entries with a duplicate id
        for (int i = 0; i < mSubjectBeans.size() - 1; i++) {
            // j runs down from the end, so a removal only shifts entries already checked. For
            // example, ids [7, 7, 9, 7] become [7, 9].
            for (int j = mSubjectBeans.size() - 1; j > i; j--) {
                if (mSubjectBeans.get(i).getId() == mSubjectBeans.get(j).getId()) {
                    mSubjectBeans.remove(j);
                }
            }
        }
    }

    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    /**
     * Builds a dropdown under tvSubjectName from subjectBeanList; the list is used as it stands,
     * so it is empty if the subject response has not arrived.
     */
    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Width is one third of the window width; height wraps the content.
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, Tools.getWindowWidth(this) / 3, WindowManager.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This local adapter shadows the mAdapter field, so the course adapter is reached below as
        // MyCurriculumActivity.this.mAdapter.
        showSubjectListAdapter mAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectName.setText(subjectBeanList.get(position).getName());
                // Restarts at page 1 with an empty adapter. isFirst is already false, so the
                // filtered result does not rebuild the subject list.
                page = 1;
                MyCurriculumActivity.this.mAdapter.setNewData(null);
                mV2P.onMyCurriculumData(page, String.valueOf(subjectBeanList.get(position).getId()), "all", MyCurriculumActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }
}
