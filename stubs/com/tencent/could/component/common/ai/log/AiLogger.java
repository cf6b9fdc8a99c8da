/*
 * Stands in for the Tencent Cloud AI common component (com.tencent.could.component.common.ai),
 * which no registry serves: writes log lines to android.util.Log as its config allows (log open,
 * logcat on, level at least the minimum), each tag prefixed with the config's default tag.
 */
package com.tencent.could.component.common.ai.log;

import android.content.Context;
import android.util.Log;

public class AiLogger {
    private final AiLogConfig config;

    public AiLogger(Context context, AiLogConfig config) {
        this.config = config;
    }

    void log(int priority, String tag, String msg) {
        if (!config.open || !config.logCat || priority < config.minLevel) {
            return;
        }
        String prefix = config.defaultTag == null ? "" : config.defaultTag;
        Log.println(priority, prefix + tag, String.valueOf(msg));
    }
}
