/*
 * Declares six boolean config flags as shared constants; the three red-button keys default to
 * false, while ad serving, adaptive-banner size failure and dynamic-module use default to true.
 */
package ads.internal;

public abstract class AdsFeatureFlags {
    public static final ConfigFlag adapterInitRedButton = ConfigFlag.booleanFlag("gads:adapter_initialization:red_button", false);
    public static final ConfigFlag adsServiceForceStopRedButton = ConfigFlag.booleanFlag("gads:ads_service_force_stop:red_button", false);
    public static final ConfigFlag adServingEnabled = ConfigFlag.booleanFlag("gads:ad_serving:enabled", true);
    public static final ConfigFlag adaptiveBannerFailInvalidAdSize = ConfigFlag.booleanFlag("gads:adaptive_banner:fail_invalid_ad_size", true);
    public static final ConfigFlag useDynamicModule = ConfigFlag.booleanFlag("gads:sdk_use_dynamic_module", true);
    public static final ConfigFlag signalAdaptersRedButton = ConfigFlag.booleanFlag("gads:signal_adapters:red_button", false);
}
