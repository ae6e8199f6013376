/*
 * Binder interface for an ad service that creates ad managers from a wrapped object and binder,
 * sets context, exposes a video controller and ad info, and is torn down with destroy.
 */
package ads.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import ads.remote.AdInfo;

public interface IAdService extends IInterface {
    VideoController getVideoController();

    void createAdManager(IObjectWrapper wrapper, AdsBinder binder);

    void setContext(IObjectWrapper wrapper);

    void destroy();

    AdInfo getAdInfo();
}
