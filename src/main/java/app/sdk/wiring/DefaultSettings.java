/*
 * Holds a PartnerConfigStore through LazySingleton, with SdkFactory.INSTANCE as its factory.
 */
package app.sdk.wiring;

public final class DefaultSettings extends LazySingleton<PartnerConfigStore> {
    public DefaultSettings() {
        super(SdkFactory.INSTANCE);
    }
}
