/*
 * Renders a paper-package card with its title, current price and struck-through original price,
 * both formatted by GlobalUtils.getStringPrice, then its paper and question counts. It also builds
 * a row of tag chips in code, one TextView per tag, inside ll_Tag.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class PackageListAdapter extends BaseQuickAdapter<InformationBean.DataBean.ListBean, BaseViewHolder> {
    public PackageListAdapter(int layoutResId, @Nullable List<InformationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()) + "元");
        helper.setText(R.id.tv_Old_Price, "¥" + GlobalUtils.getStringPrice(item.getPrice()) + "元");
        TextView tvOldPrice = helper.getView(R.id.tv_Old_Price);
        // ORs in the strike-through flag so the other paint flags already set on the view are
        // kept.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_Paper_Number, "试卷数量: " + item.getExam_num() + "套");
        helper.setText(R.id.tv_Topic_Number, "题量: " + item.getQuestion_num() + "题");

        LinearLayout ll_tag = helper.getView(R.id.ll_Tag);
        // A recycled holder still has the chips of its previous item, so they are cleared before
        // this item's tags are added.
        ll_tag.removeAllViews();
        for (int i = 0; i < item.getTag().size(); i++) {
            TextView tagTv = new TextView(mContext);
            tagTv.setPadding(Tools.dip2px(4), Tools.dip2px(2), Tools.dip2px(4), Tools.dip2px(2));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first chip has no left margin and each later one is 10dp from the one before it;
            // three tags get margins of 0, 10 and 10dp.
            if (i != 0){
                lp.setMargins(Tools.dip2px(10), 0, 0, 0);
            }
            tagTv.setLayoutParams(lp);
            tagTv.setText(item.getTag().get(i).getTag_name());
            // The single-argument setTextSize is in sp, so chips use 10sp text.
            tagTv.setTextSize(10);
            tagTv.setGravity(Gravity.CENTER);
            tagTv.setTextColor(Color.parseColor("#2B4A65"));
            tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            ll_tag.addView(tagTv);
        }
    }
}
