/*
 * Binder callback taking an event type string and two wrapped objects.
 */
package ads.remote;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteViewCallback extends IInterface {
    void onViewEvent(String eventType, IObjectWrapper arg1, IObjectWrapper arg2);
}
