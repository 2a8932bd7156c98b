/*
 * Shows a list of video entries in swipeable rows, where swiping reveals a delete button.
 * onCreateViewHolder inflates each row's content into a YZSwipeItemView once per holder and sets
 * its margins. convert fills in the title and size and connects the content tap and delete tap to
 * CallBacks, passing the item's index at the time of the tap. DownloadViewHolder tells the swipe
 * handling which view slides and how wide the hidden end area is.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.view.YZSwipeItemView;
import com.fendetec.ypsk.ui.view.YZSwipeOpenViewHolder;

import java.util.List;

public class YOffLineVideoListDownloadAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, YOffLineVideoListDownloadAdapter.DownloadViewHolder> {
    // 下载的监听
    private YOffLineVideoListDownloadAdapter.CallBacks callBacks;

    public YOffLineVideoListDownloadAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public YOffLineVideoListDownloadAdapter.DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the holder first so the swipe view can be filled in; this runs once per created
        // holder, not on every bind.
        YOffLineVideoListDownloadAdapter.DownloadViewHolder holder = super.onCreateViewHolder(parent, viewType);
        YZSwipeItemView swipeItemView = holder.getView(R.id.ui_swipe_item_view);
        // The content is inflated with attachToRoot false and then handed to addContentView, so it
        // has the swipe view's layout params without being attached twice.
        swipeItemView.addContentView(mLayoutInflater.inflate(R.layout.y_offline_video_list_download_item, swipeItemView, false));
        //设置子view的间距
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) swipeItemView.getLayoutParams();
        // Gives a 10dp gap above each row and 15dp on both sides; the cast assumes the swipe view
        // is the item root inside the RecyclerView.
        lp.topMargin = Tools.dip2px(10);
        lp.leftMargin = Tools.dip2px(15);
        lp.rightMargin = Tools.dip2px(15);
        swipeItemView.setLayoutParams(lp);
        return holder;
    }

    @Override
    protected void convert(YOffLineVideoListDownloadAdapter.DownloadViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        // The play area goes through the adapter's child-click listener, separate from CallBacks.
        helper.addOnClickListener(R.id.ll_play);
        helper.setText(R.id.tv_download_title, item.getName());
        helper.setText(R.id.tv_Size, item.getVideoSize());
        // Each bind replaces the earlier listener, so a recycled holder always reports its current
        // item.
        helper.getView(R.id.swip_item_content_view_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBacks != null) {
                    // The index is looked up at tap time, so it accounts for removals made since
                    // binding; it is -1 if the item is no longer in the data.
                    callBacks.itemClick(item, getData().indexOf(item));
                }
            }
        });
        TextView deleteTv = helper.getView(R.id.swipe_item_delete_tv);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBacks != null) {
                    // Same tap-time lookup as the row tap, so the caller gets the item's current
                    // position when deleting it.
                    callBacks.deleteDonwload(item, getData().indexOf(item));
                }
            }
        });
    }

    public void setCallBacks(CallBacks callBacks) {
        this.callBacks = callBacks;
    }

    /**
     * Exposes the row's content layout and delete button to the swipe handling through
     * YZSwipeOpenViewHolder.
     */
    static class DownloadViewHolder extends BaseViewHolder implements YZSwipeOpenViewHolder {
        private LinearLayout contentView;
        private TextView tvDelete;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            contentView = (LinearLayout) itemView.findViewById(R.id.swip_item_content_view_ll);
            tvDelete = (TextView) itemView.findViewById(R.id.swipe_item_delete_tv);
        }

        @Override
        public View getSwipeView() {
            return contentView;
        }

        @Override
        public float getEndHiddenViewSize() {
            // The swipe can open as far as the delete button's measured width, which is 0 before
            // the first measure.
            return tvDelete.getMeasuredWidth();
        }

        @Override
        public float getStartHiddenViewSize() {
            // Returning 0 means nothing is hidden at the start side, so only the end side can be
            // revealed.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder() {
            return this;
        }

        /**
         * Opening events need no action here.
         */
        @Override
        public void notifyStartOpen() {

        }

        @Override
        public void notifyEndOpen() {

        }
    }

    public interface CallBacks {
        void itemClick(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item, int pos);

        void deleteDonwload(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item, int pos);
    }
}
