/*
 * Binds each lesson video row in edit mode with its title, a selected or unselected dot, its
 * duration and its download progress. The constructor and each updateData call reload all stored
 * download tasks from OkDownload's database into values. While binding, the holder scans those
 * tasks for one whose extra1 lesson has the same classroom id and lesson id. On a match it
 * registers a progress listener that holds a tag and shows the current fraction. That listener
 * updates the holder only while the holder's tag still equals its own, so a recycled holder
 * showing another lesson ignores the old task's progress.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

public class EditDownloadVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, EditDownloadVideoAdapter.DownloadVideoViewHolder> {


    /**
     * Percent format with at least two fraction digits, so a fraction of 0.1234 is shown as
     * 12.34%.
     */
    private NumberFormat numberFormat;
    /**
     * Snapshot of every stored download task, matched against rows by bind; when it is empty, no
     * row binds any progress.
     */
    private List<DownloadTask> values;

    public EditDownloadVideoAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
        updateData();
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void convert(DownloadVideoViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {

        helper.setText(R.id.tv_Title, item.getName());
        // Edit mode hides the status icon and the type label, and shows the selection dot in their
        // place.
        helper.setVisible(R.id.img_Download_Status_Icon, false);
        helper.setVisible(R.id.tv_Video_Type, false);
        helper.setVisible(R.id.img_Icon, true);

        if (item.isSelect()) {
            Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.drawable.edit_select_dot_style);

            ((ImageView)helper.getView(R.id.img_Icon)).setImageDrawable(leftDrawable);
        } else {

            Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.drawable.edit_default_dot_style);

            ((ImageView)helper.getView(R.id.img_Icon)).setImageDrawable(leftDrawable);

        }


        //绑定下载相关信息
        helper.setTag(null);
        // The tag was cleared just above, so a listener still registered for this holder's
        // previous lesson no longer matches it; only a new match in bind sets a tag again.
        if (values != null && values.size() > 0) {
            helper.bind(item);
        }

        TextView durationView = helper.getView(R.id.tv_Video_Duration);
        // Caches the layout's original text colors on the first bind of this holder, because the
        // no-duration branch paints the text gray and a recycled holder would otherwise keep the
        // gray.
        if (helper.durationColors == null) {
            helper.durationColors = durationView.getTextColors();
        }
        if (item.getDuration() != null) {
            durationView.setTextColor(helper.durationColors);
            // The duration is a string in seconds, converted to milliseconds; for example, "12.5"
            // becomes 12500.
            helper.setText(R.id.tv_Video_Duration, Tools.getCountTimeByLong((long) (Double.parseDouble(item.getDuration()) * 1000.0)));
        } else {
            // A missing duration shows 00:00:00 in gray.
            helper.setTextColor(R.id.tv_Video_Duration, Color.parseColor("#999999"));
            helper.setText(R.id.tv_Video_Duration, "00:00:00");
        }


    }

    /**
     * Joins the classroom id, the lesson id and the task's progress tag with no separator;
     * classroom "3", id "7" and tag "abc" give "37abc". The only caller invokes it after checking
     * that extra1 is not null.
     */
    private String createTag(DownloadTask task) {
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean=(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean)task.progress.extra1;
        String str=listBean.getClassroom_id()+""+listBean.getId()+""+task.progress.tag;
        return str ;
    }

    /**
     * Reloads every task from the download database and redraws all rows, so each row searches the
     * new list again.
     */
    public void updateData() {
        values = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }

    /**
     * Besides the base view lookups, the holder keeps the tag and task it is bound to, plus its
     * original duration colors.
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
         * Walks every task in values; each match registers a ListDownloadListener and a
         * LogDownloadListener, stores the tag and task, and shows the current progress. If several
         * tasks match, the last one's tag and task remain.
         */
        public void bind(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean tmpL ;

            for (int i = 0; i < values.size(); i++) {
                DownloadTask task = values.get(i);
                Progress progress = task.progress;

                tmpL = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean)progress.extra1 ;
                if(tmpL!=null){
                    // A task matches only when both the classroom id and the lesson id are equal;
                    // equals is called on the task's classroom id, so that value must not be null.
                    if(tmpL.getClassroom_id().equals(listBean.getClassroom_id())&&tmpL.getId().equals(listBean.getId()))
                    {
                        String tag = createTag(task);
                        task.register(new ListDownloadListener(tag,this)).register(new LogDownloadListener());
                        setTag(tag);
                        setTask(task);
                        refresh(progress);

                    }
                }

            }

        }

        /**
         * A fraction of 0.42 shows "42.00%" and sets the progress bar to 42.
         */
        private void refresh(Progress progress) {
            int status = progress.status;

            setText(R.id.tv_Progress, numberFormat.format(progress.fraction));
            ((ProgressBar)getView(R.id.pb_Video)).setProgress((int) (progress.fraction*100));

        }

    }

    /**
     * Forwards progress only to the holder it was created with, and only while that holder still
     * carries the same tag.
     */
    private class ListDownloadListener extends DownloadListener {
        private DownloadVideoViewHolder holder ;
        ListDownloadListener(Object tag ,DownloadVideoViewHolder viewHolder) {
            super(tag);
            holder=viewHolder ;
        }

        @Override
        public void onProgress(Progress progress) {
            // A holder rebound to another lesson has a different or null tag, so progress from the
            // old task is dropped here.
            if(tag.equals(holder.getTag()))
            {
                holder.refresh(progress);
            }

        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the finish, remove and start callbacks below do nothing.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
        }

        @Override
        public void onRemove(Progress progress) {
        }

        @Override
        public void onStart(Progress progress) {

        }
    }
}
