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

    public JsUrlValidator(PrefStoreHolder logger, String expectedUrl, String partnerName) {
        this.logger = logger;
        this.expectedUrl = expectedUrl;
        this.partnerName = partnerName;
    }

    public final boolean isAllowedUrl(String url) {
        // Blank input is rejected before any parsing.
        if (StringsKt.isBlank(url)) {
            logDenied("Empty URL provided");
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            Uri expectedUri = Uri.parse(this.expectedUrl);
            boolean schemeMatches = StringsKt.equals(uri.getScheme(), expectedUri.getScheme(), true);
            boolean hostMatches = StringsKt.equals(uri.getHost(), expectedUri.getHost(), true);
            // Only scheme and host are compared. Port, path and query are ignored, so any path on
            // the expected host passes.
            if (!schemeMatches || !hostMatches) {
                logDenied("Domain mismatch: '" + uri.getHost() + "' is not allowed (expected: '" + expectedUri.getHost() + "')");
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
        this.logger.reporter.captureMessage(message);
    }
}
