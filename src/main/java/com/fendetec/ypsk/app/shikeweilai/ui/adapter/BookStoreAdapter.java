/*
 * Fills one row of the book-store list for each goods item. It loads the cover with Glide, shows
 * the name, the purchase count and the current price, and rebuilds a row of orange tag labels from
 * the item's tag list on every bind.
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

/**
 * 实体书店适配器
 */
public class BookStoreAdapter extends BaseQuickAdapter<GoodsBean.DataBean.ListBean, BaseViewHolder> {
    public BookStoreAdapter(int layoutResId, @Nullable List<GoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataBean.ListBean item) {

        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Buy_Num, item.getNumber() + "人已购");
        // The price is wrapped as "¥" + formatted price + "元"; the formatting of now_price is left
        // to GlobalUtils.getStringPrice.
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()) + "元");

        LinearLayout llTag = helper.getView(R.id.ll_Tag);
        // Rows are recycled, so old tag views must be cleared first; otherwise a reused row would
        // keep the previous item's tags and add new ones after them.
        llTag.removeAllViews();
        for (int i = 0; i < item.getTag().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Only tags after the first get a 9dp left margin, so with three tags the first sits
            // flush and the next two are spaced 9dp apart.
            if (i != 0) {
                params.setMargins(Tools.dip2px(9), 0, 0, 0);
            }

            textView.setLayoutParams(params);
            textView.setText(item.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#FF9958"));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tag_style);
            textView.setBackground(drawable);
            llTag.addView(textView);
        }

    }
}
