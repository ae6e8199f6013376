/*
 * Authenticator used when biometrics are turned off: it reports itself unavailable, yet
 * authenticate calls onSuccess at once and never the cancel or error callbacks.
 */
package app.biometric;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class NoOpBiometricAuthenticator extends BiometricAuthenticator {
    public NoOpBiometricAuthenticator() {}

    @Override // app.biometric.BiometricAuthenticator
    public final boolean isAvailable() {
        return false;
    }

    @Override // app.biometric.BiometricAuthenticator
    public final void authenticate(Function0 onSuccess, Function1 onCancel, Function1 onError) {
        onSuccess.invoke();
    }
}
