package com.valrevan.gps.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The battery badge of the device cards: the caller picks the background band for the level, this
 * view shows the level as a percentage.
 */
public class BatteryView extends AppCompatTextView {

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows power (0-100) as "power%". */
    public void setPower(int power) {
        setText(power + "%");
    }
}
