/*
 * Binder interface that takes a P_2 listener and receives ad loaded, failed, opened and closed
 * notices, none of which carry arguments.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.P_2;

public interface IAdCallbacks extends IInterface
{
	void setListener(P_2 listener) throws RemoteException;

	void onAdLoaded() throws RemoteException;

	void onAdFailed() throws RemoteException;

	void onAdClosed() throws RemoteException;

	void onAdOpened() throws RemoteException;
}
