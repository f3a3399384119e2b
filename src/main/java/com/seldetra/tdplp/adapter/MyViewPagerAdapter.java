/*
 * Serves prebuilt fragments by position and takes each page's title from the same index of a
 * parallel titles list.
 */
package com.seldetra.tdplp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Describe 页面和标题一一对应的 ViewPager 适配器（配合 TabLayout.setupWithViewPager）
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private final List<String> titles;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        // With this behavior only the shown fragment reaches RESUMED; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone.
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least getCount() entries, or this index throws.
        return titles.get(position);
    }
}
