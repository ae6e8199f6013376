/*
 * Binder callback that receives a whole list of app events in one call.
 */
package ads.internal;

import android.os.IInterface;

import java.util.List;

public interface IAppEventListener extends IInterface {
    void onAppEvents(List events);
}
