/*
 * Static string helper that turns null into an empty string.
 */
package ads.internal;

public abstract class StringUtils {
    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}
