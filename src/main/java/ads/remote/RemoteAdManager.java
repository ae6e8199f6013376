/*
 * Declares the binder-side interface of a remote ad manager. It covers lifecycle calls (pause,
 * resume, stop, destroy), loading and showing an ad, state queries such as isReady and isLoading,
 * ad unit id and size accessors, and setters that register listener and callback objects.
 */
package ads.remote;

import ads.internal.IAdFinisher;
import ads.internal.IAdLoaderCreator;
import ads.internal.IAdSetupHelper;
import ads.internal.IBaseAdInterface;
import ads.internal.IFlagCallback;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.y_2;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteAdManager extends IInterface {
    /**
     * IObjectWrapper is the Play services dynamic wrapper for passing an object reference over the
     * binder.
     */
    IObjectWrapper getWrappedView();
    void destroy();
    boolean isReady();
    void pause();
    void resume();
    void stop();
    boolean isLoading();
    /**
     * Returns a boolean result for the request, unlike attachLoadCallback, which reports through a
     * LoadResultCallback.
     */
    boolean loadAd(RemoteAdRequest request);
    void setAdListener(FullScreenListener listener);
    void setOnCustomRenderedAdListener(IFlagCallback callback);
    /**
     * Pairs with setAdListener, which takes the same FullScreenListener type.
     */
    FullScreenListener getAdListener();
    RemoteNameCallback getVideoController();
    void setAppEventListener(RemoteNameCallback callback);
    void setUserId(String userId);
    void setImmersive(boolean immersive);
    void setAdUnitId(String unitId);
    String getAdUnitId();
    void setAdListenerProxy(RemoteEventListener listener);
    void setAdSize(RemoteAdSize size);
    RemoteAdSize getAdSize();
    void showAd();
    String getResponseId();
    String getMediationId();
    void setExternalListener(IBaseAdInterface listener);
    /**
     * Takes a tag string alongside the finisher.
     */
    void setFinisher(IAdFinisher finisher, String tag);
    void setNativeAdCallback(IAdLoaderCreator creator);
    void setRequestStageCallback(RequestStageCallback callback);
    void setAdFailedToLoadCallback(LoadFailureCallback callback);
    void setListenerImpl(RemoteLifecycleListener listener);
    RemoteAdMetadata getAdMetadata();
    void setMuted(boolean muted);
    void setMediaPlaybackListener(VideoCallback callback);
    Bundle getExtras();
    void attachLoadCallback(RemoteAdRequest request, LoadResultCallback callback);
    RemoteAdInfo getAdInfo();
    void setClickListener(y_2 listener);
    void attachTrackingListener(IObjectWrapper wrapper);
    void setPaidEventListener(IAdSetupHelper helper);
    void setErrorWatcher(SignalHandler handler);
    void setLoadWatcher(RequestListener listener);
}
