// Stands in for XPopup's XPopupUtils (com.lxj.xpopup.util), which no registry serves: getScreenHeight(context) is
// the screen height in pixels.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
