/*
 * Renders one trial-lesson row per item: the lesson name, a free label with its lesson-hour count,
 * and the first teacher's round avatar and name.
 */
package com.fendetec.ypsk.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.data.bean.TryLessonBean;

//公开课
public class YPubAdapter extends BaseQuickAdapter<TryLessonBean.DataBean.ListBean, BaseViewHolder> {
    public YPubAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TryLessonBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_home_pub_name, item.getName());
        // For example, class_hour 12 produces "免费/12课时".
        holder.setText(R.id.tv_pub_lesson_num_free, "免费/" + item.getClass_hour() + "课时");
        ImageView avatar = holder.getView(R.id.iv_pub_avatar);
        // Only the first teacher is shown. get(0) needs at least one teacher, and an empty list
        // throws IndexOutOfBoundsException.
        TryLessonBean.DataBean.ListBean.TeacherBean teacherBean = item.getTeacher().get(0);

        Glide.with(mContext).load(teacherBean.getImg()).circleCrop().into(avatar);
        holder.setText(R.id.tv_teacher_name_pub, teacherBean.getName());
    }
}
