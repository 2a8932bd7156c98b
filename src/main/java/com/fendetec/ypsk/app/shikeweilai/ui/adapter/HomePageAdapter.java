/*
 * Home screen adapter that picks one of six layouts from each HomePageBean's item type, 0 to 5.
 * Type 0 builds four indicator dots and an auto-playing horizontal banner pager; its scroll
 * listener recolors the dots and shrinks cards away from the center. Type 4 sets up a looping
 * pager with the same shrinking effect, types 3 and 5 attach new nested lists, and type 2 loads
 * one rounded image. Type 1 has no binding code. Pager listeners are added once per view, guarded
 * by a tag stored under the pager's own id, because a rebind reuses the same view.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.HomePageBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.AutoRecyclerViewPager;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends BaseMultiItemQuickAdapter<HomePageBean, BaseViewHolder> {
    public HomePageAdapter(List<HomePageBean> data) {
        super(data);
        // The item type each HomePageBean reports selects its layout here; a type with no entry
        // has no registered layout.
        addItemType(0, R.layout.home_page_banner);
        addItemType(1,R.layout.menu_list);
        addItemType(2, R.layout.single_banner);
        addItemType(3, R.layout.teacher_live);
        addItemType(4, R.layout.home_page_public_class);
        addItemType(5, R.layout.recommended);


    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean item) {
        // Type 1 has no case, so its menu layout is shown as inflated.
        switch (helper.getItemViewType()) {
            case 0:
                // Old indicator dots are cleared on every bind before the new ones are added.
                LinearLayout ll_Dot = (LinearLayout) helper.getView(R.id.ll_Dot);
                ll_Dot.removeAllViews();
                // Four placeholder entries fix the dot count at four, whatever the banner holds.
                List list = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    list.add("");
                }
                for (int j = 0; j < list.size(); j++) {
                    // Each dot is a 6dp square with a 3dp left margin; only the first starts
                    // selected.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Tools.dip2px(6), Tools.dip2px(6));
                    View dot = new View(mContext);
                    layoutParams.setMargins(Tools.dip2px(3),0,0,0);
                    dot.setLayoutParams(layoutParams);
                    if (j == 0) {
                        dot.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_dot_style));
                    } else {
                        dot.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_dot_style));
                    }


                    ll_Dot.addView(dot);
                }


                final AutoRecyclerViewPager imgBanner = (AutoRecyclerViewPager) helper.getView(R.id.rv_Banner);

                imgBanner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                // Paging is tuned with the same trigger offset and fling factor as the class pager
                // of type 4.
                imgBanner.setTriggerOffset(0.15f);
                imgBanner.setFlingFactor(0.25f);
                imgBanner.setHasFixedSize(true);
                imgBanner.setHasFixedSize(true);
                imgBanner.setAutoPlaying(true);


                // The tag marks that listeners are already attached, so rebinding the same view
                // does not stack duplicate scroll and layout listeners.
                if (imgBanner.getTag(R.id.rv_Banner) == null) {
                imgBanner.setTag(R.id.rv_Banner, Boolean.TRUE);
                imgBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            // Read only once scrolling stops; a position of 4 or more matches no
                            // dot, so all four stay white.
                            int currentPosition = imgBanner.getCurrentPosition();





                            // Recolors every dot so that only the one at currentPosition is
                            // selected.
                            for (int i =0;i<ll_Dot.getChildCount();i++){

                                if(i==currentPosition)
                                {
                                    ll_Dot.getChildAt(i).setBackground(ContextCompat.getDrawable(mContext,R.drawable.select_dot_style));
                                }
                                else
                                {
                                    ll_Dot.getChildAt(i).setBackground(ContextCompat.getDrawable(mContext,R.drawable.white_dot_style));
                                }
                            }


                            }


                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int i, int i1) {
                        super.onScrolled(recyclerView, i, i1);
                        int childCount = imgBanner.getChildCount();
                        // The centered card's width comes from the first child, and the padding is
                        // the gap on each side of a centered card.
                        int width = imgBanner.getChildAt(0).getWidth();
                        // For example, a 1000px pager with 800px cards gives a padding of 100.
                        int padding = (imgBanner.getWidth() - width) / 2;
                        for (int j = 0; j < childCount; j++) {
                            View v = recyclerView.getChildAt(j);
                            //此处效果跟随图片滚动，我们可以强制修改item的比例, 越是靠近中间，越是大
                            float rate = 0;
                            // Cards at or left of the centered slot shrink as they move left: left
                            // 100 gives rate 0 and scale 1, and left -700 gives rate 1 and scale
                            // 0.9; anything further left stays at 0.9.
                            if (v.getLeft() <= padding) {
                                if (v.getLeft() >= padding - v.getWidth()) {
                                    rate = (padding - v.getLeft()) * 1f / v.getWidth();
                                } else {
                                    rate = 1;
                                }
                                v.setScaleY(1 - rate * 0.1f);
                            } else {
                                // Cards to the right grow as they near the center: left 900 gives
                                // rate 0 and scale 0.9, left 500 gives rate 0.5 and scale 0.95,
                                // and left 101 gives almost 1. Past the right slot the rate stays
                                // 0 and the scale stays 0.9.
                                if (v.getLeft() <= recyclerView.getWidth() - padding) {
                                    rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                                }

                                v.setScaleY(0.9f + rate * 0.1f);
                            }
                        }

                    }
                });

                // A layout pass does not call onScrolled, so neighbours are shrunk here. With
                // fewer than three children the first card is centered and child 1 is its only
                // neighbour; otherwise children 0 and 2 flank the centered child 1.
                imgBanner.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        //第一个itemview不居中， 需要强制执行一次
                        if (imgBanner.getChildCount() < 3) {
                            if (imgBanner.getChildAt(1) != null) {
                                imgBanner.getChildAt(1).setScaleY(0.9f);
                            }
                        } else {
                            if (imgBanner.getChildAt(0) != null) {
                                imgBanner.getChildAt(0).setScaleY(0.9f);
                            }
                            if (imgBanner.getChildAt(2) != null) {
                                imgBanner.getChildAt(2).setScaleY(0.9f);
                            }
                        }
                    }
                });
                }
                break;
            case 2:
                ImageView img_Single_Banner = (ImageView) helper.getView(R.id.img_Single_Banner);
                // Center-crops first and then rounds with a 9px radius, so the corners are cut
                // from the cropped image, which then fades in.
                Glide.with(mContext)
                        .load("")
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(9)))
                        .into(img_Single_Banner);
                break;
            case 3:
                // Registers the More button so its taps reach the adapter's child click listener.
                helper.addOnClickListener(R.id.tv_More_Live);
                RecyclerView recyclerView  = (RecyclerView) helper.getView(R.id.rv_Live);
                // A new adapter with null data, so it starts with no rows, is set on every bind of
                // this row.
                LiveNoticeAdapter liveNoticeAdapter = new LiveNoticeAdapter(R.layout.live_notice_item,null);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(liveNoticeAdapter);

                break;
            case 4:
                helper.addOnClickListener(R.id.tv_More_Class);
                final LoopRecyclerViewPager rv_Class = (LoopRecyclerViewPager) helper.getView(R.id.rv_Class);
                rv_Class.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
                rv_Class.setTriggerOffset(0.15f);
                rv_Class.setFlingFactor(0.25f);
                rv_Class.setHasFixedSize(true);
                // The adapter is rebuilt on every bind, while the listeners below are guarded and
                // attached only once.
                HomePagePublicClassAdapter homePagePublicClassAdapter = new HomePagePublicClassAdapter(R.layout.home_page_public_class_item,null);
                rv_Class.setAdapter(homePagePublicClassAdapter);
                // Same once-only guard as the banner, keyed by this pager's own id.
                if (rv_Class.getTag(R.id.rv_Class) == null) {
                rv_Class.setTag(R.id.rv_Class, Boolean.TRUE);
                rv_Class.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int i, int i1) {
                        super.onScrolled(recyclerView, i, i1);
                        int childCount = rv_Class.getChildCount();
                        // Same scaling rule as the banner: with a 1000px pager and 800px cards,
                        // the centered card stays at scale 1 and each side card drops to 0.9.
                        int width = rv_Class.getChildAt(0).getWidth();
                        int padding = (rv_Class.getWidth() - width) / 2;
                        for (int j = 0; j < childCount; j++) {
                            View v = recyclerView.getChildAt(j);
                            //此处效果跟随图片滚动，我们可以强制修改item的比例,越是靠近中间，越是大
                            float rate = 0;
                            if (v.getLeft() <= padding) {
                                if (v.getLeft() >= padding - v.getWidth()) {
                                    rate = (padding - v.getLeft()) * 1f / v.getWidth();
                                } else {
                                    rate = 1;
                                }
                                v.setScaleY(1 - rate * 0.1f);

                            } else {
                                if (v.getLeft() <= recyclerView.getWidth() - padding) {
                                    rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                                }

                                v.setScaleY(0.9f + rate * 0.1f);

                            }
                        }



                    }
                });

                // Same first-layout shrink as the banner: child 1 when fewer than three children
                // are shown, otherwise children 0 and 2.
                rv_Class.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        //第一个itemview不居中， 需要强制执行一次
                        if (rv_Class.getChildCount() < 3) {
                            if (rv_Class.getChildAt(1) != null) {
                                rv_Class.getChildAt(1).setScaleY(0.9f);
                            }
                        } else {
                            if (rv_Class.getChildAt(0) != null) {
                                rv_Class.getChildAt(0).setScaleY(0.9f);
                            }
                            if (rv_Class.getChildAt(2) != null) {
                                rv_Class.getChildAt(2).setScaleY(0.9f);
                            }
                        }
                    }
                });
                }
                break;
            case 5:
                helper.addOnClickListener(R.id.tv_More_Recommended_Class);
                RecyclerView recommendedRecyclerView  = (RecyclerView) helper.getView(R.id.rv_Recommended);
                // A new, empty adapter is attached on each bind, like the live list in type 3.
                Recommend_Adapter recommend_adapter = new Recommend_Adapter(R.layout.recommended_item,null);
                recommendedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recommendedRecyclerView.setAdapter(recommend_adapter);
                break;

        }
    }
}
