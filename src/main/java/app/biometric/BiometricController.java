/*
 * Chooses the authenticator once, at construction: a DeviceCredentialAuthenticator when the
 * service container's biometric feature is enabled, otherwise one that reports success without
 * prompting.
 */
package app.biometric;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.ActivityResultRegistry;
import app.sdk.wiring.ServiceContainer;

public final class BiometricController {
    public final BiometricAuthenticator authenticator;

    public BiometricController(FragmentActivity activity, ActivityResultRegistry launcher) {
        this.authenticator = new ServiceContainer(activity).biometricFeature.isEnabled() ? new DeviceCredentialAuthenticator(activity, launcher) : new NoOpBiometricAuthenticator();
    }
}
