/*
 * Lists live sessions with their index, name, teacher, a shortened time range and a status badge.
 * The status comes from comparing the item's current time with its start and end times through
 * Tools.DateToTimesTamp. The chosen label is also stored on the item with setLiveStatus, so the
 * item's status follows the last bind.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveDetailBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class OutLineAdapter extends BaseQuickAdapter<LiveDetailBean.DataBean.LiveBean, BaseViewHolder> {
    public OutLineAdapter(int layoutResId, @Nullable List<LiveDetailBean.DataBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailBean.DataBean.LiveBean item) {
        helper.setText(R.id.tv_Index, item.getTeach_num());
        helper.setText(R.id.tv_Name, item.getLive_name());
        helper.setText(R.id.tv_Teacher, item.getTeacher_name());
        // Drops everything up to and including the first hyphen, then turns the remaining hyphens
        // into 月 and spaces into 日, so "YYYY-MM-DD hh:mm" becomes "MM月DD日hh:mm".
        String startTime = item.getStart_time().substring(item.getStart_time().indexOf("-") + 1).replace("-", "月").replace(" ", "日");
        String endTime = item.getEnd_time().substring(item.getEnd_time().indexOf("-") + 1).replace("-", "月").replace(" ", "日");
        helper.setText(R.id.tv_Time, startTime + "—" + endTime);


        // Before the start time the badge says 未开始, after the end time it depends on is_playback,
        // and in every other case, including a time exactly equal to the start or the end, it says
        // 直播中.
        if (Tools.DateToTimesTamp(item.getCurrent_time()) < Tools.DateToTimesTamp(item.getStart_time())) {
            item.setLiveStatus("未开始");
            helper.setText(R.id.tv_Status, "未开始");
            helper.setTextColor(R.id.tv_Status, ContextCompat.getColor(mContext, R.color.subjectColor));
            Drawable d = ContextCompat.getDrawable(mContext, R.drawable.subscribe_style);
            helper.getView(R.id.tv_Status).setBackground(d);
        } else if (Tools.DateToTimesTamp(item.getCurrent_time()) > Tools.DateToTimesTamp(item.getEnd_time())) {
            // Only the exact string "0" gives 已结束; any other value gives 有回放, with the same color
            // and background.
            if (item.getIs_playback().equals("0")) {
                item.setLiveStatus("已结束");
                helper.setText(R.id.tv_Status, "已结束");
                helper.setTextColor(R.id.tv_Status, Color.parseColor("#378EFF"));
                Drawable d = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
                helper.getView(R.id.tv_Status).setBackground(d);
            } else {
                item.setLiveStatus("有回放");
                helper.setText(R.id.tv_Status, "有回放");
                helper.setTextColor(R.id.tv_Status, Color.parseColor("#378EFF"));
                Drawable d = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
                helper.getView(R.id.tv_Status).setBackground(d);
            }
        } else {
            item.setLiveStatus("直播中");
            helper.setText(R.id.tv_Status, "直播中");
            helper.setTextColor(R.id.tv_Status, ContextCompat.getColor(mContext, R.color.subjectColor));
            Drawable d = ContextCompat.getDrawable(mContext, R.drawable.subscribe_style);
            helper.getView(R.id.tv_Status).setBackground(d);
        }
    }
}
