/*
 * Lists course subjects and colours the one whose name equals the value given to setName.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseSubjectBean;

import java.util.List;

public  class showSubjectListAdapter extends BaseQuickAdapter<CourseSubjectBean,BaseViewHolder>{

    /**
     * While this is null no row matches, so every name is drawn in black.
     */
    private String name;
    public showSubjectListAdapter(int layoutResId, List<CourseSubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseSubjectBean item) {
        holder.setText(R.id.tv_Name,item.getName());
        // Rows match by name, so two subjects that share a name are both highlighted.
        if (name!=null&&name.equals(item.getName())){
            holder.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext,R.color.subjectColor));
        }else {
            // The black branch is needed because a recycled holder keeps whatever colour it was
            // last given.
            holder.setTextColor(R.id.tv_Name,ContextCompat.getColor(mContext,R.color.black));
        }
    }

    /**
     * This does not refresh the rows; they only change colour when they are bound again.
     */
    public void setName(String name) {
        this.name = name;
    }


}
