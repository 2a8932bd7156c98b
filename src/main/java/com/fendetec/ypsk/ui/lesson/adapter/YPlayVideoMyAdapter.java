/*
 * Shows a chapter's videos as rows with a title and a play label that gives the studied time or
 * "未学习" when there is none. A divider line is hidden on the last row only. setBuyStatus stores a
 * purchase status for the caller.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class YPlayVideoMyAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {
    private int buyStatus;

    public YPlayVideoMyAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        // The play label is a child-click view, so taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_Play);
        TextView tv_Play = helper.getView(R.id.tv_Play);
        String duration = item.getDuration();
        // The duration is parsed as a double and cut to whole seconds before formatting, so "12.9"
        // becomes 12; a non-numeric value throws NumberFormatException.
        if (duration != null && !TextUtils.isEmpty(duration)) {
            double intaa = Double.parseDouble(duration);
            String times = Tools.secToTime(new Double(intaa).intValue());
            // Tools.secToTime returning "0" is treated the same as a missing duration.
            if (times.equals("0")) {
                tv_Play.setText("未学习");
            } else {
                tv_Play.setText(times);
            }
        } else {
            tv_Play.setText("未学习");
        }
        // 超过于最后一个，则不显示下面的线
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            helper.setVisible(R.id.v_Line, false);
        } else {
            helper.setVisible(R.id.v_Line, true);
        }
        String title = item.getName();
        helper.setText(R.id.tv_Title, title);
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }
}
