/*
 * Shows a course catalogue of chapters, each with a nested lesson list built by YPlayVideoAdapter.
 * The chapter's unfold flag shows or hides that list and picks the arrow drawn at the right of the
 * title. The buy status set through setBuyStatus is handed to each nested adapter when its row
 * binds. A tap on a lesson's ll_play area goes to the listener set by setListener: to
 * onPlayLocalVideo when the lesson has a local video, otherwise to onClickSelectVideoListener,
 * both with integer course, chapter and lesson ids.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

public class YCourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {
    private OnClickSelectVideoListener mListener;
    private int BUY_STATUS;

    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public YCourseCatalogue2Adapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        // Title taps reach this adapter's own child click listener, set by its owner.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView video = helper.getView(R.id.rv_Play_Video);
        // Disabled so the inner list does not scroll on its own inside the outer one.
        video.setNestedScrollingEnabled(false);
        YPlayVideoAdapter playVideoAdapter = new YPlayVideoAdapter(R.layout.y_play_video_item, item.getList());
        playVideoAdapter.setBuyStatus(BUY_STATUS);
        video.setLayoutManager(new LinearLayoutManager(mContext));
        video.setAdapter(playVideoAdapter);

        if (item.isUnfold()) {
            video.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws with the drawable's current bounds, so without setBounds
            // the arrow would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            video.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }

        playVideoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_play:
                        if(playVideoAdapter.getData().get(position).getLocalVideo()!=null){
                            // Course and chapter ids come from the chapter item here, not from the
                            // lesson; the lesson's own id is the third id. Any of them that is not
                            // numeric throws NumberFormatException.
                            mListener.onPlayLocalVideo(
                                    playVideoAdapter.getData().get(position).getName(), playVideoAdapter.getData().get(position).getLocalVideo(),Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getId()),Integer.parseInt(playVideoAdapter.getData().get(position).getId()));
                        }else {
                            mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()),
                                    Integer.parseInt(item.getId()),
                                    Integer.parseInt(playVideoAdapter.getData().get(position).getId()));

                        }
                        break;
                }
            }
        });

    }

    /**
     * 设置 购买状态
     */
    public void setBuyStatus(int BUY_STATUS) {
        this.BUY_STATUS = BUY_STATUS;
    }


    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int courseId, int chapterId, int videoId);

        /**
         * Receives the lesson name and its local video path along with the same three ids.
         */
        void onPlayLocalVideo(String name, String url, int courseId, int chapterId, int videoId);
    }

}
