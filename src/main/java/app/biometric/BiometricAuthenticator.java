package app.biometric;

import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lifecycle-aware authenticator. authenticate takes a success callback followed by error and
 * cancel callbacks.
 */
public abstract class BiometricAuthenticator implements DefaultLifecycleObserver {
    public abstract void authenticate(Function0<Unit> function0, Function1<String, Unit> function1, Function1<String, Unit> function12);

    public abstract boolean isAvailable();
}
