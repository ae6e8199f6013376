/*
 * Binder interface for a remote object exposing a single release call.
 */
package ads.remote;

import android.os.IInterface;

public interface RemoteReleasable extends IInterface {
    void release();
}
