/*
 * Binder interface that takes an ad unit id and shows an ad.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdOpener extends IInterface
{
	void show() throws RemoteException;

	void setAdUnitId(String id) throws RemoteException;
}
