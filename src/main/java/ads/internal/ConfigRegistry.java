/*
 * Holds process-wide config state in atomic static references: a ConfigValueReader set from
 * outside and read by package code, plus a stored session and an initialized flag.
 */
package ads.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ConfigRegistry {

    static final AtomicBoolean initialized = new AtomicBoolean();
    private static final AtomicReference<ConfigValueReader> configReader = new AtomicReference();
    private static final AtomicReference<Session> sessionRef = new AtomicReference<>();

    static ConfigValueReader getConfigReader() {
        return configReader.get();
    }

    static Session getSession() {
        // The stored session is only handed to the helper; the result is always null.
        android.support.v4.media.session.a_2.a(sessionRef.get());
        return null;
    }

    /**
     * The last reader set replaces any earlier one for every later call to getConfigReader.
     */
    public static void setConfigReader(ConfigValueReader configValueReader) {
        configReader.set(configValueReader);
    }
}
