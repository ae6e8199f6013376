// Stand-in for the Google Mobile Ads SDK (not served by the registry; ads are not rebuilt): only the members this app calls.
package com.google.android.gms.ads;

/** An ad request; it carries nothing here. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
