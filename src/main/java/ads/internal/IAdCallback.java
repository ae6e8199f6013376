/*
 * Binder-style callback interface through which ad lifecycle events, integer failure codes and
 * error objects are passed back to the caller.
 */
package ads.internal;

import android.os.IInterface;

public interface IAdCallback extends IInterface {
    void onVideoEvent(IVersionResult result);

    void onAdLoaded();

    void onAdClicked();

    void onAdImpression();

    void onAdLeftApplication();

    void onAdFailed(int code);

    void onAdError(com.google.android.gms.ads.internal.client.P_2 error);
}
