/*
 * Stands in for the Aliyun one-tap phone-number auth SDK (com.mobile.auth.gatewayauth), which no
 * registry serves: the SDK's log switch.
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
