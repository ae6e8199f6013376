/*
 * Marker IInterface with no methods of its own.
 */
package ads.internal;

import android.os.IInterface;

public interface IBaseAdInterface extends IInterface {
}
