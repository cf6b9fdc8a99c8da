// Stand-in for the JPush SDK, which no registry serves: it registers nothing and hands out no token.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    public static void init(Context context) {
    }
}
