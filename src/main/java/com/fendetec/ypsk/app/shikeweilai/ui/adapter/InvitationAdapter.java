/*
 * Fills each invitation row with the invitee's avatar and nickname, the record's creation time and
 * a label for the invite type. Glide loads the avatar asynchronously with a cross-fade into the
 * row's image view, while convert, which the base adapter calls once for each bound row, sets the
 * text fields directly.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.InvitationBean;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationBean.DataBean.ListBean, BaseViewHolder> {
    public InvitationAdapter(int layoutResId, @Nullable List<InvitationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InvitationBean.DataBean.ListBean item) {
        Glide.with(mContext)
                .load(item.getInviteeUser().getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .centerCrop()
                .into((ImageView) helper.getView(R.id.img_Head));
        helper.setText(R.id.tv_NickName, item.getInviteeUser().getNickname());
        helper.setText(R.id.tv_Date_Time, item.getCreated_at());
        // equals is called on the type value itself, so that value must be non-null; any value
        // other than "0", an empty string included, gets the second label.
        if (item.getInvite_type().equals("0")) {//0注册，其余为购课
            helper.setText(R.id.tv_Type, "注册");
        } else {
            helper.setText(R.id.tv_Type, "购课");
        }
    }
}
