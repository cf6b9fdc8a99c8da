// Stands in for the Baidu map SDK, which no registry serves: an icon for a marker or a line
// texture, held as a bitmap (null when the source could not be read).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
