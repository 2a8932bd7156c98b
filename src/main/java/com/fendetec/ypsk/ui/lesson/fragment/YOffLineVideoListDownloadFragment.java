/*
 * Lists the videos the download library has finished, for offline playback, and lets the user play
 * one, delete one by swiping, or select several in edit mode and delete them together.
 * initDownData reads the finished download tasks and removes those whose file is gone or whose
 * stored user differs from Tools.userBean. It turns the rest into adapter rows that carry the file
 * path and a formatted size. deleteDonwload and deleteVideoData match rows to finished tasks by
 * classroom id and item id, remove those tasks and redraw the list, while checkEmpty swaps the
 * list for an error layout whenever no rows remain.
 */
package com.fendetec.ypsk.ui.lesson.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.activity.YMyVideoPlayActivity;
import com.fendetec.ypsk.ui.lesson.adapter.YOffLineVideoListDownloadAdapter;
import com.fendetec.ypsk.ui.view.YZSwipeOpenItemTouchHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YOffLineVideoListDownloadFragment extends BaseFragment {


    @BindView(R.id.rv_offline_List)
    RecyclerView rvVideoList;
    private YOffLineVideoListDownloadAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Shared instance returned by getInstance; onDestroyView resets it to null, so the next
     * getInstance call builds a fresh fragment.
     */
    private static YOffLineVideoListDownloadFragment offLineVideoListDownloadFragment;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    @BindView(R.id.ll_error_download)
    LinearLayout llError;
    /**
     * True while edit mode is on, and only then do row taps toggle selection; it is set through
     * setEditType.
     */
    private boolean isEdit;
    /**
     * Assigned at the end of initView by bindSwipeHelper; the adapter callbacks and click
     * listeners call closeAllOpenPositions on it, so they rely on that assignment having happened.
     */
    YZSwipeOpenItemTouchHelper helper = null;

    @Override
    protected void initView() {
        // Rows are built from finished downloads here at setup, and refreshData rebuilds them
        // later.
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> downList = initDownData();
        mAdapter = new YOffLineVideoListDownloadAdapter(R.layout.y_item_swipe, downList);
        mAdapter.setCallBacks(new YOffLineVideoListDownloadAdapter.CallBacks() {
            @Override
            public void deleteDonwload(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean,int position) {
                helper.closeAllOpenPositions();
                // The finished tasks are reloaded at each delete, so the match runs against the
                // current download records.
                List<DownloadTask> downList = OkDownload.restore(DownloadManager.getInstance().getFinished());
                for (int i = 0; i < downList.size(); i++) {
                    DownloadTask downloadTask = downList.get(i);
                    Progress progress = downloadTask.progress;
                    // extra1 holds the row object stored with the download; a task matches the
                    // swiped row only when both classroom id and item id are equal.
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBeanData = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                    if (listBean.getClassroom_id().equals(listBeanData.getClassroom_id())) {
                        if (listBean.getId().equals(listBeanData.getId())) {
                            // remove(true) drops the task record and its downloaded file, then the
                            // row leaves the adapter data and Tools.SPUtilsSave is called with the
                            // file path and an empty value.
                            downloadTask.remove(true);
                            mAdapter.getData().remove(listBean);
                            Tools.SPUtilsSave(progress.filePath, "");
                        }
                    }
                }

                // A full redraw follows the change, and checkEmpty shows the error layout if this
                // was the last row.
                mAdapter.notifyDataSetChanged();
                checkEmpty(mAdapter.getData());
            }

            @Override
            public void itemClick(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean,int position) {
                // A plain item tap only closes any swiped-open row.
                helper.closeAllOpenPositions();
            }
        });
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVideoList.setAdapter(mAdapter);
        checkEmpty(downList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                helper.closeAllOpenPositions();
                switch (view.getId()) {
                    case R.id.ll_play:
                        Intent intent = new Intent(getActivity(), YMyVideoPlayActivity.class);
                        intent.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
                        // The player gets the classroom id, a fixed tag string and the whole row
                        // object, which must be Serializable for the cast to succeed.
                        intent.putExtra("tag", "离线课程");
                        intent.putExtra("localVideoBean", (Serializable) mAdapter.getData().get(position));
                        startActivity(intent);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode taps do nothing here; inside it, each tap flips the row's
                // select flag, so a first tap selects it and a second tap clears it again.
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

        //开启左滑删除
        bindSwipeHelper();
    }

    /**
     * Null and empty are treated alike: with no rows the list is hidden and llError shown,
     * otherwise the reverse.
     */
    private void checkEmpty(List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> downList) {
        if (downList == null || downList.isEmpty()) {
            rvVideoList.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
        } else {
            llError.setVisibility(View.GONE);
            rvVideoList.setVisibility(View.VISIBLE);
        }
    }

    //初始化已经下载成功的数据
    private List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> initDownData() {
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> downList = new ArrayList<>();
        List<DownloadTask> finished = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < finished.size(); i++) {
            DownloadTask downloadTask = finished.get(i);
            Progress progress = downloadTask.progress;

            File file = new File(progress.filePath);
            // A finished record whose file no longer exists on disk is removed, and SPUtilsSave is
            // called for its path, so it never becomes a row.
            if (!file.exists()) {
                downloadTask.remove(true);
                Tools.SPUtilsSave(progress.filePath, "");
            } else {
                // When extra2 is set, it holds the downloading user; a download by a user other
                // than Tools.userBean is removed instead of listed, while records without extra2
                // are listed for any user.
                if (progress.extra2!=null) {

                    UserBean.DataBean extra2 = (UserBean.DataBean) progress.extra2;
                    UserBean.DataBean userBean = Tools.userBean;
                    if (extra2!=null) {
                        if (!extra2.getUser_id().equals(userBean.getUser_id())){
                            downloadTask.remove(true);
                            Tools.SPUtilsSave(progress.filePath, "");
                        }else {
                            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                            // Formatter.formatFileSize turns totalSize into short readable text in
                            // the device's units, e.g. a byte count of 5000000 becomes a value in
                            // MB, and the file path becomes the row's local video source.
                            listBean.setVideoSize(Formatter.formatFileSize(getActivity(),progress.totalSize));
                            listBean.setLocalVideo(progress.filePath);
                            downList.add(listBean);
                        }
                    }else {
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                        listBean.setVideoSize(Formatter.formatFileSize(getActivity(),progress.totalSize));
                        listBean.setLocalVideo(progress.filePath);
                        downList.add(listBean);
                    }
                }else {
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                    listBean.setVideoSize(Formatter.formatFileSize(getActivity(),progress.totalSize));
                    listBean.setLocalVideo(progress.filePath);
                    downList.add(listBean);
                }
            }
        }

        return downList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this root view; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.y_off_line_video_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing the shared instance ties its lifetime to this view, so getInstance afterwards
        // makes a new fragment.
        offLineVideoListDownloadFragment = null;
    }


    /**
     * Creates the fragment on first call and returns that same object until onDestroyView clears
     * it.
     */
    public static YOffLineVideoListDownloadFragment getInstance() {
        if (offLineVideoListDownloadFragment == null) {
            offLineVideoListDownloadFragment = new YOffLineVideoListDownloadFragment();
        }
        return offLineVideoListDownloadFragment;
    }

    @OnClick({R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_All_Select:
                //全选

                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Select-all only sets flags; nothing is deleted until tv_Delete is pressed.
                    mAdapter.getData().get(i).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();

                break;

            case R.id.tv_Delete:
                //删除
                deleteVideoData();
                break;
        }
    }

    private void deleteVideoData() {

        // Each selected row is matched against every finished task by classroom id and item id.
        List<DownloadTask> downList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> it = mAdapter.getData().iterator();
        while (it.hasNext()) {
            while (it.hasNext()) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = it.next();
                //  这里是选中状态执行删除
                if (listBean.isSelect()) {
                    boolean removed = false;
                    for (int i = 0; i < downList.size(); i++) {
                        DownloadTask downloadTask = downList.get(i);
                        Progress progress = downloadTask.progress;
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBeanData = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                        if (listBean.getClassroom_id().equals(listBeanData.getClassroom_id())) {
                            if (listBean.getId().equals(listBeanData.getId())) {
                                downloadTask.remove(true);
                                // A row can match more than one task, and a second it.remove() for
                                // the same element would throw IllegalStateException; e.g. with
                                // two tasks carrying the same ids, both tasks are removed but the
                                // row only once.
                                if (!removed) {
                                    it.remove();
                                    removed = true;
                                }
                                Tools.SPUtilsSave(progress.filePath, "");
                            }
                        }
                    }

                }
            }

        }
        // Unselected rows stay; the list is redrawn and then checked for emptiness.
        mAdapter.notifyDataSetChanged();
        checkEmpty(mAdapter.getData());
    }

    /**
     * Turning edit mode on shows the editor bar; turning it off hides the bar and clears every
     * row's select flag, so no selection carries over into the next edit session.
     */
    public void setEditType(boolean edit) {
        this.isEdit = edit;
        if (edit) {
            llEditor.setVisibility(View.VISIBLE);
        } else {
            llEditor.setVisibility(View.GONE);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void refreshData() {
        // Replaces the rows with a new scan of finished downloads, which removes missing-file and
        // other-user records just as the first load does.
        mAdapter.setNewData(initDownData());
        checkEmpty(mAdapter.getData());
    }

    private void bindSwipeHelper() {
        // Swiping is enabled toward both the start and the end edge of each row.
        helper = new YZSwipeOpenItemTouchHelper(new YZSwipeOpenItemTouchHelper.SimpleCallback(ItemTouchHelper.START | ItemTouchHelper.END));
        helper.attachToRecyclerView(rvVideoList);
        helper.setCloseOnAction(true);
    }

}
