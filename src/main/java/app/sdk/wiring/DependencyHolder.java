package app.sdk.wiring;

public abstract class DependencyHolder {
    /**
     * Static, so every caller shares the same holder created from DefaultInstanceProvider.
     */
    public static final Zf.j_2 sharedLazy = Zf.k_2.b(DefaultInstanceProvider.INSTANCE);
}
