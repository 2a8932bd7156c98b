/*
 * Binds each video of a chapter to a row that shows its download state, and a tap on the row's
 * icon starts, pauses or requests that download. The adapter loads every stored download task
 * through OkDownload into values. Each bind searches that list for the task whose extra1 bean has
 * the same classroom id and video id as the row. A matched holder keeps that task and a tag built
 * by createTag, and registers a ListDownloadListener under the tag so progress callbacks redraw
 * only a holder that still shows that task. A finished download reloads the task list and rebinds
 * every row, and unRegister detaches the listeners by the same tags.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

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
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

public class YDownloadVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, YDownloadVideoAdapter.DownloadVideoViewHolder> {
    /**
     * Download tasks rebuilt from the download database by updateData; bind is skipped while this
     * is null or empty, so rows then keep the plain download look.
     */
    private List<DownloadTask> values;
    private NumberFormat numberFormat;
    /**
     * Receives taps on rows that have no matching task; it must be set with setListener before
     * such a tap, since it is called without a null check.
     */
    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener clickSelectVideoListener) {
        mListener = clickSelectVideoListener;
    }

    public YDownloadVideoAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
        // Loads the stored tasks before the first bind so convert can match rows against them.
        updateData();
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void convert(YDownloadVideoAdapter.DownloadVideoViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {

        helper.setText(R.id.tv_download_title, item.getName());

        // Every view is reset to the not-downloaded look first, because holders are recycled and
        // refresh only overwrites them when a task matches; the black text color matters because
        // only the finished state changes it.
        helper.setVisible(R.id.img_Download_Status_Icon, true);
        helper.setImageDrawable(R.id.img_Download_Status_Icon, ContextCompat.getDrawable(mContext, R.mipmap.y_ic_downloading));
        helper.setVisible(R.id.tv_Video_Type, true);
        helper.setText(R.id.tv_Video_Type, "下载");
        helper.setTextColor(R.id.tv_Video_Type, ContextCompat.getColor(mContext, R.color.black));
        ProgressBar pb_Video = helper.getView(R.id.pb_Video);
        pb_Video.setProgress(0);
        // The task and tag from an earlier bind of this recycled holder are cleared; bind sets them
        // again only if a matching task exists.
        helper.setTask(null);
        helper.setTag(null);
        if (values != null && values.size() > 0) {
            //绑定，getTask，progress，tag，listener
            helper.bind(item);
        }

        helper.getView(R.id.img_Download_Status_Icon).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // With no task bound, or a task whose extra1 carries no bean, the tap goes to
                // mListener with the course, parent and video ids; these must be numeric strings,
                // because Integer.parseInt throws otherwise.
                if (helper.task != null) {
                    Progress progress = helper.task.progress;
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                    if (listBean != null) {
                        // When the task's ids differ from this row's video the click does nothing.
                        if (listBean.getClassroom_id().equals(item.getClassroom_id())
                                && listBean.getId().equals(item.getId())) {
                            // NONE, PAUSE and ERROR start the task, LOADING pauses it, and WAITING
                            // and FINISH are left alone; the row is then redrawn from the task's
                            // progress.
                            switch (progress.status) {
                                case Progress.NONE:
                                case Progress.PAUSE:
                                case Progress.ERROR:
                                    // Starting is refused with a toast when Tools.netMobile is 0
                                    // and the stored "WIFIDown" setting is "1"; in every other
                                    // case the task starts.
                                    if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIDown").equals("1")) {
                                        ShowToast.show("请在设置中允许流量下载");
                                    } else {
                                        helper.task.start();
                                    }
                                    break;
                                case Progress.LOADING:
                                    helper.task.pause();
                                    break;
                                case Progress.WAITING:
                                    break;
                                case Progress.FINISH:
                                    break;
                            }
                            helper.refresh(progress);
                        }
                    } else {
                        mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                    }
                } else {
                    mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                }

            }
        });

    }

    /**
     * Row holder that remembers the download task it shows and the tag its listener was registered
     * with; both are null when the row has no matching task.
     */
    public class DownloadVideoViewHolder extends BaseViewHolder {
        private String tag;
        private DownloadTask task;

        public DownloadVideoViewHolder(View view) {
            super(view);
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

        //每次notify之后都要重新绑定
        public void bind(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
            // Every task is checked without stopping at the first match, so if several tasks carry
            // the same classroom and video ids, the last one in values ends up bound to the
            // holder.
            for (int i = 0; i < values.size(); i++) {
                DownloadTask myTask = values.get(i);
                Progress progress = myTask.progress;
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                //跟据自己的id和下载数据库progress的id进行比较
                if (listBean != null && listBean.getClassroom_id().equals(item.getClassroom_id()) && listBean.getId().equals(item.getId())) {
                    //找到对应的下载任务，注册新的ListDownloadListener
                    String tag = createTag(myTask);
                    // The listener keyed by the tag lets onProgress redraw this holder; a
                    // LogDownloadListener is added on the same task.
                    myTask.register(new ListDownloadListener(tag, this)).register(new LogDownloadListener());
                    setTag(tag);
                    setTask(myTask);
                    refresh(progress);
                }
            }

        }

        /**
         * Maps the task status to icon and label, then sets the bar from progress.fraction; a
         * status outside the six cases leaves icon and label as they were but still updates the
         * bar.
         */
        private void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_downloading);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载");
                    break;
                case Progress.PAUSE:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "暂停");
                    break;
                case Progress.ERROR:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_downloading);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载出错");
                    break;
                case Progress.WAITING:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "等待中");
                    break;
                case Progress.LOADING:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载中");
                    break;
                case Progress.FINISH:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.y_ic_donwload_finish);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "已下载");
                    // Only the finished state sets this grey; convert resets the color to black on
                    // each bind so a recycled row does not keep it.
                    setTextColor(R.id.tv_Video_Type, Color.parseColor("#333333"));
                    // When Tools.isNotEncryptVideo returns true for the downloaded file, the file
                    // is passed to Tools.encryptVideo and its path is saved with the value "1"
                    // through Tools.SPUtilsSave.
                    if (Tools.isNotEncryptVideo(progress.filePath)) {
                        Tools.encryptVideo(progress.filePath);
                        Tools.SPUtilsSave(progress.filePath, "1");
                    }
                    break;
            }
            ProgressBar pb_Video = getView(R.id.pb_Video);
            // The fraction is truncated, not rounded: 0.4567 becomes 45.67 and then 45, so the bar
            // is set to 45.
            int downloadProgress = (int) (progress.fraction * 100);
            pb_Video.setProgress(downloadProgress);
        }
    }

    /**
     * Joins the bean's classroom id, video id and the task's own tag as text, so "12", "34" and
     * "t1" give "1234t1"; extra1 is cast and used without a null check, so the task must carry a
     * bean.
     */
    private String createTag(DownloadTask task) {
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
        return listBean.getClassroom_id() + listBean.getId() + task.progress.tag;
    }

    /**
     * Download callbacks for one task that redraw the holder this listener was created with.
     */
    private class ListDownloadListener extends DownloadListener {
        private DownloadVideoViewHolder holder;

        ListDownloadListener(Object tag, DownloadVideoViewHolder holder1) {
            super(tag);
            holder = holder1;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // The holder may since have been rebound to another task; comparing this listener's
            // tag with the holder's current tag drops updates from the task it used to show.
            if (tag.equals(holder.getTag())) {
                //判断tag是不是同属一个下载任务（课堂id+视频id+任务tag）
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // onError redraws nothing; the exception, when present, is only printed.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // A finished task reloads every stored task and rebinds the whole list, which also
            // registers fresh listeners on the matching rows.
            updateData();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    public void updateData() {
        // OkDownload.restore turns each stored Progress record into a DownloadTask;
        // notifyDataSetChanged then makes every visible row rebind against the new list.
        values = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }

    public void unRegister() {
        // For every task OkDownload currently holds, removes the listener registered under the tag
        // createTag builds for that task.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Callback for a tap on a row with no matching download task, carrying the parsed course,
     * chapter and video ids and the row's bean; the chapter id passed is the item's parent id.
     */
    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int courseId, int chapterId, int id, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item);
    }
}
