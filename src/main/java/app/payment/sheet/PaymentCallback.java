/*
 * Callback a host activity implements to receive the payment outcome.
 */
package app.payment.sheet;

import android.os.Bundle;

public interface PaymentCallback {

    void onSuccess(Bundle resultData);

    void onError(String errorMessage);

    void onAbort(String reason);
}
