/*
 * Serves a fixed list of fragments to a ViewPager, one page for each list entry. Page titles come
 * from a parallel array at the same index.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Viewpager的适配器
 */
public class PageViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mLists;
    /**
     * This array must have at least as many entries as mLists, because getPageTitle indexes it by
     * page position and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles;

    public PageViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> array, String[] mTitles) {
        super(fm);
        this.mLists = array;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // The page count follows mLists alone, not the titles array.
        return mLists.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
