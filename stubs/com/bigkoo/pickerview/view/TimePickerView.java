// Stands in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry serves: the picker's
// layout, whose WheelViews (in layout order: year, month, day, hour, minute, second) show the current time. Shrunk
// names the app calls: r(anim) = show it in its parent view, v(b) = whether the back key may cancel it, A() = hand the
// picked time to the listener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView {

    private final TimePickerBuilder options;
    private final View root;
    private final List<WheelView> wheels = new ArrayList<>();
    private final int[] firstValue = new int[6];
    private boolean keyBackCancelable = true;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        if (options.layoutRes != 0) {
            root = LayoutInflater.from(options.context).inflate(options.layoutRes, options.decorView, false);
        } else {
            LinearLayout row = new LinearLayout(options.context);
            for (int i = 0; i < 6; i++) {
                row.addView(new WheelView(options.context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root = row;
        }
        // Wheels are taken in layout order; the library finds each one by its view id.
        collectWheels(root);
        Calendar now = Calendar.getInstance();
        int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        // Days always run 1 to 31; the library fits them to the chosen month.
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.size() && i < 6; i++) {
            WheelView w = wheels.get(i);
            List<String> items = new ArrayList<>();
            for (int v = ranges[i][0]; v <= ranges[i][1]; v++) items.add(String.format(Locale.US, i == 0 ? "%d" : "%02d", v));
            firstValue[i] = ranges[i][0];
            w.setItems(items);
            w.setCurrentItem(values[i] - ranges[i][0]);
            w.setLabel(options.labels[i]);
            w.isCenterLabel(options.centerLabel);
            w.setTextSize(options.textSize);
            w.setLineSpacingMultiplier(options.lineSpacing);
            w.setTextXOffset(options.xOffsets[i]);
            w.setDividerColor(options.dividerColor);
            // The library leaves wheels non-cyclic unless told; here every wheel but the year
            // loops.
            w.setCyclic(i > 0);
            w.setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
        }
        if (options.customListener != null) options.customListener.customLayout(root);
    }

    private void collectWheels(View v) {
        if (v instanceof WheelView) {
            wheels.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWheels(g.getChildAt(i));
        }
    }

    /** Shows the picker in its parent view. */
    public void r(boolean withAnim) {
        // The animation flag is ignored; the library animates the picker in.
        ViewGroup parent = options.decorView;
        if (parent == null || root.getParent() != null) return;
        parent.addView(root);
    }

    /** Whether the back key may cancel the picker. */
    public void v(boolean cancelable) {
        // Stored only; the library lets the back key dismiss the picker when set.
        keyBackCancelable = cancelable;
    }

    /** Hands the picked time to the listener. */
    public void A() {
        int[] v = new int[6];
        Calendar now = Calendar.getInstance();
        int[] defaults = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            boolean shown = options.type.length > i && options.type[i] && i < wheels.size();
            v[i] = shown ? firstValue[i] + wheels.get(i).getCurrentItem() : defaults[i];
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Date date = c.getTime();
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(date, null);
    }
}
