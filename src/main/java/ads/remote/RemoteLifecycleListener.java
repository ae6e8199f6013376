/*
 * Binder listener for start, stop, create and destroy events, plus an error callback.
 */
package ads.remote;

import com.google.android.gms.ads.internal.client.P_2;

import android.os.IInterface;

public interface RemoteLifecycleListener extends IInterface {
    void onStart();
    void onStop();
    void onCreate();
    void onError(P_2 error);
    void onDestroy();
}
