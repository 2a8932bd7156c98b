/*
 * Binds each audition group as a title row over a nested list of the chapters of its first course,
 * and each chapter can expand to its videos through TeacherIntroduceListen2Adapter. Folding state
 * lives in the data: the group's and each chapter's unfold flags are read on every bind. A tap on
 * a chapter title flips its flag and then rebinds this whole adapter, so the nested adapters are
 * rebuilt from the new flags. A video tap arrives from the inner adapter with course, chapter and
 * video ids and is passed on here with the group id in front.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;

import java.util.List;

public class TeacherIntroduceListenAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX, BaseViewHolder> {

    public TeacherIntroduceListenAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());

        RecyclerView rv_Listen = helper.getView(R.id.rv_Listen);
        // The cast needs the list's animator to be a SimpleItemAnimator; turning off change
        // animations stops rebinds from cross-fading the rows.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) rv_Listen.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        rv_Listen.setLayoutManager(new LinearLayoutManager(mContext));

        // With no course, the inner adapter is cleared and the nested list stays empty.
        if (item.getCourse() != null && !item.getCourse().isEmpty()) {
            // Only the first course's chapters are shown; any later courses are not read here.
            TeacherIntroduceListen2Adapter listenAdapter = new TeacherIntroduceListen2Adapter(R.layout.course_catalogue_item2, item.getCourse().get(0).getChapter());
            rv_Listen.setAdapter(listenAdapter);
            listenAdapter.setListener(new TeacherIntroduceListen2Adapter.OnClickSelectVideoListener() {
                @Override
                public void onClickSelectVideoListener(String course_id, String chapterId, String videoId) {
                    // Prepends this group's id, so the outer listener gets four ids; mListener
                    // must be set before a video is tapped, as it is not null-checked.
                    mListener.onClickSelectVideoListener(item.getId(),course_id, chapterId, videoId);
                }
            });

            listenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_Title:
                            // Flips the chapter's flag, so a folded chapter opens on one tap and
                            // closes on the next.
                            if (listenAdapter.getData().get(position).isUnfold()) {
                                listenAdapter.getData().get(position).setUnfold(false);
                            } else {
                                listenAdapter.getData().get(position).setUnfold(true);
                            }
                            // Rebinding the outer adapter reruns convert, which builds a fresh
                            // inner adapter whose rows read the new flag.
                            TeacherIntroduceListenAdapter.this.notifyDataSetChanged();
                            break;
                    }
                }
            });

        } else {
            rv_Listen.setAdapter(null);
        }

        // The group's flag sets the visibility and the arrow the same way as for chapters: VISIBLE
        // with arrow_down, or GONE with arrow_right.
        if (item.isUnfold()) {
            rv_Listen.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null,
                    null, drawable, null);
        } else {
            rv_Listen.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null,
                    null, drawable, null);
        }
    }

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(String course, String course_id, String chapterId, String videoId);
    }
}
