/*
 * Binds one question-bank category to each row, putting its name in the title and loading its
 * image URL into the icon through Glide with a cross-fade.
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

public class QuestionBankTypeAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {

    public QuestionBankTypeAdapter(int layoutResId, @Nullable List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeListBean.DataBean item) {

        helper.setText(R.id.tv_Title,item.getName());

        // Glide.with(mContext) ties the request to the lifecycle of the adapter's context.
        // into(ImageView) replaces any earlier request on the same recycled ImageView, so an image
        // from a previous item does not land in this row.
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));
    }
}
