// Stand-in for the JPush (JCore) SDK, which no registry serves: push gives this app no token here.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void setWakeEnable(Context context, boolean enable) {
    }
}
