/*
 * Binds each ranked teacher as a name label with the teacher's photo drawn above it and a
 * description line. Glide loads the photo into a 60dp CustomTarget, crops it to a circle, and
 * places it as the label's top compound drawable; if the load fails, a default head image is
 * shown. Each target is stored as a tag on the label, so the next bind of a recycled row can
 * cancel it before starting its own load.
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
import com.fendetec.ypsk.app.shikeweilai.bean.RankingTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<RankingTeacherBean.DataBean.ListBean, BaseViewHolder> {

    public TeacherAdapter(int layoutResId, @Nullable List<RankingTeacherBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingTeacherBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Head, item.getName());
        helper.setText(R.id.tv_Intro, item.getDesc());

        // A recycled row may still have an earlier load in flight; it is cleared before the new one.
        TextView head = helper.getView(R.id.tv_Head);
        // The tag is keyed by the label's own id, so it holds only the target stored by the last
        // bind of this view.
        Object previous = head.getTag(R.id.tv_Head);
        if (previous instanceof CustomTarget) {
            // onLoadCleared below leaves the drawable in place, so the old photo is removed here
            // before the old request is cleared.
            head.setCompoundDrawables(null, null, null, null);
            Glide.with(mContext).clear((CustomTarget<?>) previous);
        }

        // CenterCrop runs before CircleCrop, so a wide image is first squared from its middle and
        // then masked to a circle.
        CustomTarget<Drawable> target = Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                        // setCompoundDrawables draws with the drawable's bounds, so they are set
                        // to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_Head)).setCompoundDrawables(null,
                                drawable, null, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_Head)).setCompoundDrawables(null,
                                resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // Saved so the following bind of this view finds and clears this request.
        head.setTag(R.id.tv_Head, target);
    }
}
