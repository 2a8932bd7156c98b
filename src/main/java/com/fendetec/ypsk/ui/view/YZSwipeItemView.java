/*
 * Builds a list item row by inflating a layout with a content container and one or two delete
 * buttons, styled from XML attributes and adjustable through setters. The constructor reads
 * attributes into fields before inflating, since the ensure methods read those fields. Each setter
 * stores its value and reruns the matching ensure method, which finds its view once and reapplies
 * color, text, background, padding and visibility. Colors of 0 and empty text count as unset and
 * leave the current values in place.
 */
package com.fendetec.ypsk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendetec.ypsk.R;

public class YZSwipeItemView extends LinearLayout {
    private View rootView;
    private TypedArray styledAttributes;
    private String textDelete;
    private TextView tvDelete;
    private String textFirstDelete;
    private TextView tvDeleteFirst;
    private int tvDeletePadding;
    /**
     * The first button's text color and background have no XML attribute; they stay 0, meaning
     * unset, until a setter changes them.
     */
    private int tvDeleteColor, tvDeleteFirstColor;
    private int tvDeleteBackground, tvDeleteFirstBackground;
    private int llContentViewBackground;
    private LinearLayout llSwipeContentView;
    private int llContentViewLeft;
    private int llContentViewRight;
    private int llContentViewHeight;
    private boolean twoButtonStyle;


    public YZSwipeItemView(Context context) {
        this(context, null);
    }

    public YZSwipeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YZSwipeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initValue(attrs);
        initView();
    }

    private void initValue(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SwipeItemView);
        // Padding defaults to 16 dp converted to pixels and is applied on all four sides of both
        // buttons.
        tvDeletePadding = (int) typedArray.getDimension(R.styleable.SwipeItemView_swipeDeletePadding, dp2px(getContext(), 16));
        // A default of 0 counts as unset, so the layout's own text color is kept.
        tvDeleteColor = typedArray.getColor(R.styleable.SwipeItemView_swipeDeleteTextColor, 0);
        // A non-zero default, so the delete button's background is replaced unless the attribute
        // is set to 0.
        tvDeleteBackground = typedArray.getColor(R.styleable.SwipeItemView_swipeDeleteBackground, 0xffff4444);
        llContentViewBackground = typedArray.getColor(R.styleable.SwipeItemView_swipeContentBackground, 0);
        // When false the first button is hidden, leaving a single delete button.
        twoButtonStyle = typedArray.getBoolean(R.styleable.SwipeItemView_swipeTwoButtonStyle, false);
        typedArray.recycle();
    }


    public void addContentView(View view) {
        // Null only if the layout lacks the container id; then the view is dropped without error.
        if (llSwipeContentView != null) {
            llSwipeContentView.addView(view);
        }
    }


    private void initView() {
        rootView = inflate(getContext(), R.layout.y_swipe_item_view, this);
        // Set before ensureDeleteButton runs so the button starts with this label; later empty
        // text from the setter leaves the current label in place.
        textDelete = "删除";
        ensureDeleteButton();
        ensureDeleteButtonFirst();
        ensureContentView();
    }

    private void ensureDeleteButtonFirst() {
        if (tvDeleteFirst == null) {
            tvDeleteFirst = rootView.findViewById(R.id.swipe_item_delete_tv_first);
        }
        // Because 0 means unset, a setter cannot clear a color or background back to none; passing
        // 0 keeps the last one applied.
        if (tvDeleteFirstColor != 0) {
            tvDeleteFirst.setTextColor(tvDeleteFirstColor);
        }
        if (!TextUtils.isEmpty(textFirstDelete)) {
            tvDeleteFirst.setText(textFirstDelete);
        }
        if (tvDeleteFirstBackground != 0) {
            tvDeleteFirst.setBackgroundColor(tvDeleteFirstBackground);
        }
        // Rerun by setTwoButtonStyle, so the first button can be shown or hidden after
        // construction.
        if (twoButtonStyle) {
            tvDeleteFirst.setVisibility(VISIBLE);
        } else {
            tvDeleteFirst.setVisibility(GONE);
        }

        tvDeleteFirst.setPadding(tvDeletePadding, tvDeletePadding, tvDeletePadding, tvDeletePadding);
    }

    public void setDeleteButtonText(String textDelete) {
        this.textDelete = textDelete;
        ensureDeleteButton();
    }

    public void setDeleteFirstButtonText(String textDeleteFirst) {
        this.textFirstDelete = textDeleteFirst;
        ensureDeleteButtonFirst();
    }

    public void setDeleteButtonBackgroudColor(int color) {
        this.tvDeleteBackground = color;
        ensureDeleteButton();
    }

    public void setDeleteFirstButtonBackgroudColor(int color) {
        this.tvDeleteFirstBackground = color;
        ensureDeleteButtonFirst();
    }

    public void setDeleteButtonColor(int color) {
        this.tvDeleteColor = color;
        ensureDeleteButton();
    }

    public void setDeleteFirstButtonColor(int color) {
        this.tvDeleteFirstColor = color;
        ensureDeleteButtonFirst();
    }
    public void setTwoButtonStyle(boolean twoButtonStyle) {
        this.twoButtonStyle = twoButtonStyle;
        ensureDeleteButtonFirst();
    }


    private void ensureDeleteButton() {
        if (tvDelete == null) {
            tvDelete = (TextView) rootView.findViewById(R.id.swipe_item_delete_tv);
        }
        if (tvDeleteColor != 0) {
            tvDelete.setTextColor(tvDeleteColor);
        }
        if (!TextUtils.isEmpty(textDelete)) {
            tvDelete.setText(textDelete);
        }
        if (tvDeleteBackground != 0) {
            tvDelete.setBackgroundColor(tvDeleteBackground);
        }

        tvDelete.setPadding(tvDeletePadding, tvDeletePadding, tvDeletePadding, tvDeletePadding);
    }

    private void ensureContentView() {
        if (llSwipeContentView == null) {
            llSwipeContentView = (LinearLayout) rootView.findViewById(R.id.swip_item_content_view_ll);
            // The content background is applied only on the first lookup, so it comes from XML
            // alone and has no later setter.
            if (llContentViewBackground != 0) {
                llSwipeContentView.setBackgroundColor(llContentViewBackground);
            }

        }
    }

    private static int dp2px(Context context, int dpValue) {
        // Adds 0.5 before truncating to round: 15 dp at density 1.5 gives 22.5, plus 0.5 is 23.0,
        // truncated to 23.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static float sp2px(Context context, float spValue) {
        // Unlike dp2px this uses the font-scaled density and returns the unrounded float.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }


}
