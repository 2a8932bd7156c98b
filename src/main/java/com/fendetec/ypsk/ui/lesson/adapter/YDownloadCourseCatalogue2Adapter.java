/*
 * Renders one row per chapter: a clickable title plus a nested list of that chapter's videos. Each
 * bind builds a fresh YDownloadVideoAdapter for the chapter, hands it to the listener through
 * onGetDownloadVideoAdapter, and relays that adapter's video selections upward unchanged. Whether
 * the nested list shows is read from the chapter's unfold flag, which the parent course adapter's
 * click handler flips.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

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

public class YDownloadCourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder>  implements YDownloadVideoAdapter.OnClickSelectVideoListener {

    /**
     * Must be set before any row binds, because convert calls it without a null check.
     */
    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public YDownloadCourseCatalogue2Adapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        // Registers the title as a child-click target, so a click handler on this adapter can
        // toggle the chapter.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title,item.getName());

        RecyclerView rvPlayVideo = (RecyclerView) helper.getView(R.id.rv_Play_Video);
        // Nested scrolling is off so the inner list moves with the outer list instead of scrolling
        // on its own.
        rvPlayVideo.setNestedScrollingEnabled(false);
        YDownloadVideoAdapter adapter = new YDownloadVideoAdapter(R.layout.y_download_video_item,item.getList());
        rvPlayVideo.setLayoutManager(new LinearLayoutManager(mContext));
        rvPlayVideo.setAdapter(adapter);

        // This adapter receives the video selections and forwards them through mListener.
        adapter.setListener(this);
        // Reported on every bind, so a listener can receive several adapters for the same chapter
        // as rows are rebound.
        mListener.onGetDownloadVideoAdapter(adapter);

        // When unfolded, the list is visible with a down arrow. When folded, the list is GONE,
        // taking no space, with a right arrow at the title's end.
        if(item.isUnfold()){

            rvPlayVideo.setVisibility(View.VISIBLE);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws nothing without bounds, so the bounds are sized to the
            // drawable's minimum width and height.
            rightDrawable.setBounds(0, 0,
                    rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, rightDrawable, null);

        }else {
            rvPlayVideo.setVisibility(View.GONE);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            rightDrawable.setBounds(0, 0,
                    rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, rightDrawable, null);
        }
    }

    /**
     * Pure pass-through: the indices and item arrive from the video adapter as they are.
     */
    @Override
    public void onClickSelectVideoListener(int courseIndex,int chapterIndex,int videoIndex,CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean){
        mListener.onClickSelectVideoListener(courseIndex,chapterIndex,videoIndex,listBean);
    }

    /**
     * Implemented by the course adapter one level up.
     */
    public interface OnClickSelectVideoListener{
        void onClickSelectVideoListener(int courseIndex,int chapterIndex, int videoIndex, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean);
        void onGetDownloadVideoAdapter(YDownloadVideoAdapter adapter);
    }

}
