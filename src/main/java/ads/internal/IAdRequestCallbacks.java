/*
 * Binder interface that receives a wrapped object together with an IAdEventBridge for events.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdRequestCallbacks extends IInterface
{
	void setCallbacks(IObjectWrapper wrapper, IAdEventBridge eventBridge) throws RemoteException;
}
