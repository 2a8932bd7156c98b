/*
 * Stand-in for com.flyco.tablayout.listener.OnTabSelectListener of FlycoTabLayout, written from this
 * app's callers: told when the user taps a tab (another one, or the current one again).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
