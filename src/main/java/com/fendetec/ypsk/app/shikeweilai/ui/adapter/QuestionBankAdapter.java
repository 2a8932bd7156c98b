/*
 * Binds one question-bank package to each list row. Each row shows the package name, its paper and
 * question counts, an old price drawn with a strike-through, the current price, and a row of tag
 * chips. BaseQuickAdapter calls convert every time a row is bound, so every view in the row is
 * rewritten from the item on each call, including the tag container. Tag chips are built in code
 * rather than inflated, styled with the tag_style drawable, and capped at three per row.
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

public class QuestionBankAdapter extends BaseQuickAdapter<InformationBean.DataBean.ListBean, BaseViewHolder> {


    public QuestionBankAdapter(int layoutResId, @Nullable List<InformationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean.ListBean item) {

        //名称
        helper.setText(R.id.tv_Title, item.getName());
        //试卷数量
        helper.setText(R.id.tv_Papers_Number, "试卷数量: "+item.getExam_num()+"套");
        //试题数量
        helper.setText(R.id.tv_Topic_Number, "题量: "+item.getQuestion_num()+"题");
        //原价
        helper.setText(R.id.tv_Old_Price, "¥" + GlobalUtils.getStringPrice(item.getPrice()) + "元");
        // The strike-through goes on this TextView's own Paint, so it lasts for the life of the
        // view. Because the flag is OR-ed into the existing flags, setting it again on a recycled
        // row changes nothing.
        TextView tv_Old_Price = helper.getView(R.id.tv_Old_Price);
        // Adds strike-through to the paint's existing flags.
        tv_Old_Price.getPaint().setFlags(tv_Old_Price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //现价
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()) + "元");
        //标签
        LinearLayout ll_Tag = helper.getView(R.id.ll_Tag);
        // Rows are recycled, so chips left from the item bound earlier must be cleared first.
        // Without this, each rebind would append more chips to the row.
        ll_Tag.removeAllViews();
        // Caps the chips at three. With five tags the first three are shown, with two tags both
        // are shown, and with an empty list the container stays empty. Both branches style the
        // chips the same way.
        if (item.getTag().size()>=3) {
            // subList is a view over the first three elements. The loop still reads each name
            // through item.getTag().get(i), which returns the same elements for any i below three.
            List<InformationBean.DataBean.ListBean.TagBean> tagListBean = item.getTag().subList(0, 3);
            for (int i = 0; i < tagListBean.size(); i++) {
                TextView tv_Tag = new TextView(mContext);
                tv_Tag.setPadding(Tools.dip2px(6), Tools.dip2px(2), Tools.dip2px(6), Tools.dip2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only chips after the first get a 10dp left margin, so the gaps sit between chips
                // and the first chip lines up with the container's start.
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(10), 0, 0, 0);
                }
                tv_Tag.setLayoutParams(layoutParams);
                tv_Tag.setText(item.getTag().get(i).getTag_name());
                tv_Tag.setTextSize(10);
                tv_Tag.setGravity(Gravity.CENTER);
                tv_Tag.setTextColor(Color.parseColor("#2B4A65"));
                tv_Tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                ll_Tag.addView(tv_Tag);
            }
        }else {
            List<InformationBean.DataBean.ListBean.TagBean> tagListBean = item.getTag();
            for (int i = 0; i < tagListBean.size(); i++) {
                TextView tv_Tag = new TextView(mContext);
                tv_Tag.setPadding(Tools.dip2px(6), Tools.dip2px(2), Tools.dip2px(6), Tools.dip2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(10), 0, 0, 0);
                }
                tv_Tag.setLayoutParams(layoutParams);
                tv_Tag.setText(item.getTag().get(i).getTag_name());
                tv_Tag.setTextSize(10);
                tv_Tag.setGravity(Gravity.CENTER);
                tv_Tag.setTextColor(Color.parseColor("#2B4A65"));
                tv_Tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                ll_Tag.addView(tv_Tag);
            }
        }
    }
}
