/*
 * Shows category rows, each with a remote icon loaded by Glide and a name.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public class TypeListAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {
    public TypeListAdapter(int layoutResId, @Nullable List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeListBean.DataBean item) {
        // Glide ties the request to mContext's lifecycle and cross-fades the image in; because
        // views are recycled, loading into the same view again replaces its earlier request.
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name, item.getName());
    }
}
