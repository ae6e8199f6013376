package app.sdk.wiring;

/**
 * Wraps one repository passed in at construction. It is final and never replaced.
 */
public final class RepositoryHolder {
    public final dg.h_2 repository;

    public RepositoryHolder(dg.h_2 h_2) {
        this.repository = h_2;
    }
}
