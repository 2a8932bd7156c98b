/*
 * Binds each chapter as a title row that expands into a nested list of its videos, drawn by a new
 * ListenAdapter on every bind. The chapter's unfold flag decides both the list's visibility and
 * the arrow shown to the right of the title. A tap on a video's audition view becomes a call
 * carrying the chapter's course id, the chapter id and the video id. Taps on the title are left to
 * whoever listens for this adapter's child clicks.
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
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;

import java.util.List;

public class TeacherIntroduceListen2Adapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean, BaseViewHolder> {
    
    public TeacherIntroduceListen2Adapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean item) {
        // Registers the title for child clicks, which TeacherIntroduceListenAdapter uses to flip
        // this chapter's unfold flag.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());

        RecyclerView rv_Play_Video = helper.getView(R.id.rv_Play_Video);
        ListenAdapter listenAdapter = new ListenAdapter(R.layout.listen_item, item.getList());
        rv_Play_Video.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Play_Video.setAdapter(listenAdapter);

        if (item.isUnfold()) {
            rv_Play_Video.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // The bounds are set because setCompoundDrawables uses them; the arrow goes in the
            // right-hand slot.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null,
                    null, drawable, null);
        } else {
            // GONE rather than INVISIBLE, so a folded chapter takes up no space.
            rv_Play_Video.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null,
                    null, drawable, null);
        }

        listenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Audition:
                        // mListener is called without a null check, so setListener must come
                        // first; the parent adapter sets it right after creating this adapter.
                        mListener.onClickSelectVideoListener(item.getCourse_id(), item.getId(),
                                listenAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
    }

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(String course_id, String chapterId, String videoId);
    }
}
