// Stand-in for the Google Mobile Ads SDK (not served by the registry; ads are not rebuilt): only the members this app calls.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
