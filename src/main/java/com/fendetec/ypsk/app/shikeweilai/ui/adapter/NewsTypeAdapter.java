/*
 * Binds one news entry per row: a thumbnail loaded with Glide, plus the item's name and its
 * creation time as the data gives them.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsListBean;

import java.util.List;

public class NewsTypeAdapter extends BaseQuickAdapter<NewsListBean.DataBean.ListBean,BaseViewHolder>{


    public NewsTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        // Shows the placeholder until the image loads, then cross-fades it in. The image is
        // cropped to the view first and its corners rounded with a 5 px radius afterwards, so the
        // rounding applies to the cropped image.
        Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.default_new_icon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name,item.getName());
        helper.setText(R.id.tv_Time,item.getCreated_at());
    }

}
