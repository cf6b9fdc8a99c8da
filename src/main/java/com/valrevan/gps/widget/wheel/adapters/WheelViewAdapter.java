package com.valrevan.gps.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a wheel: how many there are and the view of each.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The view of the item at index, reusing convertView when it is not null.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
