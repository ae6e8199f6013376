/*
 * Declares a binder-style listener for events by id, optionally with a message and a Bundle.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;

public interface AdsEventListener extends IInterface {
    void onEvent(String eventId);

    void onEventWithData(String eventId, String message, Bundle data);

}
