/*
 * Fills a selectable course row from a MyCurriculumBean entry. The checkbox mirrors the item's
 * isSelect flag, and taps on it are reported as child clicks. The row also shows an image loaded
 * by Glide, the classroom name, the class hours and the remaining validity.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;

import java.util.List;

public class MyCoursesPlanAdapter extends BaseQuickAdapter<MyCurriculumBean.DataBean.ListBean, BaseViewHolder> {
    public MyCoursesPlanAdapter(int layoutResId, @Nullable List<MyCurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCurriculumBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.cb_Select);
        // The checkbox shows only what isSelect holds when the row is bound. A tap survives
        // scrolling or a rebind only if the item's flag is changed as well. Both branches set the
        // state, so recycled rows never keep an old check.
        if (item.isSelect()) {
            ((CheckBox) helper.getView(R.id.cb_Select)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_Select)).setChecked(false);
        }
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ImageView) helper.getView(R.id.img_Icon)));
        helper.setText(R.id.tv_Title, item.getClassroom_name());
        helper.setText(R.id.tv_Class_Hour, "课时：" + item.getClass_hour());
        // The remaining days are shown as a bare number after the label, with no unit.
        helper.setText(R.id.tv_InDate, "有效期：" + item.getRemaining_days());
    }
}
