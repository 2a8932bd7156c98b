/*
 * Draws each video row of the download catalogue and ties it to a matching download task when one
 * exists. updateData loads every stored task into values and redraws. Each bind first resets the
 * row to its idle look. DownloadVideoViewHolder.bind then finds tasks whose extra1 video has the
 * same classroom id and id, registers a tag-keyed ListDownloadListener on them and paints their
 * state. Tapping the status icon starts or pauses a matched task, or else hands the video's ids to
 * the listener from setListener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import java.util.Map;

/**
 * 下载视频适配器
 */
public class DownloadVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, DownloadVideoAdapter.DownloadVideoViewHolder> {
    private OnClickSelectVideoListener mListener;
    /**
     * Every download task restored by updateData; rows look up their task here.
     */
    private List<DownloadTask> values;
    /**
     * Percent format with at least two decimals, so a fraction of 0.1234 shows as 12.34% (layout
     * follows the default locale).
     */
    private NumberFormat numberFormat;

    /**
     * 给下载设置监听事件
     *
     * @param listener
     */
    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public DownloadVideoAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
        // Tasks are loaded before any row binds, because bind reads values.
        updateData();
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void convert(DownloadVideoViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // Every field is reset to the idle "download" look first, because holders are recycled and
        // would otherwise keep another video's state.
        helper.setVisible(R.id.img_Download_Status_Icon, true);
        helper.setImageDrawable(R.id.img_Download_Status_Icon, ContextCompat.getDrawable(mContext, R.mipmap.download_start));
        helper.setVisible(R.id.tv_Video_Type, true);
        helper.setText(R.id.tv_Video_Type, "下载");
        helper.setTextColor(R.id.tv_Video_Type, ContextCompat.getColor(mContext, R.color.subjectColor));
        //先重置progressbar 和进度数0
        helper.setText(R.id.tv_Progress, "");
        ((ProgressBar) helper.getView(R.id.pb_Video)).setProgress(0);

        // A row with no matching task keeps the defaults above and has no task or tag.
        helper.setTask(null);
        helper.setTag(null);
        if (values != null && values.size() > 0) {
            helper.bind(item);
        }
        //显示下载时长时分秒
        TextView durationView = helper.getView(R.id.tv_Video_Duration);
        // The layout's own duration colors are captured once per holder, before any row turns the
        // text grey. A recycled holder can then restore them for a video that has a duration.
        if (helper.durationColors == null) {
            helper.durationColors = durationView.getTextColors();
        }
        if (item.getDuration() != null) {
            durationView.setTextColor(helper.durationColors);
            // The duration string is parsed and multiplied by 1000 before formatting; for example
            // "90.5" becomes 90500.
            helper.setText(R.id.tv_Video_Duration, Tools.getCountTimeByLong((long) (1000 * Double.parseDouble(item.getDuration()))));
        } else {
            helper.setTextColor(R.id.tv_Video_Duration, Color.parseColor("#999999"));
            helper.setText(R.id.tv_Video_Duration, "00:00:00");
        }
        // The handler reads helper.task at tap time, so it acts on whatever task the latest bind
        // attached to this holder.
        helper.getView(R.id.img_Download_Status_Icon).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (helper.task != null) {
                    Progress progress = helper.task.progress;
                    if (progress.extra1 != null) {
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean list = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                        // The task is acted on only if its stored video has this row's classroom
                        // id and id. Otherwise the tap does nothing.
                        if (list.getClassroom_id().equals(item.getClassroom_id()) && list.getId().equals(item.getId())) {
                            // PAUSE, NONE and ERROR start the task and LOADING pauses it. WAITING
                            // and FINISH change nothing and only repaint.
                            switch (progress.status) {
                                case Progress.PAUSE:
                                case Progress.NONE:
                                case Progress.ERROR:
                                    // When Tools.netMobile is 0 and the WIFIDown setting is "1",
                                    // the start is refused with a toast asking to allow data
                                    // downloads in settings.
                                    if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIDown").equals("1")) {
                                        ShowToast.show("请在设置中允许流量下载");
                                    } else {
                                        helper.task.start();
                                    }
                                    break;
                                case Progress.LOADING:
                                    helper.task.pause();
                                    break;
                            }
                            helper.refresh(progress);
                        }
                    } else {
                        // A task without video data is treated like no task. The ids go through
                        // Integer.parseInt, so non-numeric ids throw NumberFormatException.
                        mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                    }
                } else {
                    // No task is attached to this row, so the course id, parent id and video id go
                    // to the listener.
                    mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                }
            }
        });
    }

    /**
     * Remembers the task shown in its row and the tag of the listener it registered. The tag lets
     * a listener tell that the holder has moved to another video.
     */
    public class DownloadVideoViewHolder extends BaseViewHolder {
        private String tag;
        private DownloadTask task;
        private ColorStateList durationColors;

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

        /**
         * Scans every task. If several match the same video, each gets listeners, but the last one
         * becomes the holder's task and tag.
         */
        public void bind(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
            for (int i = 0; i < values.size(); i++) {
                DownloadTask task = values.get(i);
                Progress preProgress = task.progress;
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean preTag = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) preProgress.extra1;
                if (preTag != null && preTag.getClassroom_id().equals(item.getClassroom_id())) {
                    if (preTag.getId().equals(item.getId())) {
                        String curTag = createTag(task);
                        // The row listener carries curTag as its tag, the same string unRegister
                        // later removes.
                        task.register(new ListDownloadListener(curTag, this)).register(new LogDownloadListener());
                        setTag(curTag);
                        setTask(task);
                        refresh(task.progress);
                    }
                }
            }
        }

        /**
         * Maps status to icon and label. NONE and ERROR show the start icon; PAUSE, WAITING and
         * LOADING show the pause icon; FINISH shows the complete icon with a dark label.
         */
        private void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载");
                    break;
                case Progress.PAUSE:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "暂停");
                    break;
                case Progress.ERROR:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载出错");
                    break;
                case Progress.WAITING:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "等待中");
                    break;
                case Progress.FINISH:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_complete);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载完成");
                    setTextColor(R.id.tv_Video_Type, Color.parseColor("#2B4A65"));
                    //这里判断是不是未加密视频,如果是给它进行加密
                    if (Tools.isNotEncryptVideo(progress.filePath)) {
                        Tools.encryptVideo(progress.filePath);
                        Tools.SPUtilsSave(progress.filePath, "1");
                    }
                    break;
                case Progress.LOADING:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载中");

                    break;
            }
            // The bar gets the percent truncated to a whole number: 0.1234 gives 12.
            setText(R.id.tv_Progress, numberFormat.format(progress.fraction));
            ((ProgressBar) getView(R.id.pb_Video)).setProgress((int) (progress.fraction * 100));
        }
    }

    /**
     * Download callbacks for one row, created with that row's tag.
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

            // The holder may now show a different video, so the row is repainted only while its
            // current tag still equals this listener's tag.
            if (tag.equals(holder.getTag())) {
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
            // A finished download reloads all tasks and redraws every row, which rebinds holders
            // and registers their listeners again.
            updateData();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }


    /**
     * Concatenates the classroom id, video id and task tag as strings; for example "3", "15" and
     * tag "abc" give "315abc".
     */
    private String createTag(DownloadTask task) {
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean lessonItem = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
        return lessonItem.getClassroom_id() + lessonItem.getId() + task.progress.tag;
    }

    public void updateData() {
        // Restores a task for every record in DownloadManager, not only the ones shown in this
        // list.
        values = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }


    /**
     * 取消listener
     */
    public void unRegister() {
        // Walks every task OkDownload holds and removes the listener whose tag createTag yields
        // for it. LogDownloadListener registrations are not touched.
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(createTag(task));
        }
    }


    public interface OnClickSelectVideoListener {
        /**
         * 点击下载按钮时返回课程id、父目录id、视频id和当前数据
         */
        void onClickSelectVideoListener(int id, int classroomId, int childrenIndex, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean list);
    }
}
