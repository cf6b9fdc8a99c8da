/*
 * Stands in for the Aliyun one-tap phone-number auth SDK (com.mobile.auth.gatewayauth), which no
 * registry serves: the delegate of a custom XML auth-page layout, which wires the layout's views
 * in onViewCreated. This stand-in never shows the auth page (there is no carrier gateway here), so
 * no layout is inflated and findViewById finds no view.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
