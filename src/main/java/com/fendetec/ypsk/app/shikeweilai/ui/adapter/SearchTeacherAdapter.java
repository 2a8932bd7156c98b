/*
 * Binds one teacher search result: name and description text, plus a circular head image drawn as
 * the top compound drawable of the name TextView. The Glide target for each load is stored as a
 * view tag on that TextView, so the next bind of the same holder can clear the earlier load before
 * starting its own. The failure and clear callbacks set either the default head or no image.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class SearchTeacherAdapter extends BaseQuickAdapter<SearchTeacherBean.DataBean.TeacherListBean.ListBean, BaseViewHolder> {
    public SearchTeacherAdapter(int layoutResId, @Nullable List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchTeacherBean.DataBean.TeacherListBean.ListBean item) {
        helper.setText(R.id.tv_Head, item.getName());
        // The description fills the intro line as received.
        helper.setText(R.id.tv_Intro, item.getDesc());
        TextView head = helper.getView(R.id.tv_Head);
        // The tag key R.id.tv_Head holds the last CustomTarget returned by into(), so it belongs
        // to this view and survives holder reuse.
        Object previous = head.getTag(R.id.tv_Head);
        if (previous instanceof CustomTarget) {
            // Clearing the old target cancels its request before the holder's view is given a new
            // teacher; Glide can then call its onLoadCleared, which empties the compound
            // drawables.
            Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        // Storing the new target must come after the clear above, since setTag overwrites the
        // previous one under the same key.
        head.setTag(R.id.tv_Head, Glide.with(mContext).load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Bounds must be set or the compound drawable is not drawn. The view is
                        // looked up again through the holder at delivery time; an earlier load
                        // for a recycled holder is cleared before the next one starts.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        ((TextView) (helper.getView(R.id.tv_Head))).setCompoundDrawables(null, resource, null, null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load shows the bundled default head, with bounds set for the
                        // same reason as the loaded image.
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((TextView) (helper.getView(R.id.tv_Head))).setCompoundDrawables(null, drawable, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        ((TextView) (helper.getView(R.id.tv_Head))).setCompoundDrawables(null, null, null, null);
                    }
                }));
    }
}
