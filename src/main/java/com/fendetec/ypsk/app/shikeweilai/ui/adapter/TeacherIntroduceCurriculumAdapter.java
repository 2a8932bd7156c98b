/*
 * Binds each course row with a cross-faded cover image, the title, a sign-up count line, a price
 * line formatted by GlobalUtils, and a strip of tag labels rebuilt on every bind.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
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
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

/**
 * @name 课程
 */

public class TeacherIntroduceCurriculumAdapter extends BaseQuickAdapter<CurriculumBean.DataBean.ListBean, BaseViewHolder> {

    public TeacherIntroduceCurriculumAdapter(int layoutResId, @Nullable List<CurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumBean.DataBean.ListBean item) {

        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Title, item.getName());
        // Appends the fixed text 人已报名 to the count, so 120 shows as 120人已报名.
        helper.setText(R.id.tv_Will_Num, item.getNumber() + "人已报名");
        // The formatted price is wrapped in ¥ and 元; the number itself is formatted by
        // GlobalUtils.getStringPrice.
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()) + "元");

        LinearLayout ll_Tag = helper.getView(R.id.ll_Tag);
        // recycled rows still hold the previous item's tags
        ll_Tag.removeAllViews();
        // Builds one styled TextView per tag; getTag() must return a list, since size() is called
        // on it.
        for (int i = 0; i < item.getTag().size(); i++) {
            TextView textView = new TextView(mContext);
            // Padding is 4dp left and right and 2dp top and bottom, converted to pixels by
            // Tools.dip2px.
            textView.setPadding(Tools.dip2px(4), Tools.dip2px(2), Tools.dip2px(4),
                    Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.
                    LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only tags after the first get a 10dp left margin, so three tags sit 0, 10 and 10dp
            // after whatever precedes each.
            if (i != 0)
                layoutParams.setMargins(Tools.dip2px(10), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(item.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            ll_Tag.addView(textView);
        }
    }
}
