/*
 * Shared lazy RemoteConfigRepository, created by DefaultInstanceProvider on the first getValue and
 * reused after that.
 */
package app.sdk.wiring;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DependencyHolder {
    public static final Lazy<RemoteConfigRepository> sharedLazy = LazyKt.lazy(DefaultInstanceProvider.INSTANCE);
}
