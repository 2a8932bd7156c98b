/*
 * Lists unfinished video downloads and lets the user start or pause each one from its status icon.
 * updateData restores the downloading tasks from OkDownload, removes those whose partly written
 * file has gone, keeps the tasks in values, and shows each task's extra1 bean as a row. When a row
 * binds, it finds the task whose bean has the same classroom id and id, registers a listener keyed
 * by createTag, and refresh draws the icon, percentage and progress bar from that task's Progress.
 * When a download finishes, the list is reloaded and onDownComplete is called; unRegister drops
 * the listeners by the same keys.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.utils.LogDownloadListener;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class YOffLineVideoListDownloadingAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, YOffLineVideoListDownloadingAdapter.DownloadVideoViewHolder> {

    /**
     * Called without a null check on taps that have no task and when a download finishes, so it
     * must be set first.
     */
    private OnClickSelectVideoListener mListener;
    /**
     * Tasks from the latest updateData call; bind searches them to match rows.
     */
    private List<DownloadTask> values;
    /**
     * Percent format with at least two decimal places: a fraction of 0.4567 shows as "45.67%".
     */
    private NumberFormat numberFormat;

    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public YOffLineVideoListDownloadingAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
        updateData();
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void convert(final DownloadVideoViewHolder helper, final CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.addOnClickListener(R.id.img_Download_Status_Icon);
        helper.setText(R.id.tv_download_title, item.getName());
        ProgressBar pb_Video = helper.getView(R.id.pb_Video);
        // Holders are recycled, so the progress and text are cleared first; a row that matches no
        // task keeps 0 and an empty label.
        pb_Video.setProgress(0);
        helper.setText(R.id.tv_Progress, "");
        if (values != null && values.size() > 0) {
            helper.bind(item);
        }
        helper.getView(R.id.img_Download_Status_Icon).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // A null task means bind matched nothing, so the tap asks the listener to select
                // this video instead.
                if (helper.task != null) {
                    Progress progress = helper.task.progress;
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mx = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                    if (mx != null) {
                        // The task's bean is checked against this row again; if the ids differ,
                        // the tap does nothing.
                        if (mx.getClassroom_id().equals(item.getClassroom_id()) && mx.getId().equals(item.getId())) {
                            // NONE, PAUSE and ERROR start the task and LOADING pauses it; WAITING
                            // and FINISH leave the task alone and only redraw.
                            switch (progress.status) {
                                case Progress.NONE:
                                    helper.task.start();
                                    break;
                                case Progress.PAUSE:
                                    helper.task.start();
                                    break;
                                case Progress.ERROR:
                                    helper.task.start();
                                    break;
                                case Progress.LOADING:
                                    helper.task.pause();
                                    break;
                            }
                            helper.refresh(progress);
                        }
                    } else {
                        // parseInt throws NumberFormatException if an id is not numeric; the
                        // parent id is passed as the chapter id.
                        mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                    }
                } else {
                    mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                }
            }
        });
    }

    public class DownloadVideoViewHolder extends BaseViewHolder {

        /**
         * Key of the listener this holder listens for; ListDownloadListener compares its own tag
         * with this, so a holder rebound to another task ignores the old task's progress.
         */
        private String tag;
        private DownloadTask task;

        public DownloadVideoViewHolder(View itemView) {
            super(itemView);
        }

        private void setTask(DownloadTask task) {
            this.task = task;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void bind(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
            // Checks every task; if several match the row, the last one becomes the holder's task
            // and tag, but each of them gets listeners registered.
            for (int i = 0; i < values.size(); ++i) {
                DownloadTask task = values.get(i);
                Progress progress = task.progress;

                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mx = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                if (mx == null) continue;

                if (mx.getClassroom_id().equals(item.getClassroom_id()) && mx.getId().equals(item.getId())) {
                    String taskKey = createTag(task);
                    // A progress listener tied to this holder plus a logging listener are added to
                    // the matched task.
                    task.register(new ListDownloadListener(taskKey, this)).register(new LogDownloadListener());
                    setTag(taskKey);
                    setTask(task);
                    refresh(progress);
                }
            }
        }

        // 用来刷新当前的UI
        private void refresh(Progress progress) {
            // NONE, PAUSE and ERROR show the downloading icon, WAITING and LOADING show the pause
            // icon, and FINISH shows the finished icon.
            switch (progress.status) {
                case Progress.NONE:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_downloading);
                    break;
                case Progress.PAUSE:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_downloading);
                    break;
                case Progress.WAITING:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_download_pause);
                    break;
                case Progress.ERROR:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_downloading);
                    break;
                case Progress.LOADING:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_download_pause);
                    break;
                case Progress.FINISH:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_donwload_finish);
                    // A finished file that is not encrypted yet is encrypted in place and marked
                    // with "1" under its path; the check keeps repeat refreshes from encrypting it
                    // again.
                    if (Tools.isNotEncryptVideo(progress.filePath)) {
                        // 如果没加密，则加密存储
                        Tools.encryptVideo(progress.filePath);
                        Tools.SPUtilsSave(progress.filePath, "1");
                    }
                    break;
            }
            // The fraction runs from 0 to 1: 0.25 gives "25.00%" and a bar value of 25, which
            // assumes a bar maximum of 100.
            setText(R.id.tv_Progress, numberFormat.format(progress.fraction));
            ProgressBar pb_Video = getView(R.id.pb_Video);
            pb_Video.setProgress((int) (progress.fraction * 100));
        }

    }

    /**
     * Passes a task's events to one holder; the tag given at creation is the createTag key.
     */
    private class ListDownloadListener extends DownloadListener {
        private DownloadVideoViewHolder holder;

        ListDownloadListener(Object tag, DownloadVideoViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Redraws only while the holder still carries this listener's key, so updates never
            // land on a row now showing another video.
            if (this.tag.equals(holder.getTag()))
                holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row keeps its last drawn state until the next progress
            // update.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // 接受到下载结束
            // 1、更新正在下载界面，去掉下载的item
            updateData();
            // 2、通知下载完成
            mListener.onDownComplete();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * 获取到当前正在下载的任务
     */
    public void updateData() {
        // The new row list is built in the same order as the restored tasks.
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = new ArrayList<>();

        // 恢复下载中的任务，正在下载中和等待下载中的都是
        values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (int i = 0; i < values.size(); ++i) {
            DownloadTask task = values.get(i);
            Progress progress = task.progress;
            // 当数据里面的视频文件，找不到的时候，需要刷新移除

            if (progress.filePath != null && progress.currentSize > 0 && !new File(progress.filePath).exists()) {
                task.remove(true);
                Tools.SPUtilsSave(progress.filePath, "");
            } else {
                list.add((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1);
            }
        }
        // Replaces the adapter data with the surviving beans and refreshes the list.
        setNewData(list);
    }

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int course_id, int chapter_id, int video_id, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean);

        void onDownComplete();
    }

    /**
     * Key is the classroom id, video id and progress tag joined as strings, e.g. "12" + "345" +
     * the tag; a task without an extra1 bean fails here.
     */
    private String createTag(DownloadTask mcd) {
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mx = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) mcd.progress.extra1;
        return mx.getClassroom_id() + mx.getId() + mcd.progress.tag;
    }

    /**
     * Covers every task in OkDownload's map, not only those in values, using the same key that
     * bind registered with.
     */
    public void unRegister() {
        // 取消全部任务的监听
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }
}
