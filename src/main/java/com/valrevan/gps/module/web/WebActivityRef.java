/*
 * Wraps a WebActivity as a WebBridge, so code that accepts the bridge type can reach the activity
 * through the activity field.
 */
package com.valrevan.gps.module.web;

public final class WebActivityRef implements
        WebBridge
{
    public final WebActivity activity;
    public WebActivityRef(WebActivity activity) {
        this.activity = activity;
    }
}
