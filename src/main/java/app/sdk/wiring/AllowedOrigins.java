package app.sdk.wiring;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Origins allowed to receive WebView permissions.
 */
public abstract class AllowedOrigins {
    /**
     * Entries are scheme plus host with no trailing slash, because matching appends "/" itself.
     */
    public static final Set origins = SetsKt.mutableSetOf(new String[]{"https://webapp.vendor.example"});
}
