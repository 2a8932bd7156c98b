/*
 * Lists the user's courses page by page and opens either a course's details or its video player.
 * The presenter fetches pages with the "effective" filter and answers through onDataCallBack,
 * which appends rows, or onNotMoreData, which ends paging. Tapping a row opens
 * CourseDetailsActivity with the classroom id. Tapping the start button asks the presenter for
 * chapters, and onChapterDataCallBack then launches the player. selectPosition carries the tapped
 * row from that request to its callback.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMineCourseActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMineCourseActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MineCourseActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyCurriculumAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.StartActivityUtil;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.ArrayList;
import java.util.List;

public class MineCourseActivity extends BaseActivity implements IMineCourseActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private MyCurriculumAdapter mAdapter;
    private IMineCourseActivityV2P mV2P;
    /**
     * One-based page counter. The first request in initView uses 1, and each load-more increments
     * it before requesting, so the first scroll to the end asks for page 2 and the next for page
     * 3.
     */
    private int page = 1;
    /**
     * Row index of the last start-button tap, which onChapterDataCallBack reads to find the
     * classroom id. It has to still point at the same row when the chapter data arrives.
     */
    private int selectPosition;

    @Override
    public void initView() {
        mV2P = new MineCourseActivityPresenter(this);
        mV2P.onRequestData(page, "effective", this);
        initRecycleView();
    }

    private void initRecycleView() {
        // Starts with no rows; pages arrive through onDataCallBack, and the empty layout set below
        // covers the no-data case.
        mAdapter = new MyCurriculumAdapter(R.layout.item_rlv_mine_course, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        recycleView.setAdapter(mAdapter);
        // Fires when the list is scrolled to its end; passing recycleView ties the trigger to this
        // list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, "effective", MineCourseActivity.this);
            }
        }, recycleView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The classroom id is stored on the row as a string and parsed here, so a
                // non-numeric value throws NumberFormatException.
                bundle.putInt("id", Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) baseQuickAdapter.getData().get(i)).getClassroom_id()));
                StartActivityUtil.start(MineCourseActivity.this, CourseDetailsActivity.class, bundle);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the start button id is handled, and any other child click routed here is
                // ignored.
                if (view.getId() == R.id.tv_Start) {
                    selectPosition = i;
                    // Resume from the last studied course if there is one, otherwise start at the first course
                    if (((MyCurriculumBean.DataBean.ListBean) baseQuickAdapter.getData().get(i)).getLogCourse().size() > 0) {
                        // Both branches send the same classroom id and differ only in the course
                        // id. Both ids are parsed from strings.
                        mV2P.onChapterData(
                                Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) baseQuickAdapter.getData().get(i)).getLogCourse().get(0).getCourse_id()),
                                Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) baseQuickAdapter.getData().get(i)).getClassroom_id()),
                                MineCourseActivity.this);
                    } else {
                        mV2P.onChapterData(
                                Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) baseQuickAdapter.getData().get(i)).getFirst_course_id()),
                                Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) baseQuickAdapter.getData().get(i)).getClassroom_id()),
                                MineCourseActivity.this);
                    }

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list) {
        // A load-more in progress is marked complete before rows are appended, so a later scroll
        // can trigger the next page. Each call only appends, so rows from page 1 then page 2 stack
        // in order.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onChapterDataCallBack(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> list) {
        Intent intent = new Intent(this, YCurriculumVideoPlayingActivity.class);
        // With SINGLE_TOP and CLEAR_TOP, if a player activity already exists in the task, the
        // activities above it are cleared. That instance then receives this intent through
        // onNewIntent instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The ArrayList is stored as a Serializable extra.
        intent.putExtra("chapter", list);
        // Looks up the row chosen by the last start tap through selectPosition.
        intent.putExtra("classroom_id", mAdapter.getData().get(selectPosition).getClassroom_id());
        intent.putExtra("buyStatus", 1);
        intent.putExtra("QuickPlay", true);
        startActivity(intent);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd is called only while load-more is enabled. It shows the end state, so
        // scrolling to the bottom stops requesting further pages.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the superclass teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_mine_course;
    }
}
