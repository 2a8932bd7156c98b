/*
 * Binds each subject as a name label, coloured with the subjectColor resource when its select flag
 * is set and with txt_666666 otherwise.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectListBean;

import java.util.List;

/**
 * @name 科目列表
 */

public class SubjectListAdapter extends BaseQuickAdapter<SubjectListBean.DataBean, BaseViewHolder> {

    public SubjectListAdapter(int layoutResId, @Nullable List<SubjectListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListBean.DataBean item) {
        helper.setText(R.id.tv_Name, item.getName());
        // Both colours are set explicitly, so a recycled row does not keep a highlight from an
        // earlier item.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext, R.color.subjectColor));
        } else {
            helper.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext, R.color.txt_666666));
        }
    }
}
