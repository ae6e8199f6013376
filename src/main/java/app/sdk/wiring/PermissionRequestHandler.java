/*
 * Handles WebView permission prompts. A request is denied when the activity is gone or the origin
 * is not allowed. Otherwise only video and audio capture are kept, and on the UI thread those are
 * granted, or the request is denied if none remain. Geolocation prompts get the same origin check,
 * and the answer is not remembered.
 */
package app.sdk.wiring;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * Grants WebView camera, microphone and geolocation requests only to allowed origins.
 */
public final class PermissionRequestHandler {
    /**
     * Only these two resources can ever be granted, and any other resource in a request is
     * dropped.
     */
    public static final Set<String> mediaPermissions = SetsKt.setOf(new String[]{"android.webkit.resource.VIDEO_CAPTURE", "android.webkit.resource.AUDIO_CAPTURE"});
    /**
     * Held weakly so the handler does not keep a destroyed activity alive. A cleared reference
     * leads to a denial or to nothing being posted.
     */
    public final WeakReference<Activity> activityRef;

    public PermissionRequestHandler(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    public static void invokeGeolocation(String origin, GeolocationPermissions.Callback callback) {
        // If the origin or the callback is null, nothing is answered.
        if (origin != null && callback != null) {
            if (!isAllowedOrigin(origin)) {
                // The third argument, false, means the decision is not retained, so the page is
                // asked again next time.
                callback.invoke(origin, false, false);
                return;
            }
            try {
                callback.invoke(origin, true, false);
            } catch (Exception e) {
                e.getMessage();
                // If granting throws, a denial is sent instead.
                callback.invoke(origin, false, false);
            }
        }
    }

    public static final void grantOrDeny(List granted, PermissionRequestHandler handler, PermissionRequest permissionRequest) {
        if (!granted.isEmpty()) {
            // grant needs an array, so the kept resources are copied into one.
            permissionRequest.grant((String[]) granted.toArray(new String[0]));
            CollectionsKt.joinToString(granted, ", ", "", "", -1, "...", null);
        } else {
            // An empty list, for example when only protected media ID was requested, is denied
            // explicitly so the request is still answered.
            permissionRequest.deny();
        }
    }

    /**
     * Matching is case-sensitive, and the origin must not be null. For an allowed entry E, the
     * origins E and E + "/x" pass, but E + "x" does not.
     */
    public static boolean isAllowedOrigin(String origin) {
        Set origins = AllowedOrigins.origins;
        Iterator iterator = origins.iterator();
        while (iterator.hasNext()) {
            String allowed = (String) iterator.next();
            // Match the origin itself or a path below it, not a host that only shares the prefix
            if (origin.equals(allowed) || StringsKt.startsWith(origin, allowed + "/", false)) {
                return true;
            }
        }
        return false;
    }

    public final void grantMediaPermissions(PermissionRequest permissionRequest) {
        String[] resources = permissionRequest.getResources();
        List<String> granted = new ArrayList<>();
        for (String resource : resources) {
            if (mediaPermissions.contains(resource)) {
                granted.add(resource);
            }
        }
        ArraysKt.joinToString(permissionRequest.getResources(), ", ", "", "", -1, "...", null);
        Activity activity = this.activityRef.get();
        if (activity != null) {
            // grant and deny are posted to the UI thread. If the activity has been collected by
            // then, nothing is posted.
            activity.runOnUiThread(() -> grantOrDeny(granted, this, permissionRequest));
        }
    }

    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        if (this.activityRef.get() != null) {
            if (!isAllowedOrigin(permissionRequest.getOrigin().toString())) {
                Objects.toString(permissionRequest.getOrigin());
                permissionRequest.deny();
                return;
            }
            permissionRequest.getOrigin().toString();
            grantMediaPermissions(permissionRequest);
            return;
        }
        // With no activity left there is no UI to act on, so the request is denied.
        permissionRequest.deny();
    }
}
