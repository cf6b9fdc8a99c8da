/*
 * Sets up the shared EventReporter with fixed endpoints and labels, then forwards error reports to
 * it.
 */
package com.tencent.scanlib.util;

import android.content.Context;

import com.tencent.could.component.common.ai.eventreport.api.EventReportConfig;
import com.tencent.could.component.common.ai.eventreport.api.EventReporter;

public class EventReportUtil {

    public static void initReporter(Context context) {
        // configure the params
        String DEVICE_ERROR_URL = "https://report.example/api/v1/data/device-info";
        String ERROR_INFO_URL = "https://report.example/api/common/error-report";
        // Configures the device-info and error-info endpoints, plus the business, origin and SDK
        // version labels the reporter is initialised with.
        EventReportConfig reportConfig =
                EventReportConfig.builder().setDeviceInfoUrl(DEVICE_ERROR_URL).setErrorInfoUrl(ERROR_INFO_URL)
                        .setBusiness("qbar").setOrigin("sdk").setSdkVersion("QBarCode-v1.0.10.15").create();

        EventReporter.getInstance().initEventReporter(context, reportConfig);
    }


    public static void reportError(String errorCode, String errorMsg) {
        // The third argument is always an empty string; only the code and the message change per
        // call.
        EventReporter.getInstance().doReportErrorInfo(errorCode, errorMsg, "");
    }

}
