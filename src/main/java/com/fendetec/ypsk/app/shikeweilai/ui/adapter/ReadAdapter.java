/*
 * Lays out a reading-list row with a title, a date, an author line, a cover image, and a small
 * round avatar drawn beside the author name. Every text is set to an empty string and both images
 * are requested with an empty load argument. The row's content therefore never depends on the
 * bound item.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class ReadAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public ReadAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        helper.setText(R.id.tv_Title,"");

        helper.setText(R.id.tv_Date_Time,"");

        helper.setText(R.id.tv_Author,"");

        Glide.with(mContext)
                .load("")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));

        //作者前面的圆形图标
        Glide.with(mContext)
                .load("")
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                .transform(new CenterCrop(), new CircleCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(21), Tools.dip2px(21)) {
                    // Glide decodes the avatar at 21dp square, then applies CenterCrop and
                    // CircleCrop. setCompoundDrawables draws a drawable at its own bounds, so the
                    // bounds are set from its minimum size first; without them the avatar would
                    // not appear. It is placed on the left of tv_Author.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        //第一0是距离左边宽度，第二个0是距离上面的意思
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        TextView tv_Author = helper.getView(R.id.tv_Author);
                        tv_Author.setCompoundDrawables(resource, null, null, null);
                    }

                    // Nothing is undone when Glide clears this load, so any drawable already set
                    // on tv_Author stays in place.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }
}
