package app.sdk.wiring;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseUrlConfig {
    /**
     * Starts as an empty string and is independent of the atomic baseUrl below.
     */
    public static String cachedValue = "";
    /** Base URL of the web app. */
    public static final AtomicReference<String> baseUrl = new AtomicReference<>("https://webapp.vendor.example");
}
