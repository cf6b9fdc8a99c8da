// Stands in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview), which no registry serves. The setters
// keep the shrunk names the app calls: g(layout, listener) = custom layout, c(sp) = text size, j(flags) = which of
// year..second are shown, f(labels) = unit labels, h(x) = line spacing, i(offsets) = text x offsets, b(on) = label
// only on the middle item, d(parent) = the view the picker is placed in, e(color) = divider colour, a() = build.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int textSize = 18;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public float lineSpacing = 1.6f;
    public int[] xOffsets = new int[6];
    public boolean centerLabel = true;
    public ViewGroup decorView;
    public int dividerColor = 0xFFD5D5D5;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder g(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public TimePickerBuilder c(int textSizeSp) {
        textSize = textSizeSp;
        return this;
    }

    public TimePickerBuilder j(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder f(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder h(float lineSpacingMultiplier) {
        lineSpacing = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder i(int year, int month, int day, int hours, int mins, int seconds) {
        xOffsets = new int[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder b(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder d(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder e(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerView a() {
        return new TimePickerView(this);
    }
}
