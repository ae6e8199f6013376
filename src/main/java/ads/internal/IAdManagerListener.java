/*
 * Receives an IAdManagerDelegate once it is ready; declares no RemoteException.
 */
package ads.internal;

import android.os.IInterface;

public interface IAdManagerListener extends IInterface
{
	void onManagerReady(IAdManagerDelegate manager);
}
