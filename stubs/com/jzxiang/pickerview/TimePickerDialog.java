// Stands in for jzxiang's TimePickerDialog (com.jzxiang.pickerview), which no registry serves: a bottom dialog with
// a cancel button, a title, a confirm button and number wheels for year, month, day (and hour, minute for Type.ALL),
// kept inside the allowed range. Confirm hands the picked time in milliseconds to the callback.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Unlike the library, which uses its own wheel widgets, this stub builds the dialog in code from
 * Android NumberPickers. Every wheel change runs clamp, which shortens the day wheel to the
 * month's length and snaps all wheels to the maximum or minimum moment once the picked time passes
 * it.
 */
public class TimePickerDialog extends DialogFragment {

    private PickerConfig config = new PickerConfig();
    private NumberPicker year, month, day, hour, minute;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context ctx = requireContext();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView cancel = barText(config.mCancelString);
        TextView title = barText(config.mTitleString);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText(config.mSureString);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setGravity(Gravity.CENTER);
        WheelCalendar cur = config.mCurrentCalendar;
        year = wheel(wheels, cur.year - 100, cur.year + 100, cur.year);
        month = wheel(wheels, 1, 12, cur.month);
        day = wheel(wheels, 1, 31, cur.day);
        if (config.mType == Type.ALL) {
            hour = wheel(wheels, 0, 23, cur.hour);
            minute = wheel(wheels, 0, 59, cur.minute);
        }
        root.addView(wheels);
        NumberPicker.OnValueChangeListener fix = (p, o, n) -> clamp();
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            if (p != null) p.setOnValueChangedListener(fix);
        }
        clamp();

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (config.mCallBack != null) config.mCallBack.onDateSet(this, currentMillis());
            dismiss();
        });
        return root;
    }

    private TextView barText(String text) {
        TextView tv = new TextView(requireContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(8, 8, 8, 8);
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker p = new NumberPicker(requireContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.max(min, Math.min(max, value)));
        p.setWrapSelectorWheel(config.cyclic);
        parent.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    private long currentMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1,
                hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue(), 0);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTimeInMillis();
    }

    /** Keeps the day inside the month and the whole time inside [min, max]. */
    private void clamp() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        long millis = currentMillis();
        long max = config.mMaxCalendar.millis;
        long min = config.mMinCalendar.millis;
        WheelCalendar target = null;
        if (max > 0 && millis > max) target = config.mMaxCalendar;
        else if (min > 0 && millis < min) target = config.mMinCalendar;
        if (target != null) {
            year.setValue(target.year);
            month.setValue(target.month);
            day.setValue(target.day);
            if (hour != null) hour.setValue(target.hour);
            if (minute != null) minute.setValue(target.minute);
        }
    }

    /**
     * The library's Builder also has setMinMillseconds, setCurrentMillseconds and setCyclic; this
     * one has none of them. So the minimum stays 0, which clamp treats as no lower bound. The
     * wheels start at the time the Builder was made, and they always wrap.
     */
    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setCallBack(OnDateSetListener listener) {
            config.mCallBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            config.mTitleString = title;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            config.mCancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            config.mSureString = sure;
            return this;
        }

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            config.mMaxCalendar = new WheelCalendar(millis);
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
