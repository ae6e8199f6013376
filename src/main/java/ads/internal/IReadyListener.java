/*
 * Binder callback with a single no-argument method that signals readiness.
 */
package ads.internal;

import android.os.IInterface;

public interface IReadyListener extends IInterface {
    void onReady();
}
