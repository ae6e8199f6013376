/*
 * Receives a loaded IAdManagerDelegate with its ad unit id; its method declares no
 * RemoteException.
 */
package ads.internal;

import android.os.IInterface;

public interface IAdManagerCallbacks extends IInterface
{
	void onManagerLoaded(IAdManagerDelegate delegate, String adUnitId);
}
