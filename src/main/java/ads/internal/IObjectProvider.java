/*
 * Binder interface that turns a wrapped object into an IBinder.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IObjectProvider extends IInterface
{
	IBinder wrapObject(IObjectWrapper wrapper) throws RemoteException;
}
