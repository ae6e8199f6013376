/*
 * Binder listener that reports the outcome of an ad load, as success, an error object or a code.
 */
package ads.internal;

import android.os.IInterface;

public interface IAdListener extends IInterface {
    void onAdFailed(com.google.android.gms.ads.internal.client.P_2 error);

    void onAdError(int code);

    void onAdLoaded();
}
