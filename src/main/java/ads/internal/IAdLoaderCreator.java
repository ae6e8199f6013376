/*
 * Binder interface that accepts a P_2 ad listener and an IAdManagerFactory to attach.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.P_2;

public interface IAdLoaderCreator extends IInterface
{
	void setAdListener(P_2 listener) throws RemoteException;

	void attachManager(IAdManagerFactory factory) throws RemoteException;
}
