// Stands in for an R8-outlined error log that the shrinker put in this package (okio has no such
// class): its callers log a format message and then return null or stop, as their comments say.
package okio;

import android.util.Log;

public class h {
    public static void a(String message) {
        Log.e("okio.h", message);
    }
}
