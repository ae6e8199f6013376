/*
 * Binder interface with one method that passes a RemoteAdManager and an IObjectWrapper to its
 * implementation.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import ads.remote.RemoteAdManager;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdCallbackHandler extends IInterface
{
	void handleCallback(RemoteAdManager manager, IObjectWrapper wrapper) throws RemoteException;
}
