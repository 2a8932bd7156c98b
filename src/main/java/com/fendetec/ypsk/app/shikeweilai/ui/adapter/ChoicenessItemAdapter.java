/*
 * Fills one article card inside a featured group. It shows the short name when present, falls back
 * to the full name, shows the view count or "0", and loads the image centre-cropped with 5px
 * rounded corners. It hides the divider and shows the s_Place view depending on how many articles
 * the group has.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;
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
import com.fendetec.ypsk.app.shikeweilai.bean.ChoicenessNewBean;

import java.util.List;

/**
 * 首页精选Item的adapter
 */
public class ChoicenessItemAdapter extends BaseQuickAdapter<ChoicenessNewBean.ChoicenessNewsBean, BaseViewHolder> {


    public ChoicenessItemAdapter(int layoutResId, @Nullable List<ChoicenessNewBean.ChoicenessNewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoicenessNewBean.ChoicenessNewsBean item) {

        // With exactly two articles only the second row (position 1) hides the divider and shows
        // s_Place; with any other count every row does.
        if (getData().size() == 2) {
            if (helper.getLayoutPosition() == 1) {
                helper.getView(R.id.v_Line).setVisibility(View.GONE);
                helper.setVisible(R.id.s_Place, true);
            }
        } else {
            helper.getView(R.id.v_Line).setVisibility(View.GONE);
            helper.setVisible(R.id.s_Place, true);
        }


        // Falls back to the full name when the short name is null or empty.
        if (item.getShort_name() != null && !item.getShort_name().equals("")) {
            helper.setText(R.id.tv_Title, item.getShort_name());
        } else {
            helper.setText(R.id.tv_Title, item.getName());
        }


        // A null view count shows as "0".
        if (item.getView_count() != null) {
            helper.setText(R.id.tv_Browse_Number, item.getView_count());
        } else {
            helper.setText(R.id.tv_Browse_Number, "0");
        }
        //圆角边框 和 自适应
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.mipmap.default_new_icon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.img_Icon));
    }
}
