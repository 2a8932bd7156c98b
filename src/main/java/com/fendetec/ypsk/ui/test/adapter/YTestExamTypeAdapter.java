/*
 * Lists exam types, showing the row at selectPosition in red and all others in black.
 */
package com.fendetec.ypsk.ui.test.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public class YTestExamTypeAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first type is highlighted before any selection. A new value shows only
     * after the adapter is notified.
     */
    public int selectPosition=0;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public YTestExamTypeAdapter(int layoutResId, List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeListBean.DataBean item) {
        helper.setText(R.id.tv_Name, item.getName());
        TextView tv_Name = (TextView)helper.getView(R.id.tv_Name);
        // Found by equals, so duplicate equal items take the first one's index, and a missing item
        // gives -1 and stays black.
        int position = getData().indexOf(item);
        if(selectPosition==position){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
