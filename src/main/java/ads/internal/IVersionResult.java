/*
 * Binder interface reporting a version code and version name.
 */
package ads.internal;

import android.os.IInterface;

public interface IVersionResult extends IInterface {
    int getVersionCode();

    String getVersionName();
}
