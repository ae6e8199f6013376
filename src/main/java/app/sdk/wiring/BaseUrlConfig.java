package app.sdk.wiring;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseUrlConfig {
    /**
     * The web view's user agent, cached by setupWebView. Starts as an empty string and is
     * independent of the atomic baseUrl below.
     */
    public static String userAgent = "";
    /** Base URL of the web app. */
    public static final AtomicReference<String> baseUrl = new AtomicReference<>("https://webapp.vendor.example");
}
