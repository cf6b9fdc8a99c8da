// Stands in for NewbieGuide (com.app.hubert.guide, shrunk to "a" in the app), which no registry serves:
// a(activity) / b(fragment) = NewbieGuide.with.
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class a {
    public static Builder a(Activity activity) {
        return NewbieGuide.with(activity);
    }

    public static Builder b(Fragment fragment) {
        return NewbieGuide.with(fragment);
    }
}
