/*
 * Declares a binder-style service that loads banner, interstitial, native and app-open ads from a
 * list against a wrapped context, reporting through an AdRequestCallback, and sends AdParcel
 * requests whose events come back through an AdsEventListener.
 */
package ads.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface AdsRequestService extends IInterface {
    void onContextCreated(IObjectWrapper iObjectWrapper);

    void loadBannerAd(List<?> list, IObjectWrapper iObjectWrapper, AdRequestCallback callback);

    void loadInterstitialAd(List<?> list, IObjectWrapper iObjectWrapper, AdRequestCallback callback);

    void loadNativeAd(List<?> list, IObjectWrapper iObjectWrapper, AdRequestCallback callback);

    void loadAppOpenAd(List<?> list, IObjectWrapper iObjectWrapper, AdRequestCallback callback);

    void setListener(AdStateListener listener);

    void destroyContext(IObjectWrapper iObjectWrapper);

    void sendRequest(IObjectWrapper iObjectWrapper, AdParcel adParcel, AdsEventListener listener);
}
