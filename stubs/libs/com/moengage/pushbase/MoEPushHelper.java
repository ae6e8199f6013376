// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.pushbase;

import java.util.Map;

/** Tells the SDK's pushes apart from the app's own, by the keys the SDK puts in a payload. */
public final class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private MoEPushHelper() {
    }

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    /** True only for a payload whose "push_from" is "moengage". */
    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }

    /** True only for an SDK payload marked as a silent notification. */
    public boolean isSilentPush(Map<String, String> payload) {
        return isFromMoEngagePlatform(payload)
                && "gcm_silentNotification".equals(payload.get("gcm_notificationType"));
    }
}
