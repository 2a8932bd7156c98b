/*
 * Shows each teacher of a lesson as a round avatar. convert loads the teacher's img value with
 * Glide into iv_sync_lesson_avatar, cropped to a circle. YSyncAdapter creates one of these per
 * lesson row.
 */
package com.fendetec.ypsk.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.data.bean.LessonBean;

public class AvatarAdapter extends BaseQuickAdapter<LessonBean.DataBean.ListBean.TeacherBean,
        BaseViewHolder> {
    public AvatarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonBean.DataBean.ListBean.TeacherBean item) {
        ImageView avatar = holder.getView(R.id.iv_sync_lesson_avatar);
        // Glide is tied to the adapter's context, so pending loads follow that context's
        // lifecycle.
        Glide.with(mContext).load(item.getImg()).circleCrop().into(avatar);
    }
}
