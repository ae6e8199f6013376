/*
 * Binder callback with one method, onInitComplete, which receives an error object.
 */
package ads.remote;

import com.google.android.gms.ads.internal.client.P_2;

import android.os.IInterface;

public interface RemoteInitCallback extends IInterface {
    void onInitComplete(P_2 error);
}
