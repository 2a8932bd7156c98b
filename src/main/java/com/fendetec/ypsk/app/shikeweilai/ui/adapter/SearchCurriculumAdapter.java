/*
 * Binds one course search result into a recycled row: name, subject label, up to three tag chips,
 * up to three teacher heads and the price. Tag chips and teacher views are built in code and added
 * to two LinearLayouts that are emptied first on every bind. Each teacher head is a TextView whose
 * top compound drawable is loaded by Glide into a CustomTarget and set when the image arrives, or
 * replaced by a default head if the load fails. When there are fewer than three teachers, a blank
 * weighted TextView is appended so the heads keep roughly the spacing of a full row.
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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class SearchCurriculumAdapter extends BaseQuickAdapter<SearchCourseListBean.DataBean.CourseListBean.ListBean, BaseViewHolder> {
    public SearchCurriculumAdapter(int layoutResId, @Nullable List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each visible position, with holders that may already hold
     * another item's views, so both dynamic rows are rebuilt from scratch.
     */
    @Override
    protected void convert(final BaseViewHolder helper, SearchCourseListBean.DataBean.CourseListBean.ListBean item) {
        helper.setText(R.id.tv_Recommend_Class_Title, item.getName());
        // The subject's name labels the type tag; getSubject() is dereferenced directly, so every
        // item needs a subject.
        helper.setText(R.id.tv_Type_Tag, item.getSubject().getName());

        LinearLayout llTag = helper.getView(R.id.ll_Tag);

        LinearLayout.LayoutParams layoutParams;
        // Holders are reused, so without this the chips of the previously bound course would stay
        // and the new ones would be appended after them.
        llTag.removeAllViews();
        // At most three tags are shown; longer lists are cut to their first three, shorter ones
        // are shown in full by the else branch.
        if (item.getTag().size() >= 3) {
            // subList(0,3) always has size 3 here, so this loop runs for i = 0, 1, 2 and ignores
            // tags from index 3 on.
            for (int i = 0; i < item.getTag().subList(0,3).size(); i++) {
                TextView tv = new TextView(mContext);
                // Each chip gets 15 horizontal and 2 vertical units of padding, converted through
                // Tools.dip2px, around its 12sp text.
                tv.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only chips after the first get a left margin, so the row starts flush and chips
                // are separated by a 9-unit gap.
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
                }
                tv.setLayoutParams(layoutParams);
                tv.setText(item.getTag().get(i));
                tv.setTextSize(12);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#2B4A65"));
                // The chip background comes from the tag_style drawable; it is fetched per chip so
                // each view has its own Drawable object.
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tag_style);
                tv.setBackground(drawable);
                llTag.addView(tv);
            }
        } else {
            // Zero, one or two tags: each is drawn with the same chip styling as above; with an
            // empty list the row stays empty.
            for (int i = 0; i < item.getTag().size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
                }
                tv.setLayoutParams(layoutParams);
                tv.setText(item.getTag().get(i));
                tv.setTextSize(12);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#2B4A65"));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tag_style);
                tv.setBackground(drawable);
                llTag.addView(tv);
            }
        }

        // Cleared on every bind for the same reason as the tag row, since teacher views and
        // spacers are appended rather than reused.
        LinearLayout llTeacherHead = helper.getView(R.id.ll_Teacher_Head);
        llTeacherHead.removeAllViews();
        // Like tags, teachers are capped at three; with three or more no spacer is added because
        // the row is already full.
        if (item.getTeacher().size() >= 3) {
            for (int i = 0; i < item.getTeacher().subList(0,3).size(); i++) {
                final TextView tv = new TextView(mContext);
                // Weight 1 on every head shares the row's spare width equally among the heads and
                // the spacer added later.
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1);
                tv.setLayoutParams(layoutParams);
                tv.setText(item.getTeacher().get(i).getName());
                tv.setTextSize(12);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#666666"));
                // The gap between the head image and the name is 6 raw pixels, not converted like
                // the other sizes.
                tv.setCompoundDrawablePadding(6);

                // The image is requested at a fixed Tools.dip2px(60) square and scaled with
                // FitCenter, so it fits inside that box without cropping; the result is delivered
                // to the anonymous target instead of an ImageView.
                Glide.with(mContext).load(item.getTeacher().get(i).getImg())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().transform(new FitCenter()))
                        .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // On a failed or empty URL the bundled default head is shown
                                // instead, so the slot never stays imageless.
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                // setCompoundDrawables draws nothing for a drawable without
                                // bounds, so the minimum size is used as the bounds.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv.setCompoundDrawables(null, drawable, null, null);
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Bounds are set on the current state of the loaded drawable,
                                // sized from the resource's minimum width and height, before it is
                                // placed above the name text.
                                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                tv.setCompoundDrawables(null, resource, null, null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                // The view is added at once with only its name; the image appears whenever the
                // asynchronous load calls back.
                llTeacherHead.addView(tv);
            }
        } else {
            // Fewer than three teachers: all are added with the same head setup as above, then one
            // spacer pads the row.
            for (int i = 0; i < item.getTeacher().size(); i++) {
                final TextView tv = new TextView(mContext);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1);
                tv.setLayoutParams(layoutParams);
                tv.setText(item.getTeacher().get(i).getName());
                tv.setTextSize(12);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setCompoundDrawablePadding(6);

                Glide.with(mContext).load(item.getTeacher().get(i).getImg())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().transform(new FitCenter()))
                        .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv.setCompoundDrawables(null, drawable, null, null);
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                tv.setCompoundDrawables(null, resource, null, null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                llTeacherHead.addView(tv);
            }

            // Pad the row with an empty spacer so fewer than three heads keep their layout
            if (llTeacherHead.getChildCount() == 1) {
                // One teacher: a spacer with weight 2 and width Tools.dip2px(80) follows it, so
                // with weights 1 and 2 the lone head gets about a third of the spare width, as in
                // a three-head row.
                final TextView tvtwo = new TextView(mContext);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,2);
                tvtwo.setWidth(Tools.dip2px(80));
                tvtwo.setLayoutParams(layoutParams);
                llTeacherHead.addView(tvtwo);
            } else {
                // Reached with zero or two teachers; two heads plus this weight-1 spacer of width
                // Tools.dip2px(40) split spare width in thirds, and with none the row holds only
                // the spacer.
                final TextView tv = new TextView(mContext);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1);
                tv.setWidth(Tools.dip2px(40));
                tv.setLayoutParams(layoutParams);
                llTeacherHead.addView(tv);
            }
        }
        // The numeric price is formatted by GlobalUtils.getStringPrice and wrapped with a leading
        // ¥ and trailing 元.
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()) + "元");
    }
}
