/*
 * Relays BiometricPrompt outcomes to the callbacks held by a DeviceCredentialAuthenticator. A
 * success calls the host's success callback, an error calls its cancel callback and a failed match
 * calls its error callback, each after the superclass handler.
 */
package app.biometric;


import java.util.Objects;

import androidx.biometric.BiometricPrompt;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final DeviceCredentialAuthenticator host;

    public BiometricCallback(DeviceCredentialAuthenticator host) {
        this.host = host;
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Objects.toString(errString);
        Objects.toString(errString);
        // The error code and text are not passed on, so every error reaches the host as a cancel
        // with this fixed message.
        this.host.cancelCallback.invoke("User Cancelled Biometric");
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // A biometric that was read but not recognised goes to the error callback, not the cancel
        // one.
        this.host.errorCallback.invoke("User entered wrong biometric");
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        this.host.successCallback.invoke();
    }
}
