/*
 * Fills one course-center row from a CurriculumBean list entry: title, subject label, enrollment
 * count, a strip of tag chips, a strip of teacher cells and the price. Both strips are plain
 * LinearLayouts whose children are built in code, so each bind empties them and then adds at most
 * three new TextViews to each. Each teacher cell gets its avatar from an asynchronous Glide
 * request that ends up as the cell's top compound drawable, with a bundled default head when
 * loading fails. When there are fewer than three teachers, a blank weighted view is appended so
 * the cells keep the spacing of a full row.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

/**
 * Row adapter for CurriculumBean list entries; the caller's layout must contain every view id that
 * convert writes to, and each entry needs a non-null subject, tag list and teacher list.
 */
public class CourseCenterAdapter extends BaseQuickAdapter<CurriculumBean.DataBean.ListBean, BaseViewHolder> {
    public CourseCenterAdapter(@LayoutRes int layoutResId, @Nullable List<CurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Recommend_Class_Title, item.getName());
        helper.setText(R.id.tv_Type_Tag, item.getSubject().getName());
        // Shows the count followed by the text for "people enrolled", e.g. 128 becomes "128人已报名".
        helper.setText(R.id.tv_Apply, item.getNumber() + "人已报名");
        LinearLayout llTeacherHead = helper.getView(R.id.ll_Tag);
        // Without this, chips from the item previously bound to this recycled row would remain and
        // the new ones would be appended after them.
        llTeacherHead.removeAllViews();
        // Caps the strip at three chips: five tags show only the first three, two tags show both,
        // and an empty list leaves the strip empty.
        if (item.getTag().size() >= 3) {
            for (int i = 0; i < item.getTag().subList(0, 3).size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(Tools.dip2px(15f), Tools.dip2px(2f), Tools.dip2px(15f), Tools.dip2px(2f));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only chips after the first get a 9dp left margin, so gaps fall between chips and
                // the first chip lines up with the strip's start.
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(9f), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                // The tag_style background surrounds the text together with the 15dp side and 2dp
                // vertical padding set above.
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                llTeacherHead.addView(textView);
            }
        } else {
            for (int i = 0; i < item.getTag().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(Tools.dip2px(15f), Tools.dip2px(2f), Tools.dip2px(15f), Tools.dip2px(2f));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(9f), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                llTeacherHead.addView(textView);
            }

        }
        LinearLayout llTeacher = helper.getView(R.id.ll_Teacher_Head);
        // Same reset as for the tags: teacher cells from the previous item are removed before this
        // item's cells are built.
        llTeacher.removeAllViews();
        if (item.getTeacher().size() >= 3) {
            for (int i = 0; i < item.getTeacher().subList(0, 3).size(); i++) {
                TextView textView = new TextView(mContext);
                // Weight 1 gives every teacher cell an equal share of the strip's spare width
                // instead of packing the cells to the left.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#666666"));
                // The gap between avatar and name is 6 raw pixels, because the value is not passed
                // through dip2px.
                textView.setCompoundDrawablePadding(6);
                // The avatar loads asynchronously, so the cell joins the strip showing only its
                // name and gets its image later from the target below; the target asks for a 60dp
                // square and FitCenter scales the picture to fit inside it.
                Glide.with(mContext)
                        .load(item.getTeacher().get(i).getImg())
                        .transition(withCrossFade())
                        .apply(new RequestOptions()
                                .transform(new FitCenter()))
                        .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                // setCompoundDrawables draws a drawable with its own bounds, so
                                // the bounds must be set first or the fallback head would have
                                // zero size and not show.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                textView.setCompoundDrawables(null, drawable, null, null);
                            }

                            @Override
                            public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Same bounds requirement as on failure, here taken from the
                                // loaded image's minimum size.
                                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                textView.setCompoundDrawables(null, resource, null, null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                llTeacher.addView(textView);
            }
        } else {
            for (int i = 0; i < item.getTeacher().size(); i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setCompoundDrawablePadding(6);

                Glide.with(mContext)
                        .load(item.getTeacher().get(i).getImg())
                        .transition(withCrossFade())
                        .apply(new RequestOptions()
                                .transform(new FitCenter()))
                        .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                textView.setCompoundDrawables(null, drawable, null, null);
                            }

                            @Override
                            public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                textView.setCompoundDrawables(null, resource, null, null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                        });
                llTeacher.addView(textView);
            }
            // Empty trailing view takes up the remaining width
            if (llTeacher.getChildCount() == 1) {
                TextView textView = new TextView(mContext);
                // With one teacher, the cell's weight 1 plus this spacer's weight 2 totals 3, as a
                // full row of three cells would, so the lone cell gets about a third of the spare
                // width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
                textView.setWidth(Tools.dip2px(80f));
                textView.setLayoutParams(layoutParams);
                llTeacher.addView(textView);
            } else {
                TextView textView = new TextView(mContext);
                // With two teachers the weights are 1, 1 and this 1, again totalling 3; with no
                // teachers this 40dp spacer is the strip's only child.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                textView.setWidth(Tools.dip2px(40f));
                textView.setLayoutParams(layoutParams);
                llTeacher.addView(textView);
            }
        }
        // The formatted now_price sits between the yuan sign and the "元" suffix.
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()) + "元");
    }
}
