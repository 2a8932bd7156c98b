/*
 * Binds each course list entry to a row showing its cover image, name, enrollment count and price.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseListBean;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class CourseListItemAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * The list is raw-typed, so elements are only checked as ListBean when convert receives them;
     * a wrong element type fails at bind time.
     */
    public CourseListItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseListBean.DataBean.ListBean listBean) {
        // Glide loads the cover asynchronously into img_Icon and cross-fades it in when it
        // arrives.
        Glide.with(mContext).load(listBean.getImg()).transition(withCrossFade()).into((ImageView) baseViewHolder.getView(R.id.img_Icon));
        baseViewHolder.setText(R.id.tv_Name, listBean.getName());
        baseViewHolder.setText(R.id.tv_WillNum, listBean.getNumber() + "人已报名");
        // Unlike the course-center rows, the price here has the yuan sign but no "元" suffix.
        baseViewHolder.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(listBean.getNow_price()));
    }
}
