/*
 * Feeds a ViewPager from two parallel lists. addFrag appends a fragment and its title at the same
 * index, getItem and getPageTitle read that index, and getCount is the number of fragments.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a tabbed screen, in the order addFrag is called, each with its tab title.
 */
public class TabAccessAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public TabAccessAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists grow in the same call, which keeps titles.get(i) matched to fragments.get(i). A
     * position past the end throws an index error in getItem or getPageTitle.
     */
    public void addFrag(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
