/*
 * Binder interface that bridges ad events and queries. Callers push events with Bundles and ask
 * for the app, session, request, locale and timestamp values. They can also fetch lists or maps
 * per ad unit and event, register a wrapped response listener and show an ad in a wrapped
 * activity.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;
import java.util.Map;

public interface IAdEventBridge extends IInterface
{
	/**
	 * sendEvent takes eventName before adUnitId, while sendAdEvent below takes adUnitId first;
	 * swapping the two strings still compiles.
	 */
	void sendEvent(String eventName, String adUnitId, Bundle bundle) throws RemoteException;

	void onAdRequest(Bundle bundle) throws RemoteException;

	void onAdFailed(Bundle bundle) throws RemoteException;

	void onAdLoaded(Bundle bundle) throws RemoteException;

	List getAdList(String adUnitId, String eventName) throws RemoteException;

	Bundle fetchBundle(Bundle bundle) throws RemoteException;

	String getAdType() throws RemoteException;

	String getAppId() throws RemoteException;

	String getSessionId() throws RemoteException;

	String getRequestId() throws RemoteException;

	Map getAdMap(String adUnitId, String eventName, boolean encrypt) throws RemoteException;

	void setMediationId(String mediationId) throws RemoteException;

	int getPriority(String eventName) throws RemoteException;

	long getTimestamp() throws RemoteException;

	void logEvent(String eventName) throws RemoteException;

	void showAd(IObjectWrapper activity, String adMethod, String adUnitId) throws RemoteException;

	String getLocale() throws RemoteException;

	void registerListener(String adUnitId, String eventName, IObjectWrapper responseListener) throws RemoteException;

	void sendAdEvent(String adUnitId, String eventName, Bundle bundle) throws RemoteException;
}
