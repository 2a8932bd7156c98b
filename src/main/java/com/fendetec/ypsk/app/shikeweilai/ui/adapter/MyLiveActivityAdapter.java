/*
 * Fills a booked-live row from a MyLiveBean entry: a Glide image, the classroom name, the start
 * time and a booking count. Taps on tv_Study are reported as child clicks.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.MyLiveBean;

import java.util.List;

public class MyLiveActivityAdapter extends BaseQuickAdapter<MyLiveBean.DataBean.ListBean, BaseViewHolder> {
    public MyLiveActivityAdapter(int layoutResId, @Nullable List<MyLiveBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Study);
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ImageView) helper.getView(R.id.img_Icon)));
        helper.setText(R.id.tv_Name, item.getClassroom_name());
        // min_time is shown exactly as stored, without the day and hour split that the notice list
        // uses.
        helper.setText(R.id.tv_Time, item.getMin_time());
        // The count comes from virtual_buy_count and has "人已预约" (people booked) appended.
        helper.setText(R.id.tv_Number_Of_People, item.getVirtual_buy_count() + "人已预约");
    }
}
