// Stand-in for the Baidu map SDK, which no registry serves (a map renderer is not rebuilt here):
// it records that the app started it and with which coordinate type, and keeps the application
// context, which the other stand-ins read resources and assets with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;
    private static Context appContext;

    public static void initialize(Context context) {
        initialized = true;
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    /** The context given to initialize, or null before it ran (not part of Baidu's API). */
    public static Context getContext() {
        return appContext;
    }
}
