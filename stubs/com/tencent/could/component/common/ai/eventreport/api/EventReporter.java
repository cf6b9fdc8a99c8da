/*
 * Stands in for the Tencent Cloud AI common component (com.tencent.could.component.common.ai),
 * which no registry serves: the SDK's event reporter. Reports are not sent to the vendor's
 * servers (this build makes no outside connections); each report is written to android.util.Log
 * with the labels it was configured with.
 */
package com.tencent.could.component.common.ai.eventreport.api;

import android.content.Context;
import android.util.Log;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReportConfig config;

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void initEventReporter(Context context, EventReportConfig config) {
        this.config = config;
    }

    public void doReportErrorInfo(String errorCode, String errorMsg, String extra) {
        String labels = config == null ? "" : config.business + "/" + config.origin + "/" + config.sdkVersion + " ";
        Log.w("EventReporter", labels + "error " + errorCode + ": " + errorMsg + " " + extra);
    }
}
