/*
 * Binds a row without reading its item. It registers a child click on cb_Select, starts a Glide
 * load into img_Icon, and blanks the title, teacher and date texts.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;

import java.util.List;

public class MyConcernPlanAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    public MyConcernPlanAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Taps on cb_Select go to the adapter's item-child click listener, not to a per-row
        // handler.
        helper.addOnClickListener(R.id.cb_Select);
        Glide.with(mContext)
                .load("")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ImageView) helper.getView(R.id.img_Icon)));
        helper.setText(R.id.tv_Title,"");
        helper.setText(R.id.tv_Teacher,"");
        helper.setText(R.id.tv_Date,"");
    }
}
