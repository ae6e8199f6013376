/*
 * Binder interface over one native ad's assets: headline, body, images, icon, image, store, price,
 * call to action, advertiser, star rating, video controller and wrapped views. It records
 * impressions and clicks from Bundles, carries extras and is released with destroy. getIcon
 * returns a NativeAdAdvertiser, the type NativeAdImagesAdapter reads text and images from.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import ads.remote.VideoController;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface INativeAdDelegate extends IInterface
{
	boolean recordImpression(Bundle bundle) throws RemoteException;

	void handleClick(Bundle bundle) throws RemoteException;

	IObjectWrapper getViewWrapper() throws RemoteException;

	IObjectWrapper getMediaViewWrapper() throws RemoteException;

	NativeAdAdvertiser getIcon() throws RemoteException;

	String getHeadline() throws RemoteException;

	List getImages() throws RemoteException;

	String getBody() throws RemoteException;

	VideoController getVideoController() throws RemoteException;

	AdImage getImage() throws RemoteException;

	String getStore() throws RemoteException;

	String getPrice() throws RemoteException;

	String getCallToAction() throws RemoteException;

	String getAdvertiser() throws RemoteException;

	void setExtras(Bundle bundle) throws RemoteException;

	Bundle getExtras() throws RemoteException;

	void destroy() throws RemoteException;

	double getStarRating() throws RemoteException;
}
