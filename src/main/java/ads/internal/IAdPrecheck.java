/*
 * Binder interface that answers whether a wrapped object can be shown.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdPrecheck extends IInterface
{
	boolean canShow(IObjectWrapper wrapper) throws RemoteException;
}
