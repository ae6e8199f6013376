/*
 * Binder interface that takes a UnifiedNativeAdApi to register as a loader.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdLoaderRegistrar extends IInterface
{
	void registerLoader(UnifiedNativeAdApi nativeAdApi) throws RemoteException;
}
