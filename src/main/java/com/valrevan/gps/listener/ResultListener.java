package com.valrevan.gps.listener;

/**
 * Hands back the value a dialog produced; dialogs that were cleared or failed pass null.
 */
public interface ResultListener<T> {
    void onResult(T result);
}
