// Stands in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting), which no registry serves: turns an
// axis or entry value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
