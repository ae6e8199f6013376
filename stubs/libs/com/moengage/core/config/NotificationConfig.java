// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.core.config;

/** The icons of the SDK's notifications. */
public final class NotificationConfig {
    private final int smallIcon;
    private final int largeIcon;

    public NotificationConfig(int smallIcon, int largeIcon) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
    }
}
