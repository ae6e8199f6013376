/*
 * Fetches a RemoteIdentity's id once, in the constructor, and returns it from toString. If getId
 * throws RemoteException, the error is logged and toString returns null.
 */
package ads.remote;

import adsinternal.AdLogger;

import android.os.RemoteException;

public final class RemoteIdentityHolder {
    private final RemoteIdentity handle;
    private final String identity;

    public RemoteIdentityHolder(RemoteIdentity handle) {
        String identity;
        this.handle = handle;
        try {
            identity = handle.getId();
        } catch (RemoteException e) {
            AdLogger.logError("", e);
            identity = null;
        }
        this.identity = identity;
    }

    public final String toString() {
        return this.identity;
    }
}
