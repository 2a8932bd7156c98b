/*
 * Lists subjects, showing the row at selectPosition in red and all others in black. name is stored
 * by setName but not read by the binding.
 */
package com.fendetec.ypsk.ui.test.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public class YTestSubjectListAdapter extends BaseQuickAdapter<SubjectBean.DataBean.ListBeanX, BaseViewHolder> {

    private String name;
    /**
     * Defaults to 0, so the first subject is red initially. setSelectPosition does not redraw; the
     * caller must notify the adapter.
     */
    public int selectPosition;
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public YTestSubjectListAdapter(int layoutResId, List<SubjectBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean.ListBeanX item) {
        helper.setText(R.id.tv_Name, item.getName());
        TextView tvName = (TextView)helper.getView(R.id.tv_Name);
        // indexOf uses equals: an item equal to an earlier one gets that earlier index, and an
        // item absent from the data gets -1, so it never shows as selected.
        int position = getData().indexOf(item);
        if(selectPosition==position){
            tvName.setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void setName(String first) {
        this.name = first;
    }
}
