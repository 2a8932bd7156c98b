/*
 * Builds the chapter rows of the download catalogue. Each row shows the chapter name with an arrow
 * and holds a nested list of that chapter's videos, driven by a new DownloadVideoAdapter. The
 * adapter registers itself as the video adapter's listener. It passes every download click, and
 * each video adapter it creates, up to the listener given through setListener. That listener must
 * be set before any row binds, because convert calls it without a check.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

/**
 * 下载课程目录二级目录adapter
 */
public class DownloadCourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> implements DownloadVideoAdapter.OnClickSelectVideoListener {

    /**
     * Receives the forwarded download clicks and each video adapter this adapter creates.
     */
    private OnClickSelectVideoListener mListener;


    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public DownloadCourseCatalogue2Adapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView rvCatalogue2 = helper.getView(R.id.rv_Play_Video);
        // Nested scrolling is off so that scroll gestures on the video list are left to the
        // enclosing list.
        rvCatalogue2.setNestedScrollingEnabled(false);
        // A fresh video adapter is built on every bind, so the parent is handed a new instance
        // each time this row is redrawn.
        DownloadVideoAdapter downloadVideoAdapter = new DownloadVideoAdapter(R.layout.download_video_item, item.getList());
        rvCatalogue2.setLayoutManager(new LinearLayoutManager(mContext));
        rvCatalogue2.setAdapter(downloadVideoAdapter);
        //给下载按钮加监听事件
        downloadVideoAdapter.setListener(this);
        //把适配器返回给别的地方做点击事件
        mListener.onGetDownloadVideoAdapter(downloadVideoAdapter);
        // The chapter's unfold flag is flipped by the course adapter's title-click handler. It
        // decides whether the video list shows and whether the arrow points down or right.
        if (item.isUnfold()) {
            rvCatalogue2.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used as its bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            rvCatalogue2.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void onClickSelectVideoListener(int courseId, int classroomId, int childrenIndex, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean list) {
        // Relays the click unchanged: course id, parent id, video id and row data, in the order
        // DownloadVideoAdapter supplies them.
        mListener.onClickSelectVideoListener(courseId, classroomId, childrenIndex, list);
    }


    public interface OnClickSelectVideoListener {
        /**
         * 点击下载按钮时返回课程id、父目录id、视频id和当前数据
         */
        void onClickSelectVideoListener(int id, int classroomId, int childrenIndex, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean list);

        /**
         * 获取适配器
         *
         * @param adapter downloadVideoAdapter
         */
        void onGetDownloadVideoAdapter(DownloadVideoAdapter adapter);

    }

}
