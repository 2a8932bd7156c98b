/*
 * Binds one downloadable video per row with its title, size text and a selection mark. The
 * download status icon is registered as a child click, so taps reach the host's item-child-click
 * listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

public class OffLineVideoListDownloadAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {


    public OffLineVideoListDownloadAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {

        helper.addOnClickListener(R.id.img_Download_Status_Icon);

        helper.setText(R.id.tv_Title, item.getName());
        // The name field is always blanked, so a recycled row never shows leftover text there.
        helper.setText(R.id.tv_Name,"");

        helper.setText(R.id.tv_Size, item.getVideoSize());

        // Only the selected flag drives the check icon. setVisible switches between visible and
        // invisible, so the row's layout keeps its size either way.
        if (item.isSelect()) {
            helper.setVisible(R.id.img_Select_Icon, true);
        } else {
            helper.setVisible(R.id.img_Select_Icon, false);
        }


    }

}
