/*
 * Declares the binder-style callbacks through which ad adapters report load, show, click,
 * impression, video, payment and app-event outcomes back to the caller.
 */
package ads.internal;

import android.os.IInterface;

public interface AdsCallbackListener extends IInterface {
    void onAdLoaded();

    /**
     * Both failure callbacks carry a P_2 error object, while onErrorCode reports only an int.
     */
    void onAdFailedToLoad(com.google.android.gms.ads.internal.client.P_2 error);

    void onAdFailedToShow(com.google.android.gms.ads.internal.client.P_2 error);

    void onErrorCode(int i);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAppEvent(String str, String str2);

    void onCustomEvent(String str);

    void onAdDataReceived(IAdManagerDelegate delegate, String str);

    void onPermissionResult(int grantResults, String permission);

    void onAdReady();

    void onAdImpression();

    void onAdShown();

    void onAdHidden();

    void onPaidEvent(int valueMicros);

    void onAdMetadata(AdMetadataInfo adMetadataInfo);

    void onVideoEvent(AdVideoEvent adVideoEvent);

    void onAdComplete();

    void onVideoComplete();

    void onAdExpanded();
}
