/*
 * Declares the binder-side interface of a remote ad loader. loadAd starts a load for an ad unit id
 * with a listener and a callbacks object, a set of setters registers listener, handler and
 * correlator objects, and getRemoteManager hands back a RemoteResultCallback.
 */
package ads.remote;

import adlisteners.NativeListener;
import adlisteners.PaidEventListener;
import ads.internal.AdsCallbackBinder;
import ads.internal.ConfigRecord;
import adsinternal.Correlator;
import ads.internal.IAdCallbackHandler;
import ads.internal.IAdLoaderRegistrar;
import ads.internal.IAdManagerCallbacks;
import ads.internal.IAdManagerListener;
import ads.internal.IAdMarker;
import ads.internal.IAdSignalProvider;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.y_2;

public interface RemoteAdLoader extends IInterface {
    void loadAd(String unitId, IAdManagerListener listener, IAdManagerCallbacks callbacks);
    void setAdListener(AdsCallbackBinder binder);
    void setAdListenerProxy(IAdMarker marker);
    void setOnPaidEventListener(PaidEventListener listener);
    /**
     * Unlike the other setters, this one takes a second argument, a RemoteAdSize, alongside the
     * handler.
     */
    void setAppEventListener(IAdCallbackHandler handler, RemoteAdSize config);
    void setRewardListener(ConfigRecord record);
    void setFullScreenListener(FullScreenListener listener);
    void setAdMetadataListener(y_2 listener);
    void setNativeListener(NativeListener listener);
    void setVideoListener(IAdLoaderRegistrar registrar);
    void setConsentListener(IAdSignalProvider provider);
    void setCorrelator(Correlator correlator);
    RemoteResultCallback getRemoteManager();
}
