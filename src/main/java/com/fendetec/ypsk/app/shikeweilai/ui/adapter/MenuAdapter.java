/*
 * Binds a menu row without reading its item. The name text is set blank. Glide then loads an
 * image, crops it and delivers it to a fixed-size custom target. The target places the image above
 * the text in tv_Menu_Name, so the image and the label share one TextView.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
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

public class MenuAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public MenuAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_Menu_Name,"");
        // CircleCrop and CenterCrop are passed together and run in the order given. The
        // CustomTarget asks Glide for a 60dp square, converted to pixels by Tools.dip2px.
        Glide.with(mContext)
                .load("")
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                .transform(new CircleCrop(),new CenterCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60f),Tools.dip2px(60f)) {
                      @Override
                      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                          // The bounds must be set before setCompoundDrawables, which draws at the
                          // current bounds and does not measure the drawable itself.
                          resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                          ((TextView) (helper.getView(R.id.tv_Menu_Name))).setCompoundDrawables(null, resource, null, null);
                      }

                      // Nothing is removed when Glide clears this load, so tv_Menu_Name keeps
                      // whatever drawable it was last given.
                      @Override
                      public void onLoadCleared(@Nullable Drawable placeholder) {

                      }
                  });
    }
}
