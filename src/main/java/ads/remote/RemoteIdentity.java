/*
 * Binder interface for an id and a name; only getId declares RemoteException.
 */
package ads.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteIdentity extends IInterface {
    String getId() throws RemoteException;
    String getName();
}
