/*
 * Shows each picture path or URL as an image loaded with Glide, and registers the delete icon as a
 * child click so the host's child-click listener gets the row position.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;

import java.util.List;

public class OpinionPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OpinionPictureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.img_Delete);
        Glide.with(mContext).load(item).into((ImageView)helper.getView(R.id.img_Opinion));
    }
}
