package app.sdk.wiring;

import kotlin.coroutines.Continuation;

/**
 * Wraps one repository passed in at construction. It is final and never replaced.
 */
public final class RepositoryHolder {
    public final Continuation<String> repository;

    public RepositoryHolder(Continuation<String> h_2) {
        this.repository = h_2;
    }
}
