/*
 * Declares two boolean config flags as shared constants, each built from a string key and a
 * default value.
 */
package ads.internal;

public abstract class AdKeyFlags {
        public static final ConfigFlag adKeyEnabled = ConfigFlag.booleanFlag("gads:ad_key_enabled", true);
        public static final ConfigFlag adshieldInstrumentationEnabled = ConfigFlag.booleanFlag("gads:adshield:enable_adshield_instrumentation", false);
    }
