/*
 * Starts customer initiation, and hands the resulting CustomerInitiationResponse to the given
 * callback.
 */
package one.upswing.sdk;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Keep
public interface IUpswingInitiateCustomer {
    void initiateCustomer(Function1<? super CustomerInitiationResponse, Unit> callback);
}
