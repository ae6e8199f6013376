package app.sdk.wiring;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a context and the event tracker built from a TelephonyProviderFactory bound to this holder.
 */
public final class LazyContextHolder {
    public static final CompanionHolder Companion = new CompanionHolder();
    public final Context context;
    public final Lazy lazyTracker;

    public LazyContextHolder(Context context) {
        this.context = context;
        this.lazyTracker = LazyKt.lazy(new TelephonyProviderFactory(this));
    }
}
