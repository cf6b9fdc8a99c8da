// Stand-in for the Xiaomi push SDK, which no registry serves: registering gives no regId here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
