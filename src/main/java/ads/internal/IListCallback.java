/*
 * Binder callback that receives either a text message or a result list.
 */
package ads.internal;

import android.os.IInterface;

import java.util.List;

public interface IListCallback extends IInterface {
    void onMessage(String message);

    void onResults(List results);
}
