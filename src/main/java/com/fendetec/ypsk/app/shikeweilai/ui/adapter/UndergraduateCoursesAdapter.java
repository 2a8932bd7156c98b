/*
 * Shows a course's chapters, each with a nested list of lessons built by ChapterAdapter. A
 * chapter's unfold flag decides whether its lesson list is visible and which arrow is shown. The
 * stored buy status is passed to every nested adapter when a row binds. Taps on a lesson's listen
 * or play button are turned into three integer ids and handed to the listener registered with
 * setOnClickSelectListener, which must be set before such a tap because it is called without a
 * check.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

public class UndergraduateCoursesAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {
    private OnClickSelectVideoListener mOnClickSelectVideoListener;
    /**
     * Read only in convert, so a change made with setBuyStatus shows only on rows bound
     * afterwards, such as after a notify call.
     */
    private int BUY_STATUS;

    public void setOnClickSelectListener(OnClickSelectVideoListener onClickSelectVideoListener) {
        this.mOnClickSelectVideoListener = onClickSelectVideoListener;
    }

    public UndergraduateCoursesAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        // Taps on the chapter header go to this adapter's child click listener set by its owner.
        helper.addOnClickListener(R.id.ll_Chapter);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.rv_Chapter);
        if (item.isUnfold()) {
            recyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.img_Pointer, R.drawable.arrow_down);
        } else {
            recyclerView.setVisibility(View.GONE);
            helper.setImageResource(R.id.img_Pointer, R.drawable.arrow_right);
        }
        // A new nested adapter is built on each bind, so it always carries the current lesson list
        // and buy status.
        ChapterAdapter adapter = new ChapterAdapter(R.layout.chapter_item, item.getList());
        adapter.setBuyStatus(BUY_STATUS);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Listen:
                        // Course, parent and lesson ids are strings parsed here; a missing or
                        // non-numeric value throws NumberFormatException.
                        mOnClickSelectVideoListener.onClickSelectVideoListener(Integer.parseInt(((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).getCourse_id()),
                                Integer.parseInt(((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).getParent_id()),
                                Integer.parseInt(((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).getId()));
                        break;
                    // Play passes the same three ids as listen, so the listener cannot tell the
                    // two buttons apart.
                    case R.id.tv_Play:
                        mOnClickSelectVideoListener.onClickSelectVideoListener(Integer.parseInt(((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).getCourse_id()),
                                Integer.parseInt(((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).getParent_id()),
                                Integer.parseInt(((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).getId()));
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
    }
}
