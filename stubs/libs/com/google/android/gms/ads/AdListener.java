// Stand-in for the Google Mobile Ads SDK (not served by the registry; ads are not rebuilt): only the members this app calls.
package com.google.android.gms.ads;

/** Told how an ad load ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
