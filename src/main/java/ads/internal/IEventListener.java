/*
 * Binder callback told of a named event and of the ad closing.
 */
package ads.internal;

import android.os.IInterface;

public interface IEventListener extends IInterface {
    void onClosed();

    void onEvent(String event);
}
