/*
 * Binder interface for a remote object that offers a single dispose call.
 */
package ads.remote;

import android.os.IInterface;

public interface RemoteDisposable extends IInterface {
    void dispose();
}
