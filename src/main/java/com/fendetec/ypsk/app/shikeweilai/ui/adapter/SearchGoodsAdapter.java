/*
 * Binds one goods search result into a recycled row: cover image, name, purchase count, price and
 * a row of tag chips. The image goes straight into the row's ImageView through Glide with a
 * cross-fade, and the tag chips are rebuilt in code on every bind, showing every tag the item
 * carries.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsBean.DataBean.ListBean, BaseViewHolder> {
    public SearchGoodsAdapter(int layoutResId, @Nullable List<GoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsBean.DataBean.ListBean item) {
        // Loading into the ImageView itself lets Glide cancel an older request for the same view
        // when the holder is reused.
        Glide.with(mContext).load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Title, item.getName());
        // The buyer count is shown followed by the fixed suffix 人已购.
        helper.setText(R.id.tv_Buy_Num, item.getNumber() + "人已购");
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()) + "元");

        LinearLayout llTag = helper.getView(R.id.ll_Tag);

        LinearLayout.LayoutParams layoutParams;
        // Reused holders still hold the previous item's chips, so they are removed before the new
        // ones are added.
        llTag.removeAllViews();
        // No cap here: all tags are shown, each read through getTag_name() because these tags are
        // objects rather than plain strings.
        for (int i = 0; i < item.getTag().size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first chip has no margin; each later one is offset 9 units from its left
            // neighbour.
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            tv.setLayoutParams(layoutParams);
            tv.setText(item.getTag().get(i).getTag_name());
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#2B4A65"));
            // Each chip gets its own tag_style background with 12sp centered text in the fixed
            // blue-grey color.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tag_style);
            tv.setBackground(drawable);
            llTag.addView(tv);
        }
    }
}
