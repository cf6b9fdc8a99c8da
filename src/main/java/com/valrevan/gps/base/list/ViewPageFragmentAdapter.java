/*
 * Supplies a ViewPager with a fixed list of fragments, serving each page by index and reporting
 * the list size as the page count; pages are kept after they scroll away.
 */
package com.valrevan.gps.base.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPageFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so edits to the caller's list change what getItem and
     * getCount return.
     */
    public List<Fragment> fragments;

    public ViewPageFragmentAdapter(@NonNull FragmentManager fm,List<Fragment> list) {
        super(fm);
        fragments = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //不调用父类方法，页面不会被销毁
    }
}
