/*
 * Stands in for the Tencent Cloud AI common component (com.tencent.could.component.common.ai),
 * which no registry serves: the SDK's static log. Lines go to the logger given to init; before
 * init or after release they go straight to android.util.Log.
 */
package com.tencent.could.component.common.ai.log;

import android.util.Log;

public final class AiLog {
    private static volatile AiLogger logger;

    private AiLog() {
    }

    public static void init(AiLogger aiLogger) {
        logger = aiLogger;
    }

    public static void release() {
        logger = null;
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        AiLogger current = logger;
        if (current != null) {
            current.log(priority, tag, msg);
        } else {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
