/*
 * Binds one recommended course to each row: a cover image loaded through Glide, the course name,
 * the current price prefixed with a yuan sign, and the enrolment count. tv_Audition is registered
 * as a child-click target.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.RecommendedSubjectBean;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

/**
 * Classfily：推荐课程item
 */
public class RecomCourseAdapter extends BaseQuickAdapter<RecommendedSubjectBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The list parameter is a raw List, so the compiler does not check its elements against the
     * bean type that convert expects. An element of another type fails with ClassCastException
     * when its row is bound.
     */
    public RecomCourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendedSubjectBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Audition);

        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Cover));

        helper.setText(R.id.tv_Name,item.getName());

        helper.setText(R.id.tv_Price, "¥"+ GlobalUtils.getStringPrice(item.getNow_price()));

        // The enrolment count is the number followed by a fixed suffix; for example, 120 becomes
        // "120人已报名".
        helper.setText(R.id.tv_WillNum, item.getNumber()+"人已报名");

    }
}
