/*
 * Binder interface, built by IAdLoaderFactory, that opens an ad for a wrapped object. It also
 * attaches a wrapped view, handles an Intent, relays permission results and dismisses.
 */
package ads.internal;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdViewer extends IInterface
{
	void dismiss() throws RemoteException;

	void handleIntent(Intent intent) throws RemoteException;

	void attachView(IObjectWrapper wrapper) throws RemoteException;

	void openAd(IObjectWrapper wrapper, String adMethod, String params) throws RemoteException;

	void onPermissionsResult(String[] permissions, int[] permissionState, IObjectWrapper resultWrapper) throws RemoteException;
}
