/*
 * Shows a course's chapter and lesson catalogue inside YCurriculumVideoPlayingActivity, the only
 * host it accepts. The activity pushes data in through setData and setBuyStatus. setData marks
 * each lesson with the file path of a matching finished download so the adapter can offer local
 * playback. Selection callbacks from the adapter come to this fragment and are forwarded unchanged
 * to the activity, and tapping a row title folds or unfolds that row.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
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
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YCourseCatalogueAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.List;

public class YCourseCatalogueFragment extends BaseFragment implements YCourseCatalogueAdapter.OnClickSelectVideoListener {
    Unbinder unbinder;
    private YCourseCatalogueFragment courseCatalogueFragment;
    private YCourseCatalogueAdapter mAdapter;
    private YCurriculumVideoPlayingActivity mVideoPlaying;
    @BindView(R.id.rv_Course_Catalogue)
    RecyclerView rvCourseCatalogue;

    @Override
    protected int getLayoutId() {
        return R.layout.course_categories;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host; the forwarding methods and
        // setData's classroom check depend on this field being set here.
        mVideoPlaying = (YCurriculumVideoPlayingActivity) context;
    }

    @Override
    protected void initView() {
        // The adapter may already exist if getAdapter ran first; they pass different item layouts,
        // so whichever runs first decides the layout.
        if (mAdapter == null) {
            mAdapter = new YCourseCatalogueAdapter(R.layout.y_course_catalogue_item, null);
        }
        ((SimpleItemAnimator) rvCourseCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCourseCatalogue.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourseCatalogue.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
    }

    public void setData(List<CourseDetailsBean.DataBean.CourseBean> data) {
        // Tourists skip download matching, so their lessons keep whatever localVideo the incoming
        // data already had.
        if (!Tools.isTourist) {
            List<DownloadTask> downloadTasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.get(i).getChapter().size(); j++) {
                    for (int k = 0; k < data.get(i).getChapter().get(j).getList().size(); k++) {
                        // Cleared first so a lesson with no matching finished download ends up
                        // with no local path; when several tasks match, the last one in the list
                        // wins.
                        data.get(i).getChapter().get(j).getList().get(k).setLocalVideo(null);
                        for (int l = 0; l < downloadTasks.size(); l++) {
                            Progress progress = downloadTasks.get(l).progress;
                            // Each finished task carries in extra1 the lesson it was started for;
                            // tasks without one are skipped.
                            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean downloadedBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                            if (downloadedBean != null) {
                                // Both classroom and lesson id must match: with classroom_id 12, a
                                // download saved for classroom "12" and lesson "305" is attached
                                // only to lesson "305". Comparisons number courses × chapters ×
                                // lessons × tasks, e.g. 2 × 3 × 5 × 10 = 300.
                                if (downloadedBean.getClassroom_id().equals(String.valueOf(mVideoPlaying.classroom_id))) {
                                    if (downloadedBean.getId().equals(data.get(i).getChapter().get(j).getList().get(k).getId())) {
                                        data.get(i).getChapter().get(j).getList().get(k).setLocalVideo(progress.filePath);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mAdapter.setNewData(data);
    }

    public void setBuyStatus(int buy) {
        mAdapter.setBuyStatus(buy);
        // Rebinds every row so all of them see the new status.
        mAdapter.notifyDataSetChanged();
    }

    public YCourseCatalogueAdapter getAdapter() {
        // Creates the adapter on first use so the activity can reach it before initView runs.
        if (mAdapter == null) {
            mAdapter = new YCourseCatalogueAdapter(R.layout.course_catalogue_item, null);
        }
        return mAdapter;
    }

    @Override
    public void onClickSelectVideoListener(int File, int group, int child) {
        // Valid only after onAttach has set mVideoPlaying.
        mVideoPlaying.onClickSelectVideoListener(File, group, child);
    }

    @Override
    public void onPlayLocalVideo(String file, String title, int position, int cid, int i) {
        mVideoPlaying.onPlayLocalVideo(file, title, position, cid, i);
    }
}
