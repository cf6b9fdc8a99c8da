/*
 * Feeds a ViewPager from a caller-supplied list of ready-made service item views, adding each view
 * when its page is created and removing it when the page is dropped.
 */
package com.valrevan.gps.module.pay;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 增值服务样式
 */
public class ExtraViewAdapter extends PagerAdapter {

    /**
     * Must be assigned before the pager asks for its count, since every method reads it directly.
     */
    public List<ExtraServiceItemView> items;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(items.get(position % items.size()));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Positions stay below getCount, so the modulo leaves them unchanged; the returned view is
        // itself the key that isViewFromObject compares by identity.
        container.addView(items.get(position % items.size()));
        return items.get(position % items.size());
    }
}
