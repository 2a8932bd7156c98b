/*
 * Binds evaluation rows from an untyped Object list: each row's head image view gets a
 * cross-faded, circle-cropped Glide load, and the name, time and evaluation text views are set.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;

import java.util.List;

public class TeacherIntroduceEvaluateAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public TeacherIntroduceEvaluateAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // The load targets the row's own ImageView, so Glide replaces any request still running on
        // a recycled row.
        Glide.with(mContext)
                .load("")
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.tv_Head));

        helper.setText(R.id.tv_Name, "");
        helper.setText(R.id.tv_Time, "");
        helper.setText(R.id.tv_Evaluate, "");

        RatingBar rating_star = helper.getView(R.id.rb_Star);
        //TODO 赋值 星星等级
    }
}
