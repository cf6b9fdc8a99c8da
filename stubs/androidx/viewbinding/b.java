// Stands in for the R8-renamed androidx.viewbinding.ViewBindings; hands on to ViewBindings.
package androidx.viewbinding;

import android.view.View;

public class b {
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
