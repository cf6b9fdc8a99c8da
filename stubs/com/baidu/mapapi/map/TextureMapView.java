// Stands in for the Baidu map SDK, which no registry serves (a map renderer is not rebuilt): the
// map view is a plain FrameLayout filled with a light colour (a greener one for the satellite
// type), so screens show where the map sits. Its children stand where the SDK's are (map surface,
// logo, zoom controls, scale bar), since the app removes one by index. A tap reaches the map's
// click listeners and a drag moves the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private static final int NORMAL_COLOR = 0xFFEDEAE2;
    private static final int SATELLITE_COLOR = 0xFFD5DED0;

    private final BaiduMap map;
    private final View zoomControls;
    private final View scaleControl;
    private final GestureDetector gestures;
    private boolean dragging;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context), new LayoutParams(0, 0));
        zoomControls = new View(context);
        addView(zoomControls, new LayoutParams(0, 0));
        scaleControl = new View(context);
        addView(scaleControl, new LayoutParams(0, 0));
        showMapType(1);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!map.scrollEnabled()) return false;
                if (!dragging) {
                    dragging = true;
                    map.onDragStart();
                }
                map.onDrag(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? VISIBLE : GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    void showMapType(int mapType) {
        setBackgroundColor(mapType == 2 ? SATELLITE_COLOR : NORMAL_COLOR);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::onViewAttached);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            map.onDragEnd();
        }
        return handled || super.onTouchEvent(event);
    }
}
