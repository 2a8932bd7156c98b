/*
 * Drives a sectioned list of TitleDropMenuSection items with separate layouts for headers and
 * entries. Entries only register a click on their btn_name child, and headers bind nothing.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.TitleDropMenuSection;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<TitleDropMenuSection, BaseViewHolder> {
    public SectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TitleDropMenuSection item) {
        // Registering the child id routes taps on btn_name to the adapter's item-child click
        // listener set by the screen using it.
        helper.addOnClickListener(R.id.btn_name);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TitleDropMenuSection item) {

    }
}
