/*
 * Shows a paged list of lessons for one subject id, which newInstance stores in the fragment's
 * arguments. initView creates the presenter, asks for page 1 with a fixed type of 2, and wires up
 * the adapter; scrolling to the end raises the page number and asks for the next page. Each result
 * arrives in renderLesson, which settles the load-more state, appends the items and switches
 * between the list and an error image. Tapping an item opens YCurriculumVideoPlayingActivity with
 * that item's id.
 */
package com.fendetec.ypsk.ui.lesson.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.fendetec.ypsk.ui.lesson.adapter.YLessonListAdapter;
import com.fendetec.ypsk.ui.lesson.contract.ILessonCenterContract;
import com.fendetec.ypsk.ui.lesson.presenter.LessonCenterPresenter;

import java.util.List;

public class YCourseCenterFrament extends BaseFragment implements ILessonCenterContract.ILessonCenterView{

    @BindView(R.id.rv_course_center_list)
    RecyclerView rvList;

    @BindView(R.id.iv_error)
    ImageView ivError;

    LessonCenterPresenter presenter = null;
    String subId = "";
    YLessonListAdapter adapter = null;
    /**
     * Number of the last page requested; it starts at 1 and only grows here, since nothing in this
     * class resets it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.y_fragment_course_center;
    }

    @Override
    protected void initView() {
        presenter = new LessonCenterPresenter(this);
        // Read from the bundle that newInstance fills under the same "sub_id" key, and reused for
        // every later page request.
        subId = getArguments().getString("sub_id");
        presenter.getLessonss(getActivity(),page,2,subId);
        adapter = new YLessonListAdapter(R.layout.y_item_home_sync_lesson);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),YCurriculumVideoPlayingActivity.class);
                // The position indexes the adapter's data, which holds every loaded page in order,
                // so it maps straight to the tapped item.
                intent.putExtra("classroom_id",((CurriculumBean.DataBean.ListBean)adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so the first load-more asks for page 2 after the
                // initial page 1.
                page++;
                adapter.setEnableLoadMore(true);
                presenter.getLessonss(getActivity(), page, 2, subId);
            }
        }, rvList);
    }


    public static YCourseCenterFrament newInstance(String subId){
        Bundle bundle = new Bundle();
        YCourseCenterFrament fragment = new YCourseCenterFrament();
        bundle.putString("sub_id",subId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void renderLesson(List<CurriculumBean.DataBean.ListBean> list, boolean isEndPage) {

        // Only a pending load-more is finished here; the first page arrives with no load pending,
        // so neither branch runs and the items are simply appended.
        if (isEndPage && adapter.isLoading()) {
            adapter.loadMoreEnd();
        } else if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }

        // Items are appended, never replaced, so the adapter holds every page fetched so far.
        adapter.addData(list);

        List<CurriculumBean.DataBean.ListBean> data = adapter.getData();
        // The error image shows only while no page so far has produced any item.
        if (data == null || data.isEmpty()){
            ivError.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
        else {
            ivError.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
    }
}
