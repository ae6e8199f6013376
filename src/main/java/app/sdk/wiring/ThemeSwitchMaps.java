/*
 * Builds, once at class load, a table from UpswingTheme ordinals to case numbers: LIGHT becomes 1,
 * DARK becomes 2, and any other constant stays 0.
 */
package app.sdk.wiring;

import one.upswing.sdk.partner.UpswingTheme;

/**
 * Maps UpswingTheme ordinals to switch cases.
 */
public abstract class ThemeSwitchMaps {
    public static final int[] upswingThemeMapping;

    static {
        int[] roleMapping = new int[ThemeColorRole.values().length];
        try {
            roleMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roleMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roleMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            roleMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The array length follows the enum at run time, so an added constant gets a zero slot and
        // falls to the default case.
        int[] themeMapping = new int[UpswingTheme.values().length];
        try {
            // The NoSuchFieldError guard keeps class initialisation working if a constant is
            // absent at run time.
            themeMapping[UpswingTheme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[UpswingTheme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        upswingThemeMapping = themeMapping;
    }
}
