/*
 * Binder interface to a loaded native ad. It exposes headline, advertiser, price, images, ad unit
 * id, mediation name, extras, wrapped context and ad objects, and a video delegate. Impressions,
 * clicks and other events arrive as Bundles, with onAdEvent alone returning a boolean, and release
 * is also offered.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import ads.remote.VideoController;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface INativeAdLoader extends IInterface
{
	VideoController getVideoDelegate() throws RemoteException;

	IObjectWrapper getContextWrapper() throws RemoteException;

	NativeAdAdvertiser getLoaderInfo() throws RemoteException;

	String getHeadline() throws RemoteException;

	String getMediationName() throws RemoteException;

	List getImages() throws RemoteException;

	AdImage getNativeAd() throws RemoteException;

	String getAdvertiser() throws RemoteException;

	String getPrice() throws RemoteException;

	String getAdUnitId() throws RemoteException;

	boolean onAdEvent(Bundle bundle) throws RemoteException;

	Bundle getExtras() throws RemoteException;

	IObjectWrapper getAdWrapper() throws RemoteException;

	void release() throws RemoteException;

	void onAdImpression(Bundle bundle) throws RemoteException;

	void onAdClicked(Bundle bundle) throws RemoteException;
}
