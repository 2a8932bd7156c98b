/*
 * Lists a teacher's course entries page by page, lets each title expand or collapse, and opens a
 * video screen when a video is picked. getInstance stores the teacher id in the arguments, and
 * initView builds the presenter and asks it for page 1. After that, each scroll to the list end
 * asks for the next page. The presenter answers through onDataCallBack, which appends rows and
 * closes the loading footer, or through onNotMoreData, which ends paging. The page counter changes
 * only in initView and in the load-more handler.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITeacherIntroduceListenFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceListenFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.TeacherIntroduceListenFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TeacherIntroduceListenAdapter;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.List;

public class TeacherIntroduceListenFragment extends BaseFragment implements ITeacherIntroduceListenFragmentDataCallBackListener, TeacherIntroduceListenAdapter.OnClickSelectVideoListener {
    @BindView(R.id.rv_Teacher_Introduce_List)
    RecyclerView rvTeacherIntroduceList;
    Unbinder unbinder;
    private TeacherIntroduceListenAdapter mAdapter;
    private ITeacherIntroduceListenFragmentV2P mV2P;
    /**
     * Last page requested. initView resets it to 1, and each load-more adds 1 before the request,
     * so after two scrolls to the end page 3 is requested.
     */
    private int page = 1;


    /**
     * Fragments must be created here, because initView reads "teacher_id" from these arguments and
     * has no other source for it.
     */
    public static TeacherIntroduceListenFragment getInstance(String teacherId) {

        Bundle bundle = new Bundle();
        bundle.putString("teacher_id", teacherId);
        TeacherIntroduceListenFragment fragment = new TeacherIntroduceListenFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_introduce_list;
    }

    @Override
    protected void initView() {
        String teacher_id = getArguments().getString("teacher_id");
        mV2P = new TeacherIntroduceListenFragmentPresenter(this);
        page = 1;
        // Asks for the first page; the result comes back through onDataCallBack or onNotMoreData.
        mV2P.onRequestData(page, teacher_id, getActivity());


        mAdapter = new TeacherIntroduceListenAdapter(R.layout.teacher_introduce_listen_item, null);
        rvTeacherIntroduceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) rvTeacherIntroduceList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.default_layout, rvTeacherIntroduceList);
        rvTeacherIntroduceList.setAdapter(mAdapter);

        // Video picks inside the adapter come back to onClickSelectVideoListener below.
        mAdapter.setListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                // teacher_id is captured from initView, so every later page is requested for the
                // same teacher.
                mV2P.onRequestData(page, teacher_id, getActivity());
            }
        }, rvTeacherIntroduceList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the title flip the row's unfold flag; notifyItemChanged then
                // rebinds just that row with the new value.
                if (view.getId() == R.id.tv_Title) {
                    if (mAdapter.getData().get(position).isUnfold()) {
                        mAdapter.getData().get(position).setUnfold(false);
                    } else {
                        mAdapter.getData().get(position).setUnfold(true);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onDataCallBack(List<AuditionCourseBean.DataBean.ListBeanX> list) {
        // Only a load-more request leaves the adapter in the loading state, so the reply to the
        // first page skips this.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Appends rather than replaces, so rows build up page after page in the order the replies
        // arrive.
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            // Passing true tells BaseQuickAdapter to end paging and hide the load-more footer
            // instead of showing an end-of-list footer.
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    @Override
    public void onClickSelectVideoListener(String classroomId, String name, String cover, String time) {
        Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
        intent.putExtra("classroom_id", classroomId);
        startActivity(intent);
    }
}
