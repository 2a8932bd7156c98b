/*
 * Fills each live row with fixed text and a fixed remote image. Each bind writes a title, rebuilds
 * three identical tag chips in the tag container, and sets a date string and a teacher name. It
 * then asks Glide to load the image asynchronously, scaled and cut to a 60 dp circle, and places
 * it above the teacher name as a top compound drawable. The image therefore appears only after the
 * load completes.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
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

public class LiveAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public LiveAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_Title, "直播标题直播标题直播标题");
        LinearLayout ll_Tag = helper.getView(R.id.ll_Tag);
        // Previous tag views are removed and three tag views are appended on each bind, so a
        // recycled row always shows exactly three.
        ll_Tag.removeAllViews();
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(mContext);
            // Tools.dip2px converts dp to pixels, so each chip gets 15 dp of horizontal and 2 dp
            // of vertical padding, and every chip after the first gets a 9 dp left margin to
            // separate it from the one before.
            textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText("呵呵");
            // The single-argument setTextSize takes scaled pixels, so the tag text follows the
            // user's font scale.
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));

            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            ll_Tag.addView(textView);
        }

        helper.setText(R.id.tv_Date_Time, "9月21日 10：00-12：00");
        final TextView tv_Head = helper.getView(R.id.tv_Head);
        tv_Head.setText("陈明老师");
        Glide.with(mContext)
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571049995034&di=04acc25dc9509aa83c5e710f4de415cf&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F014e31554b4452000001bf720dfd81.jpg%401280w_1l_2o_100sh.jpg")
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables needs bounds already set on the drawable, so the
                        // drawable's minimum width and height are applied first.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tv_Head.setCompoundDrawables(null, resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }
}
