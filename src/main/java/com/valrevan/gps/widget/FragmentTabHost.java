package com.valrevan.gps.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Bottom tab host of the main screen; each tab shows a fragment.
 */
@SuppressWarnings("deprecation")
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
