/*
 * Fills one row of a live-session notice list from a ToDayLiveBean list entry. The item's current,
 * start and end times decide between two looks. The live look hides the date and shows a live
 * label with an icon above it. The scheduled look shows the start day and hour. Both looks then
 * get a paid or free tag, a title, a teacher line and a booking count.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.ToDayLiveBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class LiveNoticeAdapter extends BaseQuickAdapter<ToDayLiveBean.DataBean.ListBean, BaseViewHolder> {
    public LiveNoticeAdapter(int layoutResId, @Nullable List<ToDayLiveBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDayLiveBean.DataBean.ListBean item) {
        // Tools.isEffectiveDate gets the item's three time strings, and its result picks the
        // branch. Each branch sets the dot, the tv_Time colour, the tv_Date visibility and the top
        // drawable, so a recycled row never keeps the other branch's look.
        boolean isLiving = Tools.isEffectiveDate(item.getCurrent_time(), item.getMin_time(), item.getMax_time());
        if (isLiving) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.live_dot_style);
            helper.getView(R.id.v_Dot).setBackground(drawable);
            helper.setText(R.id.tv_Time, "直播中");
            helper.setTextColor(R.id.tv_Time, ContextCompat.getColor(mContext, R.color.subjectColor));
            helper.getView(R.id.tv_Date).setVisibility(View.GONE);
            Drawable drawableTop = ContextCompat.getDrawable(mContext, R.mipmap.liveing_icon);
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to the icon's minimum size first; without them the icon would take no space.
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Time)).setCompoundDrawables(null, drawableTop, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.not_live_dot_style);
            helper.getView(R.id.v_Dot).setBackground(drawable);
            // An empty min_time clears tv_Date and tv_Time so a recycled row shows no stale
            // text.
            if (!item.getMin_time().equals("")) {
                String timeDate = item.getMin_time().substring(item.getMin_time().indexOf("-") + 1, item.getMin_time().indexOf(" ")).replace("-", "月");
                // Everything after the first space becomes the hour text, so "YYYY-MM-DD hh:mm"
                // gives "hh:mm".
                String timeHour = item.getMin_time().substring(item.getMin_time().indexOf(" ") + 1);
                helper.setText(R.id.tv_Date, timeDate + "日");
                helper.setText(R.id.tv_Time, timeHour);
            } else {
                helper.setText(R.id.tv_Date, "");
                helper.setText(R.id.tv_Time, "");
            }
            helper.setTextColor(R.id.tv_Time, Color.parseColor("#378EFF"));
            // The live branch hides tv_Date, so this branch makes it visible again and removes the
            // live icon.
            helper.getView(R.id.tv_Date).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_Time)).setCompoundDrawables(null, null, null, null);
        }
        // Only the exact string "0" shows "付费" (paid). Any other value, including an empty one,
        // shows "免费" (free), and a null is_free throws.
        if (item.getIs_free().equals("0")) {
            helper.setText(R.id.tv_Live_Tag, "付费");
        } else {
            helper.setText(R.id.tv_Live_Tag, "免费");
        }
        helper.setText(R.id.tv_Title, item.getLive_name());
        helper.setText(R.id.tv_Teacher_Name, "讲师：" + item.getTeacher_name());
        helper.setText(R.id.tv_Number_Of_People, item.getNumber() + "人已预约");
    }
}
