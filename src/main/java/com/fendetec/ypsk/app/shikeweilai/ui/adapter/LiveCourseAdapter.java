/*
 * Fills each live-course row with a cover image, a name, a reformatted time range, the booking
 * count, and a fixed booking label on the study button. Taps on that button are routed to the
 * adapter's item-child click listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;

import java.util.List;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {


    public LiveCourseAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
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
        // The time range is shown only when both ends are non-empty; otherwise the time text is
        // cleared.
        if (!item.getMin_time().equals("") && !item.getMax_time().equals("")) {
            // Everything up to the first hyphen is dropped, the remaining hyphens become 月 and the
            // spaces become 日. Example: "Y-MM-DD hh:mm" becomes "MM月DD日hh:mm". Both ends are
            // treated the same way and joined by a dash.
            String startTime = item.getMin_time().substring(item.getMin_time().indexOf("-") + 1).replace("-", "月").replace(" ", "日");
            String endTime = item.getMax_time().substring(item.getMax_time().indexOf("-") + 1).replace("-", "月").replace(" ", "日");
            helper.setText(R.id.tv_Time, startTime + "—" + endTime);
        } else {
            helper.setText(R.id.tv_Time, "");
        }
        helper.setText(R.id.tv_Number_Of_People, item.getNumber() + "人已预约");
        // The button text is set on every bind and overrides any text the layout declares.
        helper.setText(R.id.tv_Study, "立即预约");
    }
}
