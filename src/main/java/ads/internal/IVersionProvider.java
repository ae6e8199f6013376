/*
 * Binder interface that exposes a version both as a name and as a code.
 */
package ads.internal;

import android.os.IInterface;

public interface IVersionProvider extends IInterface {
    String getVersionName();

    int getVersionCode();
}
