// Stands in for the R8-renamed com.gyf.immersionbar.ImmersionBar (its static with(..)); hands on to
// ImmersionBar.
package com.gyf.immersionbar;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public class i {
    public static ImmersionBar j0(Activity activity) {
        return ImmersionBar.with(activity);
    }

    public static ImmersionBar k0(Fragment fragment) {
        return ImmersionBar.with(fragment);
    }
}
