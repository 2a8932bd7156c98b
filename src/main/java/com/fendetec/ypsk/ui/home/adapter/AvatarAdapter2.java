/*
 * Shows each teacher of a curriculum entry as a round avatar. Glide loads the teacher's img value
 * into iv_sync_lesson_avatar with a circular crop.
 */
package com.fendetec.ypsk.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;

public class AvatarAdapter2 extends BaseQuickAdapter<CurriculumBean.DataBean.ListBean.TeacherBean, BaseViewHolder> {
    public AvatarAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurriculumBean.DataBean.ListBean.TeacherBean item) {
        ImageView avatar = holder.getView(R.id.iv_sync_lesson_avatar);
        // Glide is tied to mContext, so the load follows that context's lifecycle.
        Glide.with(mContext).load(item.getImg()).circleCrop().into(avatar);

    }

}
