/*
 * Wraps one Uri in a public field that the constructor sets and callers may reassign.
 */
package com.valrevan.gps.bean;

import android.net.Uri;

public class Image {
    public Uri uri;

    public Image(Uri uri) {
        this.uri = uri;
    }
}
