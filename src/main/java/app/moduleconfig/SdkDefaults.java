/*
 * Supplies the SDK's built-in settings: a fixed set of notification action names and a factory
 * that builds a complete default SdkConfig.
 */
package app.moduleconfig;

import config.ConfigDefaults;
import config.CountConfig;
import config.EnabledFlag;
import config.IntervalConfig;
import config.IntervalSetConfig;
import config.ModuleConfig;
import config.TimeoutConfig;
import config.ToggleFlag;

import util.SetUtils;

import java.util.HashSet;
import java.util.Set;

public abstract class SdkDefaults {
    private static final Set<String> emptyAllowlist = SetUtils.emptySet();

    /**
     * Held in a static field, so every caller of getNotificationActions gets this same set
     * instance.
     */
    private static final Set<String> notificationActions = SetUtils.setOf("NOTIFICATION_RECEIVED_MOE");

    public static final Set<String> getNotificationActions() {
        return notificationActions;
    }

    /**
     * Each call builds new config objects, but only the TimeoutConfig gets a fresh mutable
     * HashSet; the IntervalSetConfig reuses the one static emptyAllowlist across every result.
     */
    public static final SdkConfig createDefaultConfig() {
        return new SdkConfig(
                true,
                new ModuleConfig(
                        true,
                        true,
                        false,
                        false,
                        false,
                        new KmmModuleStatus(false)
                ),
                ConfigDefaults.create(),
                new TimeoutConfig(1800000L, new HashSet<>()),
                new IntervalSetConfig(10800000L, emptyAllowlist),
                new CountConfig(0, false),
                new IntervalConfig(10800000L),
                new EnabledFlag(true),
                new ToggleFlag(false),
                604800000L
        );
    }
}
