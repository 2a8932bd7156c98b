/*
 * Shows each course entry as a title row with a nested list of its chapters, built from a fresh
 * YMyVideoPlay2Adapter over item.getChapter() on every bind. The entry's unfold flag decides
 * whether the nested list is shown and whether the title carries a down or right arrow. This
 * adapter registers itself as the nested adapter's listener and passes the select, local-play and
 * offset callbacks on to the listener given to setListener. After layout it records a scroll
 * offset from the chapter marked as last played, and onPlayVideoOffset adds that offset before
 * forwarding.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class YMyVideoPlayAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> implements YMyVideoPlay2Adapter.OnClickSelectVideoListener {
    /**
     * Outer listener that receives every forwarded callback; the forwarding methods call it
     * without a null check, so setListener must be called before any nested row can fire.
     */
    private YMyVideoPlayAdapter.OnClickSelectVideoListener mListener;
    /**
     * One value shared by all rows: each bind posts a runnable that may overwrite it, so the last
     * runnable to find a last-played child decides what later offset callbacks add.
     */
    private int offset;

    public void setListener(YMyVideoPlayAdapter.OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public YMyVideoPlayAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean item) {
        // Registers the title as a child-click view so the adapter's own child-click listener can
        // toggle this entry.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        final RecyclerView rv_Course_Catalogue = helper.getView(R.id.rv_Course_Catalogue);
        // With nested scrolling off, the inner list moves with the outer list instead of handling
        // scroll gestures itself.
        rv_Course_Catalogue.setNestedScrollingEnabled(false);
        SimpleItemAnimator animator = (SimpleItemAnimator) rv_Course_Catalogue.getItemAnimator();
        // The cast assumes the default animator; turning off change animations stops rows from
        // flashing when notifyDataSetChanged rebinds them.
        animator.setSupportsChangeAnimations(false);
        final YMyVideoPlay2Adapter mCatalogue2Adapter = new YMyVideoPlay2Adapter(R.layout.y_course_my_video_item2, item.getChapter());
        rv_Course_Catalogue.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Course_Catalogue.setAdapter(mCatalogue2Adapter);
        mCatalogue2Adapter.setListener(this);

        // Expanded entries show the nested list with a down arrow; collapsed ones hide it with
        // GONE so it takes no space, and show a right arrow.
        if (item.isUnfold()) {
            rv_Course_Catalogue.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView textView = helper.getView(R.id.tv_Title);
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            rv_Course_Catalogue.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView textView = helper.getView(R.id.tv_Title);
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        // Flips the unfold flag on the tapped inner bean, then refreshes this outer adapter; that
        // rebinds every row and rebuilds the inner adapters from the updated beans.
        mCatalogue2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //展开父目录点击事件
                if (view.getId() == R.id.tv_Title) {
                    if (mCatalogue2Adapter.getData().get(position).isUnfold()) {
                        mCatalogue2Adapter.getData().get(position).setUnfold(false);
                    } else {
                        mCatalogue2Adapter.getData().get(position).setUnfold(true);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        // Posting defers the search until after layout, so the children exist and getTop is
        // meaningful; if the chapter at the same index has no child view, the loop moves on to the
        // next chapter.
        rv_Course_Catalogue.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < item.getChapter().size(); i++) {
                    if (item.getChapter().get(i).isLastPlayVideo()) {
                        if (rv_Course_Catalogue.getChildAt(i) != null) {
                            // Example: a child top of 300 and a Tools.dip2px(25) result of 75 give
                            // offset = -300 - 116 - 75 = -491.
                            offset = -rv_Course_Catalogue.getChildAt(i).getTop() - 116
                                    - Tools.dip2px(25.0F);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClickSelectVideoListener(int course_id, int chapter_id, int video_id) {
        mListener.onClickSelectVideoListener(course_id, chapter_id, video_id);
    }

    @Override
    public void onPlayLocalVideo(String path, String local_path, int course_id, int chapter_id, int video_id) {
        mListener.onPlayLocalVideo(path, local_path, course_id, chapter_id, video_id);
    }

    @Override
    public void onPlayVideoOffset(int position) {
        // Example: with offset -491 and an inner position of 200, the listener receives -291.
        mListener.onPlayVideoOffset(offset + position);
    }

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int course_id, int chapter_id, int video_id);

        void onPlayLocalVideo(String path, String local_path, int course_id, int chapter_id, int video_id);

        void onPlayVideoOffset(int offset);
    }
}
