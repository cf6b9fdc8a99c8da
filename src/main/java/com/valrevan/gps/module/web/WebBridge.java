/*
 * Marker interface with no methods; WebActivityRef implements it to carry an activity.
 */
package com.valrevan.gps.module.web;

public interface WebBridge {
}
