/*
 * Callback pair reporting success or failure, each with a Vb.e_2 value.
 */
package app.callbacks;

import Vb.e_2;

public interface EventCallback {

    void onSuccess(e_2 inAppData);

    void onFailure(e_2 inAppData);
}
