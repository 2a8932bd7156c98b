/*
 * Fills one course row from a CartListBean entry's classRoom: image, name, valid days, class
 * hours, current price, a struck-through original price and a sold-out badge. Both prices pass
 * through GlobalUtils.getStringPrice before "¥" is put in front. The delete button is registered
 * as a child click, so the list's owner handles deletion.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CartListBean;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class MineCourseAdapter extends BaseQuickAdapter<CartListBean.DataBean.ListBean, BaseViewHolder> {
    public MineCourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean.DataBean.ListBean item) {
        // BaseQuickAdapter sends taps on tv_Delete to its item-child click listener, along with
        // the row position.
        helper.addOnClickListener(R.id.tv_Delete);
        Glide.with(mContext)
                .load(item.getClassRoom().getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ImageView) helper.getView(R.id.img_Icon)));
        helper.setText(R.id.tv_Name, item.getClassRoom().getName());
        helper.setText(R.id.tv_Valid_Time, "有效期：" + item.getClassRoom().getValid_day() + "天");
        helper.setText(R.id.tv_Class, "课时：" + item.getClassRoom().getClass_hour());
        helper.setText(R.id.tv_Now_Price, "¥" + GlobalUtils.getStringPrice(item.getClassRoom().getNow_price()));
        TextView tvOriginalPrice = helper.getView(R.id.tv_Original_Price);
        // OR-ing the strike-through flag keeps the paint's other flags. Repeating it on every bind
        // changes nothing once the flag is set.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_Original_Price, "¥" + GlobalUtils.getStringPrice(item.getClassRoom().getPrice()));
        // The badge is set visible or hidden on every bind, so a recycled row never shows a stale
        // sold-out mark.
        if (item.getClassRoom().isDisabled()) {
            helper.setVisible(R.id.img_Sold_Out, true);
        } else {
            helper.setVisible(R.id.img_Sold_Out, false);
        }
    }
}
