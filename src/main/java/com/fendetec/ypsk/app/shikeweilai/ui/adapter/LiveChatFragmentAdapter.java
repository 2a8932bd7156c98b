/*
 * Shows each chat message as a round avatar beside the sender's nick and the first message value,
 * with the nick and its colon tinted. convert joins the nick and the text with a full-width colon,
 * and setUserNameColor colors everything up to and including the first such colon.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveChatBean;

import java.util.List;

public class LiveChatFragmentAdapter extends BaseQuickAdapter<LiveChatBean, BaseViewHolder> {
    public LiveChatFragmentAdapter(int layoutResId, @Nullable List<LiveChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveChatBean item) {
        Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CircleCrop(), new CenterCrop()))
                .into((ImageView) helper.getView(R.id.img_Head));
        // Only the first entry of the values list is shown; an empty list throws
        // IndexOutOfBoundsException here.
        helper.setText(R.id.tv_Chat_Content, setUserNameColor(item.getUser().getNick() + "：" + item.getValues().get(0)));
    }

    public SpannableString setUserNameColor(String msg) {
        SpannableString spannableString = new SpannableString(msg);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2B4A65"));
        // The span ends just after the first full-width colon: for "Li：hi" it covers "Li：". If the
        // nick itself contains a full-width colon, only the text up to that colon is colored.
        spannableString.setSpan(colorSpan, 0, msg.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
