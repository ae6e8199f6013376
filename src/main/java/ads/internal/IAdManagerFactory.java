/*
 * Binder interface that loads an ad with a wrapped context and IAdCallbacks, and exposes a
 * RemoteAdManager delegate and a mute switch. Its setter takes a RemoteEventListener, while its
 * getter returns an AdsManager.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import ads.remote.AdsManager;
import ads.remote.RemoteAdManager;
import ads.remote.RemoteEventListener;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdManagerFactory extends IInterface
{
	void setAdsManager(RemoteEventListener adsManager) throws RemoteException;

	void loadAd(IObjectWrapper context, IAdCallbacks adCallbacks) throws RemoteException;

	RemoteAdManager getDelegate() throws RemoteException;

	void setMuted(boolean b) throws RemoteException;

	AdsManager getAdsManager() throws RemoteException;
}
