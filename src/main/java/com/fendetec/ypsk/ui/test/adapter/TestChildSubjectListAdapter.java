/*
 * Lists child subjects, showing the row at selectPosition in red and all others in black.
 */
package com.fendetec.ypsk.ui.test.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public class TestChildSubjectListAdapter extends BaseQuickAdapter<SubjectBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private String name;
    /**
     * Starts at 0 as an int field, so the first row is red until set otherwise. Setting it does
     * not refresh the list, so callers must notify the adapter themselves.
     */
    public int selectPosition;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public TestChildSubjectListAdapter(int layoutResId, List<SubjectBean.DataBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_Name, item.getName());
        TextView tvName = (TextView) helper.getView(R.id.tv_Name);
        // indexOf compares with equals, so equal items share the first match's index, and an item
        // not in the data gives -1, which never matches a position of 0 or more.
        int position = getData().indexOf(item);
        if (selectPosition == position) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void setName(String first) {
        this.name = first;
    }
}
