package app.sdk.wiring;

import kotlin.coroutines.SafeContinuation;

/**
 * Wraps one repository passed in at construction. It is final and never replaced.
 */
public final class RepositoryHolder {
    public final SafeContinuation repository;

    public RepositoryHolder(SafeContinuation h_2) {
        this.repository = h_2;
    }
}
