/*
 * Binder callback that receives text messages and a separate completion notice.
 */
package ads.internal;

import android.os.IInterface;

public interface IMessageListener extends IInterface {
    void onMessage(String message);

    void onComplete();
}
