/*
 * Binds plan entries into rows showing the classroom name, the execution date and time on two
 * lines, and an icon chosen by the entry's selected flag.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.PlanBean;

import java.util.List;

public class StewardAdapter extends BaseQuickAdapter<PlanBean.DataBean.ListBean, BaseViewHolder> {
    public StewardAdapter(int layoutResId, @Nullable List<PlanBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getClassRoom().getName());
        // Date and time are joined with a newline so they stack in one text view.
        helper.setText(R.id.tv_Time, item.getExec_date() + "\n" + item.getExec_time());
        // Both branches set the icon, so a reused holder never keeps the previous entry's icon:
        // default_address when selected, steward_dot otherwise.
        if (item.isSelect()) {
            ((ImageView) (helper.getView(R.id.img_Icon))).setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.default_address));
        } else {
            ((ImageView) (helper.getView(R.id.img_Icon))).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.steward_dot));
        }
    }
}
