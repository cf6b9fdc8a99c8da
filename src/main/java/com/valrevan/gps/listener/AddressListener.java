package com.valrevan.gps.listener;

/**
 * The address text found for a position (or the text shown when none was found).
 */
public interface AddressListener {
    void onAddress(String address);
}
