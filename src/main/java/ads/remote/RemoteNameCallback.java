/*
 * Binder callback that receives a pair of name strings in one call.
 */
package ads.remote;

import android.os.IInterface;

public interface RemoteNameCallback extends IInterface {
    void onNamesReceived(String name1, String name2);
}
