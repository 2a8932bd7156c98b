/*
 * Fills a course row from a MyCurriculumBean entry: a Glide image, the name, the total class hours
 * and a learner count. The tv_Start button's text depends on how many days remain. Taps on that
 * button are reported as child clicks.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;

import java.util.List;

public class MyCurriculumAdapter extends BaseQuickAdapter<MyCurriculumBean.DataBean.ListBean, BaseViewHolder> {
    public MyCurriculumAdapter(int layoutResId, @Nullable List<MyCurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCurriculumBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Start);
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ImageView) helper.getView(R.id.img_Icon)));
        helper.setText(R.id.tv_Title, item.getClassroom_name());
        helper.setText(R.id.tv_Class_Hour, "共：" + item.getClass_hour() + "课时");
        helper.setText(R.id.tv_People, item.getNumber() + "人已学习");
        // Only exactly 0 remaining days shows "已过期" (expired). Any other value, negative ones
        // included, shows "开始学习" (start studying). For example, 0 gives expired and 5 gives start.
        if (item.getRemaining_days()==0){
            helper.setText(R.id.tv_Start, "已过期");
        }else {
            helper.setText(R.id.tv_Start, "开始学习");
        }

    }
}
