/*
 * Runs a one-time background initialization by handing the context and string, with this instance,
 * to a J_2 task on a new thread.
 */
package ads.internal;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdInitializer {
    private static AdInitializer instance;

    private final AtomicBoolean started = new AtomicBoolean(false);

    AdInitializer() {
    }

    public static AdInitializer getInstance() {
        if (instance == null)
            instance = new AdInitializer();
        return instance;
    }

    public final Thread startInitialization(final Context context, final String str) {
        // Only the first caller flips the flag and gets the started thread; every later call
        // returns null, so callers must handle a null result.
        if (!started.compareAndSet(false, true)) {
            return null;
        }
        Thread thread = new Thread(new com.google.android.gms.internal.ads.J_2(this, context, str));
        thread.start();
        return thread;
    }
}
