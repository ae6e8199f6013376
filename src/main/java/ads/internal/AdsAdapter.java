/*
 * Declares the binder-style contract of an ad adapter: lifecycle calls on wrapped contexts, load
 * methods for each ad format that report through an AdsCallbackListener, show calls, and getters
 * for views, native ads, video control and info bundles. Contexts and views cross the interface as
 * IObjectWrapper handles rather than as direct objects.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

import ads.remote.AdOptions;
import ads.remote.AdSize;
import ads.remote.VideoController;

public interface AdsAdapter extends IInterface {
    void attachContext(IObjectWrapper iObjectWrapper);

    void onContextCreated(IObjectWrapper iObjectWrapper);

    void pause();

    void detachContext(IObjectWrapper iObjectWrapper);

    void destroy();

    IAdManagerDelegate getAdManagerDelegate();

    void resume();

    /**
     * Unlike the other load methods, this one also takes a second string, a separate
     * AdsLoadCallback and a list of strings.
     */
    void loadAdWithListener(IObjectWrapper iObjectWrapper, AdSize adSize, String str, String str2, AdsCallbackListener listener, AdsLoadCallback loadCallback, List<String> list);

    void loadAdWithRequest(IObjectWrapper iObjectWrapper, AdSize adSize, String str, AdsCallbackListener listener);

    NativeAdInterface getNativeAd();

    void loadInterstitialWithConfig(IObjectWrapper iObjectWrapper, AdSize adSize, String str, AdFormat2 format, String str2);

    void loadBannerWithConfig(IObjectWrapper iObjectWrapper, AdSize adSize, String str, AdsCallbackListener listener);

    AdViewHandle getAdView();

    AdViewHandle getOverlayView();

    /**
     * The banner, rewarded and native-with-options loads take an AdOptions alongside the AdSize,
     * while the other loads pass only the AdSize.
     */
    void loadBannerAd(IObjectWrapper iObjectWrapper, AdOptions adOptions, AdSize adSize, String str, AdsCallbackListener listener);

    void initialize(AdSize adSize, String str);

    void showInterstitial();

    void loadRewardedAd(IObjectWrapper iObjectWrapper, AdOptions adOptions, AdSize adSize, String str, String str2, AdsCallbackListener listener);

    void setAdConfig(AdSize adSize, String str, String str2);

    void initializeAdapter();

    void setAdTypes(IObjectWrapper iObjectWrapper, AdFormat2 format, List<String> list);

    Bundle getExtras();

    IObjectWrapper getWrappedView();

    void loadNativeAd(IObjectWrapper iObjectWrapper, AdSize adSize, String str, AdsCallbackListener listener);

    void loadNativeAdWithOptions(IObjectWrapper iObjectWrapper, AdOptions adOptions, AdSize adSize, String str, String str2, AdsCallbackListener listener);

    void loadRewardedInterstitialAd(IObjectWrapper iObjectWrapper, AdSize adSize, String str, AdsCallbackListener listener);

    void loadAppOpenAd(IObjectWrapper iObjectWrapper, AdSize adSize, String str, String str2, AdsCallbackListener listener);

    VideoController getVideoController();

    void setNativeTemplates(IObjectWrapper iObjectWrapper, NativeAdOptions nativeAdOptions, List<String> list);

    AdsViewState getAppEventSource();

    /**
     * isReady gives a synchronous answer, whereas load outcomes arrive later through listener
     * callbacks.
     */
    boolean isReady();

    void setImmersiveMode(boolean immersive);

    Bundle getInfo();

    void showAd(IObjectWrapper iObjectWrapper);

    Bundle getAdInfo();
}
