/*
 * Shows a paged list of lesson records with pull-to-refresh, plus buttons that open the offline
 * video and course center screens. initView builds the presenter and adapter, wires load-more,
 * item clicks and the refresh handler, then loads page 1 through initData. initData is the one
 * reset path: it runs at start, on a pull-down and whenever the fragment is shown again. Results
 * land in renderLessonData, which ends the refresh or load-more state, appends rows and switches
 * between the list and an error layout.
 */
package com.fendetec.ypsk.ui.lesson.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;
import com.fendetec.ypsk.app.shikeweilai.utils.StartActivityUtil;
import com.fendetec.ypsk.ui.lesson.activity.YCourseCenterActivity;
import com.fendetec.ypsk.ui.lesson.activity.YMyVideoPlayActivity;
import com.fendetec.ypsk.ui.lesson.activity.YOffLineVideoActivity;
import com.fendetec.ypsk.ui.lesson.adapter.YMyLessonsAdapter;
import com.fendetec.ypsk.ui.lesson.contract.IMyLessonContract;
import com.fendetec.ypsk.ui.lesson.presenter.MyLessonPresenter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class YCourseFragment extends BaseFragment implements IMyLessonContract.IMyLessonsView {

    @BindView(R.id.rv_lesson_list)
    RecyclerView recyclerView;
    @BindView(R.id.pr_lessons_refresh)
    PullDownRefreshLayout pullDownRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_lesson_error)
    LinearLayout llError;

    private MyLessonPresenter presenter;

    public static YCourseFragment newInstance() {
        Bundle bundle = new Bundle();
        YCourseFragment fragment = new YCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    YMyLessonsAdapter adapter = null;
    /**
     * Last requested page. initData resets it to 1 and each load-more adds one, so after two
     * scrolls to the end it is 3 until the next refresh.
     */
    int page = 1;

    @Override
    public void initView() {
        presenter = new MyLessonPresenter(this);
        adapter = new YMyLessonsAdapter(R.layout.y_item_mine_lesson);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so the adapter's next batch is the page after the
                // rows already shown.
                page++;
                adapter.setEnableLoadMore(true);
                presenter.getMineLessons(getActivity(), page);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sends the record's classroom_id to YMyVideoPlayActivity under the "classroom_id"
                // key.
                bundle.putString("classroom_id", ((LessonsRecordBean.DataBean.ListBean) adapter.getData().get(position)).getClassroom_id());
                StartActivityUtil.start(getActivity(), YMyVideoPlayActivity.class, bundle);
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checking recyclerView as the content means a pull starts a refresh only when the
                // list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from page 1 and does not reload the current page.
                initData();
            }
        });

        initData();
    }

    private void initData() {
        page = 1;
        // Clearing the rows first keeps the append in renderLessonData from stacking page 1 on top
        // of the old rows.
        adapter.setNewData(null);
        presenter.getMineLessons(getContext(), page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds fields and click handlers on the view that BaseFragment returns, and keeps the
        // Unbinder so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated unbind throws if it runs twice, so it must be paired with exactly one bind
        // in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_offline_video, R.id.tv_select_lesson})
    public void onViewClicked(View view) {
        // The binding class routes both ids here; any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_offline_video:
                startActivity(YOffLineVideoActivity.getCallingIntent(getContext()));
                break;
            case R.id.tv_select_lesson:
                startActivity(YCourseCenterActivity.getCallingIntent(getContext()));
                break;
			default:
                break;	
        }
    }

    @Override
    public void renderLessonData(List<LessonsRecordBean.DataBean.ListBean> playRecordBean, boolean isEndPage) {
        // Stops the pull-to-refresh spinner when this response answers a refresh.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }

        // The end marker shows only when the last page arrives during a load-more; a first page
        // from initData has no load pending.
        if (isEndPage && adapter.isLoading()) {
            adapter.loadMoreEnd();
        } else if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }

        adapter.addData(playRecordBean);

        List<LessonsRecordBean.DataBean.ListBean> data = adapter.getData();
        // When there are no rows, the whole refresh layout is hidden along with the list, so the
        // error layout takes the place of both.
        if (data == null || data.isEmpty()) {
            llError.setVisibility(View.VISIBLE);
            pullDownRefreshLayout.setVisibility(View.GONE);
        } else {
            llError.setVisibility(View.GONE);
            pullDownRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again triggers a full reload from page 1; hiding does nothing.
        if (!hidden) {
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y_fragment_lesson;
    }
}
