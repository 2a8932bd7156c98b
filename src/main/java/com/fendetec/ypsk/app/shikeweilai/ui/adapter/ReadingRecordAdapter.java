/*
 * Binds a reading-history row with a name, a time and an icon, all filled from empty values rather
 * than from the item. It registers ll_Delete so that taps on it reach the adapter's child-click
 * listener instead of the row's item-click listener.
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

public class ReadingRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public ReadingRecordAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.addOnClickListener(R.id.ll_Delete);

        helper.setText(R.id.tv_Name,"");

        helper.setText(R.id.tv_Time,"");

        Glide.with(mContext)
                .load("")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));
    }
}
