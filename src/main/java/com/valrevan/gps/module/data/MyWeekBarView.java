/*
 * Week header layout that collects seven child TextViews after inflation and lets callers select
 * one of them or clear all selections.
 */
package com.valrevan.gps.module.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valrevan.gps.R;

/**
 * 自定义周栏目
 *
 */
public class MyWeekBarView extends LinearLayout {

    public TextView[] dayViews;

    public MyWeekBarView(Context context) {
        this(context, null);
    }

    public MyWeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The order here fixes the index that setSelect uses, 0 to 6; every id must resolve among
        // the inflated children, or the loops below throw.
        dayViews = new TextView[]{
                findViewById(R.id.j4),
                findViewById(R.id.d4),
                findViewById(R.id.e4),
                findViewById(R.id.f4),
                findViewById(R.id.g4),
                findViewById(R.id.h4),
                findViewById(R.id.i4),
        };
    }

    /**
     * Clears every day first so exactly one stays selected; calling this before onFinishInflate,
     * or with pos outside 0–6, throws.
     */
    public void setSelect(int pos) {
        for (TextView dayView : dayViews) {
            dayView.setSelected(false);
        }
        dayViews[pos].setSelected(true);
    }

    public void clearSelection() {
        for (TextView dayView : dayViews) {
            dayView.setSelected(false);
        }
    }
}
