/*
 * Binds teacher rows. Each row shows the name and title, a follow button styled by the subscribe
 * flag, a collapsible description and an avatar loaded with Glide. The description's expand state
 * is kept per layout position in mPositionsAndStates. The expand and shrink callbacks write it,
 * and every bind reads it back, so a recycled view shows the state its current position last had.
 * The avatar's Glide target is stored as a tag on the image view, which lets a recycled view
 * cancel its earlier load before starting a new one.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class YCourseTeacherAdapter extends BaseQuickAdapter<CourseTeacherBean.DataBean, BaseViewHolder> {

    /**
     * Maps a layout position to an ExpandableTextView expand state. A position never written
     * returns null and is bound as state 0. Because the keys are positions, inserting or removing
     * rows does not move the stored states along with their rows.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Pixel width of the description view, captured once after layout; 0 means not measured yet.
     */
    private int etvWidth;

    public YCourseTeacherAdapter(int layoutResId, @Nullable List<CourseTeacherBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CourseTeacherBean.DataBean item) {

        helper.addOnClickListener(R.id.img_Head);
        helper.addOnClickListener(R.id.tv_Subscribe);

        int position = helper.getLayoutPosition();
        // Read before the view is re-tagged, so it reflects this position's last expand or shrink.
        Integer state = mPositionsAndStates.get(position);

        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_Academic_Title, item.getSocial_title());

        // Subscribed rows show an unfollow label in grey on a grey background; others show a
        // follow label in the subject colour.
        if (item.isSubscibe()) {
            helper.setText(R.id.tv_Subscribe, "取消关注");
            helper.setTextColor(R.id.tv_Subscribe, Color.parseColor("#666666"));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
            helper.getView(R.id.tv_Subscribe).setBackground(drawable);
        } else {
            helper.setText(R.id.tv_Subscribe, "+关注");
            helper.setTextColor(R.id.tv_Subscribe, ContextCompat.getColor(mContext, R.color.subjectColor));

            Drawable drawable2 = ContextCompat.getDrawable(mContext, R.drawable.subscribe_style);
            helper.getView(R.id.tv_Subscribe).setBackground(drawable2);
        }

        final ExpandableTextView etv_More = (ExpandableTextView) helper.getView(R.id.etv_More);
        // The position tag lets the shared expand listener find which row a callback belongs to,
        // even after the view has been recycled.
        etv_More.setTag(position);
        etv_More.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                Object object = view.getTag();
                if (null != object && object instanceof Integer) {
                    // Saves the new state under the position tagged at the latest bind, so the
                    // state follows the row and not the recycled view.
                    mPositionsAndStates.put((Integer) object, view.getExpandState());
                }
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                Object object = view.getTag();
                if (null != object && object instanceof Integer) {
                    mPositionsAndStates.put((Integer) object, view.getExpandState());
                }
            }
        });
        // getWidth is 0 until the view is laid out, so the width is read in a posted runnable.
        // Binds that happen before that runnable runs still pass 0 as the width.
        if (0 == etvWidth) {
            etv_More.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = etv_More.getWidth();
                }
            });
        }

        // Positions with no stored state are bound with state 0.
        etv_More.updateForRecyclerView(item.getDesc(), etvWidth, null != state ? state : 0);

        View imgHead = helper.getView(R.id.img_Head);
        // The view id is used as the tag key so this tag does not collide with a plain setTag on
        // the same view.
        Object oldTarget = imgHead.getTag(R.id.img_Head);
        // Clearing the previous target stops an earlier request from delivering another teacher's
        // avatar into this recycled row.
        if (oldTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) oldTarget);
        }
        // The returned target is stored so the next bind of this view can clear it.
        imgHead.setTag(R.id.img_Head, Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.mipmap.default_teacher_head)//占位图
                .transition(DrawableTransitionOptions.withCrossFade())//交叉淡入替换
                .apply(new RequestOptions().transform(new FitCenter()))//居中缩放
                .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Sets the bounds of the drawable's current frame to its minimum size
                        // before the drawable is handed to the image view.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        helper.setImageDrawable(R.id.img_Head, resource);
                    }

                    // A cleared load gives the image view back its placeholder, so the released
                    // drawable is no longer shown.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        helper.setImageDrawable(R.id.img_Head, placeholder);
                    }
                }));


        Log.e("!!!!!", "" + etv_More.getTextSize());
        Log.e("!!!!", "" + etv_More.getTextColors());
    }
}
