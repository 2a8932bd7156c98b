/*
 * Lists the courses of a package, one name and one action button per row.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

/**
 * 套餐Adapter
 */
public class CourseSetmealAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> {

    public CourseSetmealAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseDetailsBean.DataBean.CourseBean dataBean) {
        // Registers the button as a child view, so taps on it go to the adapter's item-child click
        // listener rather than being handled here.
        baseViewHolder.addOnClickListener(R.id.txt_button);
        baseViewHolder.setText(R.id.txt_name, dataBean.getName());
    }
}
