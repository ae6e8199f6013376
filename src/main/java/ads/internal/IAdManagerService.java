/*
 * Binder interface through which a client drives a remote ad manager. The client sets the ad unit,
 * request data and user id, attaches listeners and views passed as IObjectWrapper, then loads,
 * refreshes, pauses, resumes or destroys the ad. It can also query the ad unit, loading and mute
 * state.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import ads.remote.AdLoadedListener;
import ads.remote.AdsManager;

public interface IAdManagerService extends IInterface {
    public abstract void setAdEventListener(com.google.android.gms.internal.ads.s0_2 listener);

    public abstract void showAd(IObjectWrapper view);

    public abstract Bundle getRequestExtras();

    /**
     * The request crosses the binder as a SafeParcel, so the field ids its writer and creator use
     * must match on both sides.
     */
    public abstract void setAdInfo(AdRequestParcel request);

    public abstract void pauseAd(IObjectWrapper view);

    public abstract void setMuted(boolean muted);

    public abstract void setFlagCallback(IFlagCallback callback);

    public abstract void setViewRef(IObjectWrapper view);

    public abstract void setDisplayView(IObjectWrapper view);

    public abstract void setUserId(String userId);

    public abstract AdsManager getAdSize();

    public abstract String getAdUnitId();

    public abstract void destroy();

    public abstract boolean isLoading();

    public abstract void resume();

    public abstract void setAdUnit(String adUnitId);

    public abstract boolean isMuted();

    public abstract void refresh();

    public abstract void load();

    public abstract void setOnAdLoadedListener(AdLoadedListener listener);
}
