/*
 * Gives the LazySingleton base HelperFactory.INSTANCE as the factory for its PrefStoreHolder.
 */
package app.sdk.wiring;

public final class DefaultConfigStore extends LazySingleton<PrefStoreHolder> {
    public DefaultConfigStore() {
        super(HelperFactory.INSTANCE);
    }
}
