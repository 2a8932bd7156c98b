package com.fendetec.ypsk.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动视图持有者接口
 <p>需要滑动的部分视图应该实现该接口</p>
 <p>{@link #getViewHolder()} 返回持有当前滑动视图的viewHolder，未加入列表时可返回空</p>
 <p>{@link #getSwipeView()} 返回当前支持滑动的视图</p>
 <p>{@link #getStartHiddenViewSize()} 返回起始点隐藏的视图大小，即手机方向视图距离滑动得有多远，即使是0</p>
 <p>{@link #getEndHiddenViewSize()} 同上，返回末端的隐藏视图大小，即反手机方向的视图距离滑动的距离，即使是0</p>
 */

public interface YZSwipeOpenViewHolder {
    /**
     * May return null while the holder is not yet attached to a list.
     */
    RecyclerView.ViewHolder getViewHolder();

    View getSwipeView();

    float getStartHiddenViewSize();

    float getEndHiddenViewSize();

    /**
     * Called once the row has swiped far enough to show the start-side hidden view; the matching
     * end call follows below.
     */
    void notifyStartOpen();

    void notifyEndOpen();
}
