/*
 * Binds one course row per entry, each with a title arrow and a nested list of chapters driven by
 * MyVideoPlay2Adapter. The adapter registers itself as every chapter adapter's listener and
 * forwards play requests unchanged to its own listener, so the host sees one callback interface
 * for every level. Tapping a chapter title flips that chapter's expanded flag and rebinds this
 * whole adapter. Scroll offsets are built in two steps. A posted task stores the chapter's
 * position in the shared offset field, and each chapter row adds its video's position when it
 * reports.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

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

public class MyVideoPlayAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> implements MyVideoPlay2Adapter.OnClickSelectVideoListener {

    private OnClickSelectVideoListener mListener;
    /**
     * One value shared by all course rows. Each posted task overwrites it, so onPlayVideoOffset
     * uses whatever was stored last.
     */
    private int offset;

    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }


    public MyVideoPlayAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        final RecyclerView recyclerView = helper.getView(R.id.rv_Course_Catalogue);
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        final MyVideoPlay2Adapter mCatalogue2Adapter = new MyVideoPlay2Adapter(R.layout.course_my_video_item2, item.getChapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mCatalogue2Adapter);
        // Chapter callbacks come back to this adapter, which needs mListener set before they fire.
        mCatalogue2Adapter.setListener(this);
        if (item.isUnfold()) {
            recyclerView.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            recyclerView.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }
        mCatalogue2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Title) {

                    // Flips the chapter's flag in the data, then rebinds this outer adapter. Every
                    // course row rebuilds its chapter adapter from the data, so the new flag
                    // decides the arrow and whether the inner list is visible.
                    if (mCatalogue2Adapter.getData().get(position).isUnfold()) {
                        mCatalogue2Adapter.getData().get(position).setUnfold(false);
                    } else {
                        mCatalogue2Adapter.getData().get(position).setUnfold(true);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < item.getChapter().size(); i++) {
                    if (item.getChapter().get(i).isLastPlayVideo()) {
                        if (recyclerView.getChildAt(i) != null) {
                            // The chapter's top is negated, then shifted by 116 px and by 25 dp.
                            // On a screen where dip2px(25) is 75, a top of 200 gives -200 - 116 -
                            // 75 = -391.
                            offset = -recyclerView.getChildAt(i).getTop() - 116 - Tools.dip2px(25);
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
    public void onPlayLocalVideo(String title, String videoUrl, int course_id, int chapter_id, int video_id) {
        mListener.onPlayLocalVideo(title, videoUrl,course_id, chapter_id, video_id);
    }

    @Override
    public void onPlayVideoOffset(int scrollOffset) {
        // Adds the stored chapter offset to the video offset reported by the chapter row, for
        // example -391 + -240 = -631.
        mListener.onPlayVideoOffset(offset + scrollOffset);
    }

    /**
     * Same callbacks as the chapter adapter's listener, except that the host receives the combined
     * offset.
     */
    public interface OnClickSelectVideoListener {

        void onClickSelectVideoListener(int course_id, int chapter_id, int video_id);
        
        void onPlayLocalVideo(String title,String videoUrl,int course_id, int chapter_id, int video_id);

        void onPlayVideoOffset(int offset);
    }

}
