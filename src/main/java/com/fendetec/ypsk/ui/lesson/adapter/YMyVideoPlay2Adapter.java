/*
 * Shows a course's chapters as foldable rows, each holding a nested list of its videos built with
 * YPlayVideoMyAdapter. Whether the video list shows follows the chapter's isUnfold flag, and title
 * taps are forwarded as child clicks for the owner to handle. Play taps in the nested list go to
 * mListener, either as a local file to play offline or as ids for online playback. After layout
 * the row reports how far its last-played video sits from the top of its list.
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

public class YMyVideoPlay2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean,
        BaseViewHolder> {

    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener clickSelectVideoListener) {
        mListener = clickSelectVideoListener;
    }

    public YMyVideoPlay2Adapter(
            int layoutResId,
            List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data
    ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {

        // Makes taps on the title reach the item child click listener that the adapter's owner
        // sets.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView rv_Play_Video = helper.getView(R.id.rv_Play_Video);
        //禁止RecyclerView自身的嵌套滑动，由父布局滑动
        rv_Play_Video.setNestedScrollingEnabled(false);
        // A new nested adapter is built for each bind from the chapter's own video list, so a
        // recycled row never shows another chapter's videos.
        YPlayVideoMyAdapter playVideoAdapter = new YPlayVideoMyAdapter(R.layout.y_play_my_video_item,
                item.getList());
        playVideoAdapter.setBuyStatus(1);
        rv_Play_Video.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Play_Video.setAdapter(playVideoAdapter);

        //折叠/展开
        if (item.isUnfold()) {
            rv_Play_Video.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.v_Line, false);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first; without them the arrow would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            helper.setVisible(R.id.v_Line, true);
            rv_Play_Video.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }

        // The last chapter hides its divider line whether it is folded or not.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            helper.setVisible(R.id.v_Line, false);
        }

        playVideoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int pos) {
                if (view.getId() == R.id.tv_Play) {
                    //本地离线观看
                    if (playVideoAdapter.getData().get(pos).getLocalVideo() != null) {//离线
                        mListener.onPlayLocalVideo(playVideoAdapter.getData().get(pos).getName(),
                                playVideoAdapter.getData()
                                        .get(pos).getLocalVideo(), Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getId()),
                                Integer.parseInt(playVideoAdapter.getData().get(pos).getId()));
                    } else {
                        mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getId()), Integer.parseInt(playVideoAdapter.getData().get(pos).getId()));

                    }
                }
            }
        });

        // Posted so it runs after the nested list is laid out; the first flagged last-played video
        // with a child view at index j reports the negated top of that view, so a top of 240 gives
        // onPlayVideoOffset(-240).
        rv_Play_Video.post(new Runnable() {
            @Override
            public void run() {
                for (int j = 0; j < item.getList().size(); j++) {
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = item.getList().get(j);
                    if (listBean.isLastPlayVideo()) {
                        View child = rv_Play_Video.getChildAt(j);
                        // When no view exists at that index, the search moves on to the next
                        // flagged video.
                        if (child == null) {
                            continue;
                        }
                        int top = child.getTop();
                        mListener.onPlayVideoOffset(-top);
                        break;
                    }
                }
            }
        });

    }

    /**
     * Callbacks for the owner; it must be set through setListener before a play tap or a flagged
     * last-played video is laid out, since mListener is used without a null check.
     */
    public interface OnClickSelectVideoListener {

        void onClickSelectVideoListener(int courserId, int chapterId, int id);

        void onPlayVideoOffset(int offset);

        void onPlayLocalVideo(String fileName, String path, int classId, int chapterId, int mediaId);

    }

}
