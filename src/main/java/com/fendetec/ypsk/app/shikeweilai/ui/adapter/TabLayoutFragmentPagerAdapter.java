/*
 * Supplies a ViewPager with fragments and tab titles taken position by position from two parallel
 * inputs; the page count comes only from the fragment list.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titleList;
    private List<Fragment> fragmentList = new ArrayList<>();

    public TabLayoutFragmentPagerAdapter(FragmentManager fm, String[] titleList, List<Fragment> fragmentList) {
        super(fm);
        // titleList is read with the same positions as fragmentList, so it needs at least as many
        // entries.
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList == null ? null : fragmentList.get(i);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages, so getItem and getPageTitle are then not asked
        // for any position.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList[position];
    }
}
