// Stand-in for the JPush (JCore) SDK, which no registry serves: it keeps the consent the app gives.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean allow) {
        auth = allow;
    }
}
