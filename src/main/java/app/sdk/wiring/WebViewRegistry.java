/*
 * Process-wide insertion-ordered map from string keys to values of any type, shared by all
 * callers.
 */
package app.sdk.wiring;

import java.util.LinkedHashMap;

public abstract class WebViewRegistry {
    public static final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();
}
