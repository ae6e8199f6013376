/*
 * ErrorReporter that discards every reported error and message without doing anything.
 */
package ads.internal;

public final class NoOpErrorReporter implements ErrorReporter {
    public NoOpErrorReporter() {
        super();
    }

    public final void reportError(Throwable error, String message) {
    }
}
