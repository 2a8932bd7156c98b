/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator navigator. Each title
 * is built from the given string list. A click reports its index to an optional listener, but only
 * when that index differs from the last clicked one. The indicator is a fixed-size red line.
 */
package com.fendetec.ypsk.ui.navigator;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.utils.ResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class UnderlineNavigator extends CommonNavigatorAdapter {

    /**
     * Stored by reference, so the tab count follows later changes the caller makes to this list.
     */
    private List<String> mSelectedDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the last clicked title, 0 until the first click. Only click handlers assign it, so
     * swiping pages does not change it.
     */
    private int titleSelectorIndex;

    public UnderlineNavigator(List<String> mSelectedDatas) {
        this.mSelectedDatas = mSelectedDatas;
    }

    @Override
    public int getCount() {
        return mSelectedDatas.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(mSelectedDatas.get(index));
        simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.color_red));
        simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.black));
        // The text size is fixed, so selected and unselected titles differ only in colour.
        simplePagerTitleView.setTextSize(18);
        simplePagerTitleView.setOnClickListener(v -> {
            // Example: the index starts at 0, so tapping title 0 first fires nothing. Tapping 2
            // then calls the listener with 2. Tapping 2 again fires nothing.
            if (titleSelectorIndex != index) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(v, index);
                }
            }
            // Updated even when no listener is set, so a listener attached later still skips the
            // current title.
            titleSelectorIndex = index;
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line keep the fixed 20dp width instead of matching the title's
        // text width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        // Different interpolators for the line's two ends make it stretch and then shrink while
        // moving between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ResUtils.getColor(R.color.color_red));
        return indicator;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Gives the index of the last clicked title, not necessarily the page currently shown.
     */
    public int getTitleSelectorIndex() {
        return titleSelectorIndex;
    }

    public interface OnItemClickListener {
        void onItemClicked(View view, int index);
    }

}
