// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.NotificationConfig;

/** The SDK's entry point; here it only holds the configuration that an initializer records. */
public final class MoEngage {
    private MoEngage() {
    }

    /** The configuration of one SDK instance. */
    public static final class Builder {
        private final Application application;
        private final String appId;
        private final DataCenter dataCenter;
        private NotificationConfig notificationConfig;

        public Builder(Application application, String appId, DataCenter dataCenter) {
            this.application = application;
            this.appId = appId;
            this.dataCenter = dataCenter;
        }

        public Builder configureNotificationMetaData(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }
    }
}
