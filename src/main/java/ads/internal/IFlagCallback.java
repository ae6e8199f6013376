/*
 * Binder interface with no methods, the type accepted by IAdManagerService.setFlagCallback.
 */
package ads.internal;

import android.os.IInterface;

public interface IFlagCallback extends IInterface {
}
