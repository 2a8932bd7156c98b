/*
 * Fills each live-list row with a cover image, a name, a time range, the booking count, and one
 * tag chip for each of the item's tags. The start of the range keeps month, day and time with
 * Chinese markers, the end keeps only its time part, and four spaces are inserted after the day
 * marker. The study button is registered for child clicks, so its taps reach the adapter's
 * item-child click listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class LiveListActivityAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {

        public LiveListActivityAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {

            helper.addOnClickListener(R.id.tv_Study);
            Glide.with(mContext)
                    .load(item.getImg())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) helper.getView(R.id.img_Icon));
            helper.setText(R.id.tv_Name, item.getName());
            if (!item.getMin_time().equals("") && !item.getMax_time().equals("")) {
                String startTime = item.getMin_time().substring(item.getMin_time().indexOf("-") + 1).replace("-", "月").replace(" ", "日");
                // The end keeps only the text after its first space. Example: start "Y-MM-DD
                // 10:00" and end "Y-MM-DD 12:00" give "MM月DD日10:00—12:00".
                String endTime = item.getMax_time().substring(item.getMax_time().indexOf(" ") + 1);
                StringBuilder sb = new StringBuilder(startTime + "—" + endTime);
                // The first 日 comes from the start part, so the spaces separate the day from the
                // times: "MM月DD日    10:00—12:00". If no 日 is present, indexOf returns -1 and the
                // spaces go at index 0.
                sb.insert(sb.indexOf("日") + 1, "    ");
                helper.setText(R.id.tv_Time, sb);
            } else {
                helper.setText(R.id.tv_Time, "");
            }
            helper.setText(R.id.tv_Number_Of_People, item.getNumber() + "人已预约");
            LinearLayout ll_Tag = helper.getView(R.id.ll_Tag);
            // Old chips are removed first because a recycled row keeps the views added during an
            // earlier bind, so without this step the chips would pile up.
            ll_Tag.removeAllViews();
            // An empty tag list leaves the container empty. Each chip gets 15 dp of horizontal
            // padding, and every chip after the first gets a 9 dp left margin.
            for (int i = 0; i < item.getTag().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));

                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                ll_Tag.addView(textView);

            }
        }
}
