/*
 * Binder interface that reports an error or an int result for a request, and exposes readiness,
 * token and message.
 */
package ads.remote;

import android.os.IInterface;

public interface RemoteResultCallback extends IInterface {
    void notifyError(RemoteAdRequest request);
    void notifyResult(RemoteAdRequest request, int result);
    boolean isReady();
    String getToken();
    String getMessage();
}
