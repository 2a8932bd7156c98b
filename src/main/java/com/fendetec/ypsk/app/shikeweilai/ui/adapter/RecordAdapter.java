/*
 * Binds a learning-record card with its image and name, and sets the card's right margin according
 * to the list size.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<LearningRecordBean.DataBean.ListBean, BaseViewHolder> {


    public RecordAdapter(int layoutResId, @Nullable List<LearningRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningRecordBean.DataBean.ListBean item) {
        // Every pass with i above zero makes the same change. When the list holds two or more
        // items, this row's ll_Record gets a 9dp right margin, with width and height copied from
        // its current params. With one item the loop never reaches i=1, and the params stay as
        // inflated.
        for (int i = 0; i < getData().size(); i++) {
            if (i!=0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(helper.getView(R.id.ll_Record).getLayoutParams());
                layoutParams.setMargins(0,0, Tools.dip2px(9),0);
                helper.getView(R.id.ll_Record).setLayoutParams(layoutParams);
            }
        }


        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Title,item.getName());
    }
}
