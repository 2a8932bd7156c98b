/*
 * Builds a recommended-class card entirely from fixed content: a fixed title and price, three tag
 * chips, and three teacher entries, each with an avatar loaded from a fixed address. The bound
 * item is never read, so every row looks the same. The chips and teacher entries are created in
 * code on every bind, after their containers are cleared.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class Recommend_Adapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public Recommend_Adapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        helper.setText(R.id.tv_Recommend_Class_Title,"2019一级造价工程师土建工程全程护航班");

        //标签
        LinearLayout ll_Tag = helper.getView(R.id.ll_Tag);
        // Clearing first keeps a recycled row at exactly three chips, instead of adding three more
        // on each bind.
        ll_Tag.removeAllViews();
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first chip has no left margin and the next two get 9dp each, which gives two
            // gaps across three chips.
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText("呵呵");
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.tag_style));
            ll_Tag.addView(textView);
        }


        //讲师列表
        LinearLayout ll_Teacher_Head = helper.getView(R.id.ll_Teacher_Head);
        // Cleared for the same reason as the tags, so a recycled row holds exactly three teacher
        // entries.
        ll_Teacher_Head.removeAllViews();
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(mContext);
            // A weight of 1 on each of the three entries splits the container's spare width
            // equally among them.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            textView.setText("呵呵");
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#666666"));
            // setCompoundDrawablePadding takes pixels, not dp, so this gap looks smaller on denser
            // screens.
            textView.setCompoundDrawablePadding(6);

            //讲师头像
            Glide.with(mContext)
                    .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571049995034&di=04acc25dc9509aa83c5e710f4de415cf&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F014e31554b4452000001bf720dfd81.jpg%401280w_1l_2o_100sh.jpg")
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new CircleCrop()))
                    .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                        // The avatar is decoded at 60dp square, center-cropped and cut to a
                        // circle. Its bounds are set from its minimum size because
                        // setCompoundDrawables uses the drawable's own bounds, and it is placed
                        // above the name.
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            //第一0是距离左边宽度，第二个0是距离上面的意思
                            resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                            // textView is captured per loop pass, so each callback updates the
                            // entry it was created for even though the loads finish later.
                            textView.setCompoundDrawables(null, resource, null, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            // Each entry is added at once with text only; its avatar appears when its own load
            // completes.
            ll_Teacher_Head.addView(textView);
        }

        helper.setText(R.id.tv_Price,"¥5580元");

    }
}
