package app.biometric;

import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lifecycle-aware authenticator. authenticate takes a success callback followed by cancel and
 * error callbacks.
 */
public abstract class BiometricAuthenticator implements DefaultLifecycleObserver {
    public abstract void authenticate(Function0<Unit> onSuccess, Function1<String, Unit> onCancel, Function1<String, Unit> onError);

    public abstract boolean isAvailable();
}
