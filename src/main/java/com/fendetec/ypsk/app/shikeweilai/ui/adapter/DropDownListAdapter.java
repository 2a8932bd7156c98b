/*
 * Shows a list of strings, one per row, each in the row's tv_Name text view.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;

import java.util.List;

public class DropDownListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String year;

    /**
     * The list is raw, but convert receives each item as a String, so every element must be one.
     */
    public DropDownListAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_Name, item);
    }

    public void setYear(String year) {
        this.year = year;
    }

}
