/*
 * Pairs two ints set by the constructor; both fields stay public and mutable.
 */
package com.valrevan.gps.bean;

public class WheelValue {
    public int first;
    public int second;

    public WheelValue(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
