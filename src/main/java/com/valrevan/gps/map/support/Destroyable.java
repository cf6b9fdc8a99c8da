/*
 * Single-method interface whose destroy takes no arguments and returns nothing.
 */
package com.valrevan.gps.map.support;

public interface Destroyable {

    void destroy();
}
