/*
 * Shows an audition course row with its title, the first teacher's name, and that teacher's image
 * as the name view's left drawable, loaded by Glide. The entrance button is registered as a child
 * click. The current Glide target is stored in the view's tag, so when a row is rebound it cancels
 * the load started for its earlier item.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class PublicClassAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX, BaseViewHolder> {
    public PublicClassAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX item) {
        helper.addOnClickListener(R.id.tv_Entrance);
        helper.setText(R.id.tv_Title, item.getName());
        // Reads teacher index 0 here and at the image load below, so an empty teacher list throws
        // IndexOutOfBoundsException.
        helper.setText(R.id.tv_Head, item.getTeacher().get(0).getName());

        TextView head = helper.getView(R.id.tv_Head);
        Object previous = head.getTag(R.id.tv_Head);
        // Clearing the earlier target stops a slow load for the old item from setting its image on
        // this rebound row.
        if (previous instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        // Removes the old image so the row shows none until the new load completes.
        head.setCompoundDrawables(null, null, null, null);
        // Requests the image at 60dp by 60dp, fitted inside that box.
        CustomTarget<Drawable> target = Glide.with(mContext).load(item.getTeacher().get(0).getImg()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new FitCenter())).into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // setCompoundDrawables draws a drawable only within its bounds, so they are set
                // here to the drawable's minimum width and height first.
                resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                ((TextView)helper.getView(R.id.tv_Head)).setCompoundDrawables(resource, null, null, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                ((TextView)helper.getView(R.id.tv_Head)).setCompoundDrawables(null, null, null, null);
            }
        });
        // Keyed by the view's own id, so the next bind of this view can find and clear this
        // target.
        head.setTag(R.id.tv_Head, target);
    }
}
