// Stands in for SwipeBackLayout's Utils (me.imid.swipebacklayout), which no registry serves: turns an activity
// translucent so the one below shows while it is swiped away.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public class Utils {
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) activity.setTranslucent(true);
    }
}
