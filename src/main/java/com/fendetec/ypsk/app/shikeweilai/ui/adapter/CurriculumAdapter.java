/*
 * Fills a curriculum card from a CurriculumBean list entry: subject label, title, up to three tag
 * chips, up to three teacher cells with avatars, and the price. The tag and teacher strips are
 * LinearLayouts rebuilt from scratch on every bind, because recycled rows still hold the previous
 * item's children. Teacher avatars arrive later from Glide and are placed above each name as a
 * compound drawable, falling back to a bundled default head on failure. If there are fewer than
 * three teachers, an empty weighted view is appended so the cells are spaced as in a full row.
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
 * Row adapter for curriculum entries; the caller's layout must provide every view id written in
 * convert, and each entry needs a non-null subject, tag list and teacher list.
 */
public class CurriculumAdapter extends BaseQuickAdapter<CurriculumBean.DataBean.ListBean, BaseViewHolder> {
    public CurriculumAdapter(@LayoutRes int layoutResId, @Nullable List<CurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Type_Tag, item.getSubject().getName());
        helper.setText(R.id.tv_Recommend_Class_Title, item.getName());
        LinearLayout llTeacherHead = helper.getView(R.id.ll_Tag);
        // Clearing first keeps chips from an earlier item out of this recycled row.
        llTeacherHead.removeAllViews();
        // At most three chips: six tags give three chips, two tags give two, and none gives an
        // empty strip.
        if (item.getTag().size() >= 3) {
            for (int i = 0; i < item.getTag().subList(0, 3).size(); i++) {
                TextView textView = new TextView(mContext);
                // These chips are tighter than on the course-center rows: 6dp side padding, 10sp
                // text and 10dp gaps.
                textView.setPadding(Tools.dip2px(6), Tools.dip2px(2), Tools.dip2px(6), Tools.dip2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The gap goes on the left of every chip except the first, so nothing comes before
                // the first chip.
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(10f), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                llTeacherHead.addView(textView);
            }
        } else {
            for (int i = 0; i < item.getTag().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(Tools.dip2px(6), Tools.dip2px(2), Tools.dip2px(6), Tools.dip2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                llTeacherHead.addView(textView);
            }
        }
        final LinearLayout llTeacher = helper.getView(R.id.ll_Teacher_Head);
        // Teacher cells are rebuilt on every bind for the same reason as the chips.
        llTeacher.removeAllViews();
        if (item.getTeacher().size() >= 3) {
            for (int i = 0; i < item.getTeacher().subList(0, 3).size(); i++) {
                // Declared final because the anonymous Glide target below captures it to set the
                // avatar once loading ends.
                final TextView textView = new TextView(mContext);
                // Equal weight 1 splits the strip's spare width evenly among the teacher cells.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#999999"));
                // The avatar-to-name gap is 3dp converted to pixels.
                textView.setCompoundDrawablePadding(Tools.dip2px(3));
                // Requests a 60dp square image, scaled by FitCenter to fit inside it; the cell is
                // added to the strip right away and gets its picture when one of the callbacks
                // below runs.
                Glide.with(mContext)
                        .load(item.getTeacher().get(i).getImg())
                        .transition(withCrossFade())
                        .apply(new RequestOptions()
                                .transform(new FitCenter()))
                        .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // On failure the bundled default head is shown instead; it needs
                                // explicit bounds because setCompoundDrawables uses the drawable's
                                // own bounds rather than measuring it.
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                textView.setCompoundDrawables(null, drawable, null, null);
                            }

                            @Override
                            public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Bounds come from the loaded image's minimum size; without them
                                // the avatar would be drawn with empty bounds.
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
                final TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setCompoundDrawablePadding(Tools.dip2px(3));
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
                // One teacher: the cell's weight 1 and this spacer's weight 2 add up to 3, as
                // three cells would, so the single cell gets about a third of the spare width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
                textView.setWidth(Tools.dip2px(80f));
                textView.setLayoutParams(layoutParams);
                llTeacher.addView(textView);
            } else {
                TextView textView = new TextView(mContext);
                // Two teachers: weights 1, 1 and this 1 again add up to 3; with no teachers this
                // 40dp spacer is the strip's only child.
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
