package app.sdk.wiring;

import kotlin.coroutines.Continuation;

/**
 * Wraps one continuation passed in at construction. It is final and never replaced.
 */
public final class RepositoryHolder {
    public final Continuation<String> continuation;

    public RepositoryHolder(Continuation<String> continuation) {
        this.continuation = continuation;
    }
}
