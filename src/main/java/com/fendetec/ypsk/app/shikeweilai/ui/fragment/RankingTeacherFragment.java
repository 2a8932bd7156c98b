/*
 * Shows a two-column grid of teachers for a subject: either the general list or the followed
 * teachers, chosen by the tag argument. initView sends the page-1 request, then builds the adapter
 * and wires load-more, which makes the same choice of presenter call for each later page. Results
 * arrive in onDataCallBack and onNotMoreData. Tapping a teacher opens YTeacherIntroduceActivity
 * with that teacher's id.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.RankingTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IRankingTeacherFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IRankingTeacherFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.RankingTeacherFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YTeacherIntroduceActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TeacherAdapter;

import java.util.List;

public class RankingTeacherFragment extends BaseFragment implements IRankingTeacherFragmentDataCallBackListener {
    @BindView(R.id.rv_Teacher)
    RecyclerView rvTeacher;
    private IRankingTeacherFragmentV2P mV2P;
    /**
     * Next page to request; it is raised by one before each load-more request.
     */
    private int page = 1;
    private TeacherAdapter mTeacherAdapter;
    Unbinder unbinder;

    @Override
    protected void initView() {
        mV2P = new RankingTeacherFragmentPresenter(this);
        Bundle arguments = getArguments();
        // getInt returns 0 when the key is absent, so a missing subject is sent as 0.
        int subject_id = arguments.getInt("subject_id");
        String tag = arguments.getString("tag");
        // tag is null-checked first. Only this exact string selects the followed-teacher request;
        // any other or missing tag falls through to onRequestData.
        if (tag != null && tag.equals("关注的老师")) {
            mV2P.onAttentionTeacherData(page, subject_id, getActivity());
        } else {
            mV2P.onRequestData(page, subject_id, getActivity());
        }
        mTeacherAdapter = new TeacherAdapter(R.layout.teacher_item, null);
        rvTeacher.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The default layout is shown while the adapter holds no rows.
        mTeacherAdapter.setEmptyView(R.layout.default_layout, rvTeacher);
        rvTeacher.setAdapter(mTeacherAdapter);
        mTeacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mTeacherAdapter.setEnableLoadMore(true);
                // This repeats the initial branch, so load-more keeps following the list type
                // chosen in initView.
                if (tag != null && tag.equals("关注的老师")) {
                    mV2P.onAttentionTeacherData(page, subject_id, getActivity());
                } else {
                    mV2P.onRequestData(page, subject_id, getActivity());
                }
            }
        }, rvTeacher);
        mTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YTeacherIntroduceActivity.class);
                // Reads the clicked bean from the adapter passed to the listener, which is
                // mTeacherAdapter.
                intent.putExtra("teacher_id", ((RankingTeacherBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(RankingTeacherFragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }

    /**
     * 数据回调
     */
    @Override
    public void onDataCallBack(List<RankingTeacherBean.DataBean.ListBean> listBeans) {
        // Only a load-more in flight needs its footer closed; the first page is appended directly.
        if (mTeacherAdapter.isLoading()) {
            mTeacherAdapter.loadMoreComplete();
        }
        mTeacherAdapter.addData(listBeans);
    }

    /**
     * 数据加载完成
     */
    @Override
    public void onNotMoreData() {
        // Ends load-more so the grid stops asking for further pages.
        if (mTeacherAdapter.isLoadMoreEnable()) {
            mTeacherAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ranking_teacher_list;
    }
}
