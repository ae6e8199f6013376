/*
 * Binder interface giving an ad's unit id and slot and receiving impression, close and ready
 * notifications.
 */
package ads.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdInfo extends IInterface {
    String getAdUnitId();

    String getAdSlot();

    void onAdImpression(IObjectWrapper status);

    void onAdClosed();

    void onAdReady();
}
