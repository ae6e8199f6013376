/*
 * Declares a binder-side factory in which every method takes an IObjectWrapper first and returns a
 * remote object, such as an ad manager, app controller, ad loader or view callback. Most methods
 * also take an int version, and many take an AdapterManager.
 */
package ads.remote;

import adsinternal.AdCallbackHandle;
import adsinternal.AdSignalResult;
import ads.internal.AdapterManager;
import ads.internal.AdsRequestService;
import ads.internal.IActivityCallbacks;
import ads.internal.IAdManager;
import ads.internal.IAdManagerDelegate2;
import ads.internal.IAdViewer;
import ads.internal.IMessageListener;
import ads.internal.IStatusCallback;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteAdsFactory extends IInterface {
    IAdManager createAdManager(IObjectWrapper wrapper, String id, AdapterManager manager, int version);
    RemoteAppController createAppController(IObjectWrapper wrapper, int version);
    RemoteViewCallback createViewCallback(IObjectWrapper wrapper, AdapterManager manager, int version);
    AdsRequestService createAdsRequestService(IObjectWrapper wrapper, AdapterManager manager, int version);
    IActivityCallbacks createActivityCallbacks(IObjectWrapper wrapper);
    IAdViewer createAdViewer(IObjectWrapper wrapper, AdapterManager manager, int version);
    RemoteAdLoader createAdLoader(IObjectWrapper wrapper, String id, AdapterManager manager, int version);
    /**
     * Four methods return a RemoteAdManager and share the wrapper, size, id and version arguments;
     * only createAdManagerWithOptions leaves out the AdapterManager.
     */
    RemoteAdManager createRemoteAdManager(IObjectWrapper wrapper, RemoteAdSize size, String id, AdapterManager manager, int version);
    RemoteAdManager createAdManagerForAd(IObjectWrapper wrapper, RemoteAdSize size, String id, AdapterManager manager, int version);
    RemoteAdManager createAdManagerWithOptions(IObjectWrapper wrapper, RemoteAdSize size, String id, int version);
    RemoteAdManager createAdManagerWithName(IObjectWrapper wrapper, RemoteAdSize size, String id, AdapterManager manager, int version);
    /**
     * Takes two wrappers, the second named view, and returns an AdCallbackHandle; createAdSignal
     * below adds a third wrapper, owner.
     */
    AdCallbackHandle createAdCallback(IObjectWrapper wrapper, IObjectWrapper view);
    AdSignalResult createAdSignal(IObjectWrapper wrapper, IObjectWrapper view, IObjectWrapper owner);
    /**
     * The only factory method that also takes a status callback.
     */
    IMessageListener createMessageListener(IObjectWrapper wrapper, AdapterManager manager, int version, IStatusCallback callback);
    IAdManagerDelegate2 createAdManagerDelegate(IObjectWrapper wrapper, AdapterManager manager, int version);
}
