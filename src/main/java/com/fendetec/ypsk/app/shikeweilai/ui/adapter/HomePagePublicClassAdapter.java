/*
 * Binds each trial-video item as a card that shows its name and an image loaded by Glide from the
 * item's img value. The image fades in and is center-cropped into img_Class_Icon.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.TrialVideoBean;

import java.util.List;

public class HomePagePublicClassAdapter extends BaseQuickAdapter<TrialVideoBean.DataBean.ListBean, BaseViewHolder> {


    public HomePagePublicClassAdapter(int layoutResId, @Nullable List<TrialVideoBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrialVideoBean.DataBean.ListBean item) {

        // Glide ties the request to mContext, and a later into() on a recycled ImageView replaces
        // the earlier request for that view.
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into((ImageView) helper.getView(R.id.img_Class_Icon));
        helper.setText(R.id.tv_Class_Name,item.getName());
    }
}
