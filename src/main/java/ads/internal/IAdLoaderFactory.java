/*
 * Binder factory that builds an IAdViewer from a wrapped object, an AdapterManager and an int.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdLoaderFactory extends IInterface
{
	IAdViewer createAdLoader(IObjectWrapper wrapper, AdapterManager manager, int applicationCreated) throws RemoteException;
}
