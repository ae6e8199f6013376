/*
 * Callback for reporting a throwable together with a descriptive message.
 */
package ads.internal;

public interface ErrorReporter {
    void reportError(Throwable error, String message);
}
