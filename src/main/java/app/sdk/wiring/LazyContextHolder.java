package app.sdk.wiring;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a context and a value built from a TelephonyProviderFactory bound to this holder.
 */
public final class LazyContextHolder {
    public static final CompanionHolder Companion = new CompanionHolder();
    public final Context context;
    public final Lazy lazyValue;

    public LazyContextHolder(Context context) {
        this.context = context;
        this.lazyValue = LazyKt.lazy(new TelephonyProviderFactory(this));
    }
}
