// Stands in for XPopup's XPopupUtils (com.lxj.xpopup.util, shrunk to "d" in the app), which no registry serves:
// q(context) = the screen height in pixels.
package com.lxj.xpopup.util;

import android.content.Context;

public class d {
    public static int q(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
