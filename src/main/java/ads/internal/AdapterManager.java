/*
 * Declares a binder-style interface for looking up adapters and adapter creators by a string key.
 */
package ads.internal;

import android.os.IInterface;

public interface AdapterManager extends IInterface {

    boolean hasAdapter(String str);

    AdsAdapter getAdapter(String str);

    boolean isAdapterEnabled(String str);

    AdapterCreator getAdapterCreator(String str);
}
