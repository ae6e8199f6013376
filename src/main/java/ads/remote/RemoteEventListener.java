/*
 * Binder interface that accepts an event handler and reports whether it is enabled.
 */
package ads.remote;

import android.os.IInterface;

public interface RemoteEventListener extends IInterface {
    void setEventHandler(RemoteEventHandler handler);
    boolean isEnabled();
}
