/*
 * Binds one exam search result into a recycled row: its name, its formatted price and a row of tag
 * chips. The chip row is emptied and rebuilt on every bind, with one styled TextView per tag
 * string and no limit on how many tags are shown.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class SearchInformationAdapter extends BaseQuickAdapter<SearchExamBean.DataBean.ExamListBean.ListBean, BaseViewHolder> {
    public SearchInformationAdapter(int layoutResId, @Nullable List<SearchExamBean.DataBean.ExamListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchExamBean.DataBean.ExamListBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // The price from getStringPrice is shown between a leading ¥ and a trailing 元, as in the
        // other search rows.
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()) + "元");

        LinearLayout llTag = helper.getView(R.id.ll_Tag);

        LinearLayout.LayoutParams layoutParams;
        // Without this, a reused holder would show the old exam's chips followed by the new ones.
        llTag.removeAllViews();
        // Every tag string becomes a chip; an empty tag list leaves the row empty.
        for (int i = 0; i < item.getTag().size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Skipping the margin for the first chip keeps the row aligned with the title while
            // later chips are spaced 9 units apart.
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            tv.setLayoutParams(layoutParams);
            tv.setText(item.getTag().get(i));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#2B4A65"));
            // Background, text size and color match the chips in the other search adapters.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tag_style);
            tv.setBackground(drawable);
            llTag.addView(tv);
        }
    }
}
