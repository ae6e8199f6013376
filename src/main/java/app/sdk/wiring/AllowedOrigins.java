package app.sdk.wiring;

import java.util.Set;

/**
 * Origins allowed to receive WebView permissions.
 */
public abstract class AllowedOrigins {
    /**
     * Entries are scheme plus host with no trailing slash, because matching appends "/" itself.
     */
    public static final Set origins = ag.U_2.e(new String[]{"https://webapp.vendor.example"});
}
