/*
 * Shows a course's chapter list and picks one of three actions for each row: trial, locked or
 * play. The choice depends on a purchase flag set from outside through setBuyStatus and on each
 * chapter's is_free field. All three action views are registered for child clicks, and only one is
 * visible per row.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

/**
 * 章节Adapter
 */
public class ChapterAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    /**
     * 0 means not bought; any other value is treated as bought. Rows already shown are not redrawn
     * by the setter.
     */
    private int buyStatus;

    public ChapterAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Listen);
        helper.addOnClickListener(R.id.img_Lock);
        helper.addOnClickListener(R.id.tv_Play);

        helper.setText(R.id.tv_Name, item.getName());

        // Not bought with is_free "1" shows trial; not bought with any other value shows the lock;
        // bought shows play for every chapter whatever is_free says.
        if (buyStatus == 0) { //未购买
            if (item.getIs_free().equals("1")) { //可试听
                helper.getView(R.id.tv_Listen).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_Lock).setVisibility(View.GONE);
                helper.getView(R.id.tv_Play).setVisibility(View.GONE);
            } else { //不可试听
                helper.getView(R.id.tv_Listen).setVisibility(View.GONE);
                helper.getView(R.id.img_Lock).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Play).setVisibility(View.GONE);
            }
        } else { //已购买
            helper.getView(R.id.tv_Listen).setVisibility(View.GONE);
            helper.getView(R.id.img_Lock).setVisibility(View.GONE);
            helper.getView(R.id.tv_Play).setVisibility(View.VISIBLE);
        }

    }


    /**
     * 设置是否购买
     *
     * @param buyStatus
     */
    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }
}
