/*
 * Binds one chapter row per entry: a title with an arrow showing whether the chapter is expanded,
 * a divider, and a nested list of the chapter's videos. That list is built with a fresh
 * YPlayVideoAdapter on each bind. A tap on a video's play control becomes a listener call carrying
 * course, chapter and video ids, and local playback is chosen when the video has a local file.
 * After layout, the row reports the vertical position of the last-played video through the same
 * listener, and the enclosing course adapter adds its own offset to it. The title is only
 * registered as a child click, so whoever handles that click does the expanding and collapsing.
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

public class MyVideoPlay2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {

    private MyVideoPlay2Adapter.OnClickSelectVideoListener mListener;

    public void setListener(MyVideoPlay2Adapter.OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public MyVideoPlay2Adapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        RecyclerView recyclerView = helper.getView(R.id.rv_Play_Video);
        recyclerView.setNestedScrollingEnabled(false);
        YPlayVideoAdapter mPlayVideoAdapter = new YPlayVideoAdapter(R.layout.y_play_video_item, item.getList());
        mPlayVideoAdapter.setBuyStatus(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mPlayVideoAdapter);
        // The chapter's expanded flag decides the arrow and the list's visibility. Bounds must be
        // set because setCompoundDrawables draws nothing for a drawable without bounds.
        if (item.isUnfold()) {
            recyclerView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.v_Line, false);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            helper.setVisible(R.id.v_Line, true);
            recyclerView.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }
        // The last row never shows the divider, whatever its expanded state. With 4 chapters,
        // position 3 + 1 == 4 hides it.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            helper.setVisible(R.id.v_Line, false);
        }


        mPlayVideoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Play) {
                    // mListener must be set before any tap, and all three ids must parse as ints,
                    // or Integer.parseInt throws NumberFormatException.
                    if(mPlayVideoAdapter.getData().get(position).getLocalVideo()!=null){
                        mListener.onPlayLocalVideo(mPlayVideoAdapter.getData().get(position).getName(),mPlayVideoAdapter.getData().get(position).getLocalVideo(),
                                Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getId()), Integer.parseInt(mPlayVideoAdapter.getData().get(position).getId()));
                    }else{
                        mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()),
                                Integer.parseInt(item.getId()), Integer.parseInt(mPlayVideoAdapter.getData().get(position).getId()));
                    }
                }
            }
        });
        // Posted so it runs after the inner list has laid out its children. getChildAt(i) indexes
        // attached children, so a flagged video counts only while its view exists; if the view is
        // null the loop moves on. The first flagged video that has a view sends its negated top,
        // so a top of 240 px gives -240.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < item.getList().size(); i++) {
                    if (item.getList().get(i).isLastPlayVideo()) {
                        if (recyclerView.getChildAt(i) != null) {
                            mListener.onPlayVideoOffset(-recyclerView.getChildAt(i).getTop());
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Callbacks implemented by the enclosing course adapter. onPlayVideoOffset receives a pixel
     * offset, which is negative for rows below the list's top.
     */
    public interface OnClickSelectVideoListener {

        void onClickSelectVideoListener(int course_id, int chapter_id, int video_id);
        
        void onPlayLocalVideo(String title,String videoUrl,int course_id, int chapter_id, int video_id);

        void onPlayVideoOffset(int offset);
    }
}
