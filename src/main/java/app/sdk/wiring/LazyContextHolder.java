package app.sdk.wiring;

import android.content.Context;

/**
 * Holds a context and a value built from a TelephonyProviderFactory bound to this holder.
 */
public final class LazyContextHolder {
    public static final CompanionHolder Companion = new CompanionHolder();
    public final Context context;
    public final Zf.j_2 lazyValue;

    public LazyContextHolder(Context context) {
        this.context = context;
        this.lazyValue = Zf.k_2.b(new TelephonyProviderFactory(this));
    }
}
