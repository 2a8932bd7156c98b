/*
 * Binds one article search result into a recycled row: a rounded thumbnail loaded by Glide, the
 * article name and its creation time shown as received.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;

import java.util.List;

public class SearchNewAdapter extends BaseQuickAdapter<SearchArticleListBean.DataBean.ArticleListBean.ListBean, BaseViewHolder> {
    public SearchNewAdapter(int layoutResId, @Nullable List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchArticleListBean.DataBean.ArticleListBean.ListBean item) {
        // Glide targets the row's ImageView, so a reused holder's earlier request is replaced by
        // this one.
        Glide.with(mContext).load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Name, item.getName());
        // The creation time string is displayed unchanged.
        helper.setText(R.id.tv_Time, item.getCreated_at());
    }
}
