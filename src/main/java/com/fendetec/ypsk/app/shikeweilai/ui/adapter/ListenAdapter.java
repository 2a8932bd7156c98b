/*
 * Fills each audition lesson row with its name and registers the audition button for child clicks,
 * so taps on it are delivered to the adapter's item-child click listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;

import java.util.List;

public class ListenAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean, BaseViewHolder> {
    public ListenAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean item) {
        // convert only marks the view as clickable; what an audition tap does depends on the
        // item-child listener set on this adapter.
        helper.addOnClickListener(R.id.tv_Audition);
        helper.setText(R.id.tv_Title, item.getName());
    }
}
