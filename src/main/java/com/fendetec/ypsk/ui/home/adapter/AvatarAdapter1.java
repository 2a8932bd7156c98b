/*
 * Shows each teacher of a study-record lesson as a round avatar. Glide loads the teacher's img
 * value into iv_sync_lesson_avatar, cropped to a circle.
 */
package com.fendetec.ypsk.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;

public class AvatarAdapter1 extends BaseQuickAdapter<LessonsRecordBean.DataBean.ListBean.TeacherBean, BaseViewHolder> {
    public AvatarAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonsRecordBean.DataBean.ListBean.TeacherBean item) {
        ImageView avatar = holder.getView(R.id.iv_sync_lesson_avatar);
        // Same layout id as AvatarAdapter, so both can share one item layout.
        Glide.with(mContext).load(item.getImg()).circleCrop().into(avatar);
    }
}
