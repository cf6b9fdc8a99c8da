/*
 * Stands in for the Tencent Cloud AI common component (com.tencent.could.component.common.ai),
 * which no registry serves: where and under which labels the SDK reports events.
 */
package com.tencent.could.component.common.ai.eventreport.api;

public class EventReportConfig {
    String deviceInfoUrl;
    String errorInfoUrl;
    String business;
    String origin;
    String sdkVersion;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final EventReportConfig config = new EventReportConfig();

        public Builder setDeviceInfoUrl(String url) {
            config.deviceInfoUrl = url;
            return this;
        }

        public Builder setErrorInfoUrl(String url) {
            config.errorInfoUrl = url;
            return this;
        }

        public Builder setBusiness(String business) {
            config.business = business;
            return this;
        }

        public Builder setOrigin(String origin) {
            config.origin = origin;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            config.sdkVersion = sdkVersion;
            return this;
        }

        public EventReportConfig create() {
            return config;
        }
    }
}
