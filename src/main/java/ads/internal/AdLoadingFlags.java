/*
 * Declares three boolean config flags about ad loading as shared constants, each from a string key
 * with a default of false.
 */
package ads.internal;

public abstract class AdLoadingFlags {
    public static final ConfigFlag forceDynamiteLoadingEnabled = ConfigFlag.booleanFlag("gad:force_dynamite_loading_enabled", false);
    public static final ConfigFlag forceLocalLoadingEnabled = ConfigFlag.booleanFlag("gad:force_local_loading_enabled", false);
    public static final ConfigFlag sdkCsiWriteToFile = ConfigFlag.booleanFlag("gads:sdk_csi_write_to_file", false);
}
