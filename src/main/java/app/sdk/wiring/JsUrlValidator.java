package app.sdk.wiring;

import android.net.Uri;
import kotlin.text.StringsKt;

/**
 * Allows a URL only when its scheme and host match the expected URL.
 */
public final class JsUrlValidator {
    public final String partnerName;
    public final PrefStoreHolder logger;
    public final String expectedUrl;

    public JsUrlValidator(PrefStoreHolder prefkeyManager, String str, String str2) {
        this.logger = prefkeyManager;
        this.expectedUrl = str;
        this.partnerName = str2;
    }

    public final boolean isAllowedUrl(String str) {
        // Blank input is rejected before any parsing.
        if (StringsKt.isBlank(str)) {
            logDenied("Empty URL provided");
            return false;
        }
        try {
            Uri uri = Uri.parse(str);
            Uri uri2 = Uri.parse(this.expectedUrl);
            boolean schemeMatches = StringsKt.equals(uri.getScheme(), uri2.getScheme(), true);
            boolean hostMatches = StringsKt.equals(uri.getHost(), uri2.getHost(), true);
            // Only scheme and host are compared. Port, path and query are ignored, so any path on
            // the expected host passes.
            if (!schemeMatches || !hostMatches) {
                logDenied("Domain mismatch: '" + uri.getHost() + "' is not allowed (expected: '" + uri2.getHost() + "')");
                return false;
            }
            return true;
        } catch (Exception e) {
            logDenied("Invalid URL format: " + e.getMessage());
            return false;
        }
    }

    public final void logDenied(String reason) {
        // Example message: "JS interface access denied: Empty URL provided, [Partner: P]".
        String message = "JS interface access denied: " + reason + ", [Partner: " + this.partnerName + "]";
        this.logger.store.captureMessage(message);
    }
}
