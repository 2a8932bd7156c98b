/*
 * Stand-in for com.chad.library.adapter.base.entity.AbstractExpandableItem of
 * BaseRecyclerViewAdapterHelper 2.x: a row that holds child rows, which BaseQuickAdapter.expand
 * inserts after it and collapse takes out again.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private boolean mExpanded;
    private final List<T> mSubItems = new ArrayList<>();

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    /** Depth of the row in the tree, 0 for the outermost rows. */
    public abstract int getLevel();
}
