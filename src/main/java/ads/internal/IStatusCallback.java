/*
 * Binder callback that receives status updates as plain strings.
 */
package ads.internal;

import android.os.IInterface;

public interface IStatusCallback extends IInterface {
    void onStatus(String status);
}
