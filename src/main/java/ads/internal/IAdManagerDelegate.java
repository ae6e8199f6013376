/*
 * Binder interface to a remote ad manager. It exposes a wrapped context, adapter and mediation
 * details, native ads, video control and load state, and it takes pause, resume and destroy calls.
 * RemoteAdapter unwraps getContextWrapper into a Context and passes a wrapped AdapterContext to
 * initialize. It keeps that context only when initialize returns true.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import ads.remote.VideoController;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface IAdManagerDelegate extends IInterface
{
	void setAdUnitId(String adUnitId) throws RemoteException;

	IObjectWrapper getContextWrapper() throws RemoteException;

	String getAdapterClass(String name) throws RemoteException;

	String getMediationVersion() throws RemoteException;

	boolean initialize(IObjectWrapper contextWrapper) throws RemoteException;

	AdImage getNativeAd(String adName) throws RemoteException;

	AdInfo getAdInfo() throws RemoteException;

	boolean isAdLoaded(IObjectWrapper adWrapper) throws RemoteException;

	boolean isPaused() throws RemoteException;

	VideoController getVideoController() throws RemoteException;

	List getAvailableAdapters() throws RemoteException;

	boolean isReady() throws RemoteException;

	void setContext(IObjectWrapper iObjectWrapper) throws RemoteException;

	void pause() throws RemoteException;

	void resume() throws RemoteException;

	void destroy() throws RemoteException;
}
