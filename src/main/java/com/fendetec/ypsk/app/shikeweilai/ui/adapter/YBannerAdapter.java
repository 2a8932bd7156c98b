/*
 * Feeds a looping banner: the item count is reported as near endless, and each position is folded
 * back onto the list with a modulo. Each bind loads the image with Glide, fitted and rounded,
 * falling back to a default picture on error. It also sets a click handler that opens YWebActivity
 * with the banner's content and name when the content is non-empty. The constructor stores the
 * caller's list itself, so later changes the caller makes to it show through here.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.List;

public class YBannerAdapter extends RecyclerView.Adapter<YBannerAdapter.BannerHolder> {
    private Context mContext;
    private List<AdvertiseBean.DataBean.ListBean> listBeans;

    public YBannerAdapter(Context context, List<AdvertiseBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.listBeans = list;
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(mContext).inflate(R.layout.y_banner_item, null));
    }

    @Override
    public void onBindViewHolder(final BannerHolder holder, int position) {
        //填充item布局
        Glide.with(mContext).load(listBeans.get(holder.getLayoutPosition() % listBeans.size()).getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.y_ic_banner_default)
                .apply(new RequestOptions().transform(new FitCenter(),
                        new RoundedCorners(5))).into(holder.bannerItem);
        // The position is read again when tapped, so the index matches the holder's current place
        // rather than the one at bind time.
        holder.bannerItem.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Banners with null or empty content do nothing when tapped.
                if (listBeans.get(holder.getLayoutPosition() % listBeans.size()).getContent() != null
                        && !listBeans.get(holder.getLayoutPosition() % listBeans.size()).getContent().equals("")) {
                    Intent intent = new Intent(mContext, YWebActivity.class);
                    // The extras carry a fixed tag plus this banner's content and name under the
                    // keys tag, content and title.
                    intent.putExtra("tag", "广告");
                    intent.putExtra("content", listBeans.get(holder.getLayoutPosition() % listBeans.size()).getContent());
                    intent.putExtra("title", listBeans.get(holder.getLayoutPosition() % listBeans.size()).getName());
                    mContext.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // This reports a practically endless count, so the banner can keep scrolling forward
        // however short the list is, as long as it is not empty.
        return listBeans.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        private ImageView bannerItem;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerItem = itemView.findViewById(R.id.img_Banner);
        }
    }

}
