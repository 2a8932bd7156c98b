/*
 * Lists unfinished video downloads restored from OkDownload's stored records, and lets each row
 * start, pause or resume its own task. updateData fills the shared values list and the rows.
 * convert resets a row, then bind finds the task whose extra1 bean has the same classroom id and
 * id as the row. bind registers listeners on that task and draws its status. A row's
 * ListDownloadListener redraws it only while the holder's tag still matches, and on finish
 * rebuilds the whole list and tells mListener. unRegister detaches listeners using the same tag
 * that createTag built when they were registered.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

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

public class OffLineVideoListDownloadingAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, OffLineVideoListDownloadingAdapter.DownloadVideoViewHolder> {
    /**
     * Percent formatter with at least two fraction digits, so a fraction of 0.5 is shown as 50.00%
     * in the default locale's style.
     */
    private NumberFormat numberFormat;
    /**
     * Tasks restored by the last updateData; bind scans this list for every row, and each
     * updateData replaces it completely.
     */
    private List<DownloadTask> values;
    /**
     * Must be set before a row without a matched task is clicked or a download finishes, because
     * both paths call it without a null check.
     */
    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener listener) {
        this.mListener = listener;
    }

    public OffLineVideoListDownloadingAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);

        // Loads the stored tasks during construction, so the adapter already has rows before any
        // later refresh.
        updateData();

        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void convert(DownloadVideoViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.addOnClickListener(R.id.img_Download_Status_Icon);

        // Holders are recycled, so title, progress bar and percentage are reset here; bind fills
        // them again only when a task matches this item.
        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Name, "");
        ((ProgressBar)helper.getView(R.id.pb_Video)).setProgress(0);
        helper.setText(R.id.tv_Progress, "");

        if (item.isSelect()){
            helper.setVisible(R.id.img_Select_Icon, true);
        } else {
            helper.setVisible(R.id.img_Select_Icon, false);
        }

        // With no restored tasks, bind is skipped and the row keeps its blank progress.
        if (values != null && values.size() > 0){
            helper.bind(item);
        }

        //下载按钮响应
        helper.getView(R.id.img_Download_Status_Icon).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // task is set only by bind, and a recycled holder can still carry a task from an
                // earlier row, so the task's extra1 ids are compared with this item before acting.
                if (helper.task != null){
                    Progress progress = helper.task.progress;
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean chapterBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                    if (chapterBean != null){
                        if (chapterBean.getClassroom_id().equals(item.getClassroom_id()) && chapterBean.getId().equals(item.getId())){
                            // NONE, PAUSE and ERROR start the task, LOADING pauses it, and WAITING
                            // or FINISH change nothing but the redraw below.
                            switch (progress.status){
                                case Progress.NONE:
                                    helper.task.start();
                                    break;
                                case Progress.LOADING:
                                    helper.task.pause();
                                    break;
                                case Progress.PAUSE:
                                    helper.task.start();
                                    break;
                                case Progress.ERROR:
                                    helper.task.start();
                                    break;
                            }
                            // Redraws the icon at once from the current progress instead of
                            // waiting for the next listener callback.
                            helper.refresh(progress);
                        }
                    } else {
                        // The ids are parsed with Integer.parseInt, so a non-numeric course,
                        // parent or item id throws NumberFormatException here.
                        mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                    }
                } else {
                    mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                }
            }
        });
    }

    /**
     * Builds a listener key by joining classroom id, item id and the task's progress tag; for
     * example, classroom "3", id "12" and tag "t" give "312t". extra1 must be non-null or this
     * throws.
     */
    private String createTag(DownloadTask task) {
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean chapterBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
        return chapterBean.getClassroom_id() + chapterBean.getId() + task.progress.tag;
    }

    /**
     * Forwards one task's callbacks to the row holder it was registered for, keyed by the
     * createTag value passed as tag.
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
            // The holder may since have been bound to another task and tag; this check stops a
            // stale listener from drawing over that row.
            if (tag.equals(holder.getTag())){
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Rebuilds the rows from the stored unfinished downloads, so the finished task drops
            // out of this list before the host is notified.
            updateData();
            mListener.onDownComplete();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Rebuilds rows from stored unfinished downloads. A task that has written data but whose file
     * is gone is removed along with its data, and its stored flag is cleared; queued tasks stay.
     */
    public void updateData(){
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> listBeans = new ArrayList<>();
        // Recreates task objects for every stored unfinished record; these become the values that
        // bind searches.
        values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (int i = 0; i < values.size(); i++) {
            DownloadTask task = values.get(i);
            Progress progress = task.progress;

            File file = progress.filePath == null ? null : new File(progress.filePath);
            // For example, a task with 1024 bytes written whose file was deleted is removed here,
            // while one with currentSize 0 and no file is kept.
            if (file != null && progress.currentSize > 0 && !file.exists()){ //如果本地不存在该视频文件
                task.remove(true);
                // Clears the flag stored under this path, the same key that refresh sets to "1"
                // after encrypting a finished file.
                Tools.SPUtilsSave(progress.filePath, "");
            } else {
                listBeans.add((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1);
            }
        }
        setNewData(listBeans); //更新页面数据
    }

    /**
     * Row holder carrying the task and tag that bind matched to its item; both stay null until a
     * match is found.
     */
    public class DownloadVideoViewHolder extends BaseViewHolder {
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

        /**
         * Scans every task linearly. If several tasks match, each one gets listeners registered,
         * but the last match decides the holder's tag, task and drawn state.
         */
        public void bind(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean chapterBean) {
            for (int i = 0; i < values.size(); i++) {
                DownloadTask task = values.get(i);
                Progress progress = task.progress;
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;

                if (listBean != null && listBean.getClassroom_id().equals(chapterBean.getClassroom_id())
                        && listBean.getId().equals(chapterBean.getId())){
                    String tag = createTag(task);
                    // A fresh ListDownloadListener and LogDownloadListener are registered on every
                    // bind of a matching row.
                    task.register(new ListDownloadListener(tag, this))
                            .register(new LogDownloadListener());
                    setTag(tag);
                    setTask(task);
                    refresh(progress);
                }
            }
        }

        /**
         * NONE, PAUSE and ERROR show the start icon; WAITING and LOADING show the pause icon;
         * FINISH shows the complete icon. Any other status leaves the icon as it is but still
         * updates the text and the bar.
         */
        private void refresh(Progress progress){
            switch (progress.status){
                case Progress.NONE:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case Progress.PAUSE:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case Progress.WAITING:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    break;
                case Progress.LOADING:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    break;
                case Progress.ERROR:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case Progress.FINISH:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_complete);
                    // The finished file is encrypted in place and marked only when Tools reports
                    // it as not yet encrypted.
                    if (Tools.isNotEncryptVideo(progress.filePath)){
                        Tools.encryptVideo(progress.filePath);
                        Tools.SPUtilsSave(progress.filePath, "1"); //设置状态，已加密：1
                    }
                    break;
            }
            // A fraction of 0.4567 shows as 45.67% and sets the bar to 45, because the cast
            // truncates.
            setText(R.id.tv_Progress, numberFormat.format(progress.fraction));
            ((ProgressBar)getView(R.id.pb_Video)).setProgress((int)(progress.fraction * 100));
        }
    }

    /**
     * Covers every task in OkDownload's task map, not only the ones in this list, so each task
     * there needs a non-null extra1 for createTag.
     */
    public void unRegister(){
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Callbacks to the host: one when a row without a matched task is clicked, with its ids parsed
     * to int, and one after any download finishes.
     */
    public interface OnClickSelectVideoListener{
        void onClickSelectVideoListener(int courseId, int parentId, int periodId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean chapterBean);
        void onDownComplete();
    }
}
