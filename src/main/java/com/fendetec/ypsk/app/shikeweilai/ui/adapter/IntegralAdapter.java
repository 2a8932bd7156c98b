/*
 * Fills each points-record row with its remark, its creation time and a signed, colored amount.
 * The base adapter calls convert for every row it binds.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.IntegralBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.DataBean.ListBean, BaseViewHolder> {
    public IntegralAdapter(int layoutResId, @Nullable List<IntegralBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getRemark());
        helper.setText(R.id.tv_Date_Time, item.getCreated_at());
        // The amount string is parsed as an int, so a non-numeric or empty value throws
        // NumberFormatException while binding. Example: "5" shows "+5" in the subject color, while
        // "0" or "-3" are shown as given in grey.
        if (Integer.parseInt(item.getNum()) > 0) {
            helper.setText(R.id.tv_Value, "+" + item.getNum());
            helper.setTextColor(R.id.tv_Value, ContextCompat.getColor(mContext, R.color.subjectColor));
        } else {
            helper.setText(R.id.tv_Value, item.getNum());
            helper.setTextColor(R.id.tv_Value, Color.parseColor("#999999"));
        }
    }
}
