package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * TabLayoutFragmentPagerAdapter with the fragments first and the titles after them. Pagers
 * without tabs leave the titles out, and then have no page titles.
 */
public class MyFragmentPagerAdapter extends TabLayoutFragmentPagerAdapter {

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm, titles, fragmentList);
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        this(fm, fragmentList, null);
    }

    /** An id per fragment, so a new adapter on the same FragmentManager shows its own fragments, not those kept under the same position. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }
}
