/*
 * Binder interface for an ad manager that loads ads of a given size and reports to an IAdListener.
 * It also takes listeners, callbacks, context wrappers and settings such as immersive mode and
 * video muting, and exposes its readiness, adapter name, request extras and related objects.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import ads.remote.AdSize;
import ads.remote.AdsManager;
import ads.remote.RemoteEventListener;
import ads.remote.RemoteReleasable;

public interface IAdManager extends IInterface {
    void setEventListener(RemoteEventListener listener);

    void loadAd(AdSize adSize, IAdListener listener);

    void setRemoteReleasable(RemoteReleasable remoteReleasable);

    void setPaidListener(com.google.android.gms.internal.ads.z0_2 listener);

    AdsManager getAdsManager();

    IVersionResult getVersionResult();

    void setImmersiveMode(boolean immersive);

    void setContext(IObjectWrapper wrapper);

    void setStringPairs(StringPairParcel pairs);

    void setAdCallback(IAdCallback callback);

    boolean isReady();

    void setVideoMuted(IObjectWrapper wrapper, boolean muted);

    void loadAdOnce(AdSize adSize, IAdListener listener);

    String getAdapterName();

    Bundle getRequestExtras();
}
