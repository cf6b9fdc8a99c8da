package com.valrevan.gps.listener;

/**
 * The text of the value a picker dialog confirmed.
 */
public interface OnValuePickedListener {
    void onValuePicked(String value);
}
