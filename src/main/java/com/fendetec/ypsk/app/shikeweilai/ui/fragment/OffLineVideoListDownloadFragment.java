/*
 * Lists finished offline video downloads, lets the user play one, and in edit mode lets them
 * select and delete rows. initDownData rebuilds the list from OkDownload's finished tasks, taking
 * each course item from the task's extra1 and dropping records whose file no longer exists.
 * setEditType sets isEdit, which decides whether row taps toggle selection; the select-all and
 * delete texts act on the adapter's data. getInstance hands out one static fragment until
 * onDestroyView clears it.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.MyVideoPlayActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.OffLineVideoListDownloadAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OffLineVideoListDownloadFragment extends BaseFragment {

    @BindView(R.id.rv_Video_List)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    Unbinder unbinder;

    private OffLineVideoListDownloadAdapter mAdapter;
    /**
     * While false, row taps are ignored and the editor bar is hidden.
     */
    private boolean isEdit;

    @Override
    protected void initView() {
        // The adapter starts with a snapshot of the download database; later changes appear only
        // through refreshData or deleteVideoData.
        mAdapter = new OffLineVideoListDownloadAdapter(R.layout.offline_video_list_download_item, initDownData());
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shows this view when the list is empty, with a video icon and a prompt to go
        // download something.
        View emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = (ImageView) emptyView.findViewById(R.id.img_Icon);
        TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.video_default_icon);
        tvTip.setText("还没有相关视频哦，快去下载吧~");
        mAdapter.setEmptyView(emptyView);
        rvVideoList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the status icon opens the player for that row; the bean is passed as
                    // a Serializable extra, so the cast throws ClassCastException unless ListBean
                    // implements Serializable.
                    case R.id.img_Download_Status_Icon://播放
                        Intent in = new Intent(getActivity(), MyVideoPlayActivity.class);
                        in.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
                        in.putExtra("tag", "离线课程");
                        in.putExtra("localVideoBean", (Serializable) mAdapter.getData().get(position));
                        startActivity(in);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // In edit mode each tap flips the row's select flag, so two taps on the same row
                // leave it unselected again; notifyDataSetChanged redraws every row.
                if (isEdit) {
                    if (mAdapter.getData().get(position).isSelect()) {
                        mAdapter.getData().get(position).setSelect(false);
                    } else {
                        mAdapter.getData().get(position).setSelect(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> initDownData() {
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> dataList = new ArrayList<>();
        // restore turns each finished Progress record into a DownloadTask, so every row here comes
        // from a completed download.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < taskList.size(); i++) {
            DownloadTask downloadTask = taskList.get(i);
            Progress progress = downloadTask.progress;
            File file = new File(progress.filePath);
            // When a file was deleted outside the app, the task is removed along with its data,
            // and the saved entry keyed by the file path is overwritten, so the row never appears.
            if (!file.exists()) {
                downloadTask.remove(true);
                Tools.SPUtilsSave(progress.filePath, "");
            } else {
                // extra1 must hold the ListBean stored when the download started, or this cast
                // throws; totalSize in bytes becomes a readable size string for display.
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                listBean.setVideoSize(Formatter.formatFileSize(getActivity(), progress.totalSize));
                listBean.setLocalVideo(progress.filePath);
                dataList.add(listBean);
            }
        }
        return dataList;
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
        // Clearing the shared instance makes the next getInstance build a fresh fragment rather
        // than return one whose views were unbound.
        offLineVideoListDownloadFragment = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.off_line_video_list;
    }

    private static OffLineVideoListDownloadFragment offLineVideoListDownloadFragment = null;

    /**
     * Returns the same fragment on every call until onDestroyView resets the static field.
     */
    public static OffLineVideoListDownloadFragment getInstance() {
        if (offLineVideoListDownloadFragment == null) {
            offLineVideoListDownloadFragment = new OffLineVideoListDownloadFragment();
        }
        return offLineVideoListDownloadFragment;
    }

    @OnClick({R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_All_Select:
                // Marks every row selected; selections are cleared again only by
                // setEditType(false) or by deleting those rows.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                deleteVideoData();
                break;
        }
    }

    /**
     * 删除视频
     */
    private void deleteVideoData() {
        // Tasks are re-read so each selected row is matched against the current database, not the
        // list built earlier.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> iterator = mAdapter.getData().iterator(); iterator.hasNext(); ) {
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean localBean = iterator.next();
            if (localBean.isSelect()) {
                // removed ensures a row leaves the adapter once even if several tasks match it;
                // every matching task is still removed and its saved entry cleared. The iterator's
                // own remove avoids ConcurrentModificationException while walking the list.
                boolean removed = false;
                for (int i = 0; i < taskList.size(); i++) {
                    DownloadTask downloadTask = taskList.get(i);
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) downloadTask.progress.extra1;
                    // A task matches only when both classroom_id and id are equal; calling equals
                    // on the row's values throws if either is null.
                    if (localBean.getClassroom_id().equals(listBean.getClassroom_id())) {
                        if (localBean.getId().equals(listBean.getId())) {
                            downloadTask.remove(true);
                            if (!removed) {
                                iterator.remove();
                                removed = true;
                            }
                            Tools.SPUtilsSave(downloadTask.progress.filePath, "");
                        }
                    }
                }
            }
        }
        // One refresh after all removals redraws the list, showing the empty view if nothing is
        // left.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑状态
     */
    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
        // Entering edit mode shows the select and delete bar; leaving it hides the bar and clears
        // every selection, so none carries over into the next edit session.
        if (isEdit) {
            llEditor.setVisibility(View.VISIBLE);
        } else {
            llEditor.setVisibility(View.GONE);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Reloads from the download database and replaces the adapter's list, purging missing
        // files as initDownData does.
        mAdapter.setNewData(initDownData());
    }

}
