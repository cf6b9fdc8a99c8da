/*
 * One-method interface whose create receives a saved-state Bundle and returns nothing.
 */
package com.valrevan.gps.map.support;

import android.os.Bundle;

public interface Creatable {

    void create(Bundle savedInstanceState);
}
