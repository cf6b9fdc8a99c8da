/*
 * Single-method callback interface that receives the Google Maps Circle passed to onCircleClick.
 */
package com.valrevan.gps.map.callback;

import com.google.android.gms.maps.model.Circle;

/**
 * 圆圈点击事件
 *
 */
public interface CircleClickListener {
    void onCircleClick(Circle circle);
}
