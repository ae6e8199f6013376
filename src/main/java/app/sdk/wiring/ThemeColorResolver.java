/*
 * Picks one colour string from a partner theme. The UpswingTheme is turned into a case number
 * through ThemeSwitchMaps, which chooses the light or dark variant, and the role's ordinal then
 * chooses button background, button text, background or text colour.
 */
package app.sdk.wiring;

import kotlin.NoWhenBranchMatchedException;

import one.upswing.sdk.partner.UpswingTheme;
import one.upswing.sdk.partnerprefconfig.domain.model.PartnerTheme;

public abstract class ThemeColorResolver {
    /**
     * Map a theme color role + UpswingTheme to the appropriate field on the theme's variant.
     * The dark variant is used only for DARK; every other theme resolves to light.
     */
    public static final String resolveThemeColor(PartnerTheme partnerTheme, UpswingTheme upswingTheme, ThemeColorRole themeColorRole) {
        // LIGHT maps to 1 and DARK to 2, and any other theme has 0 in the table and takes the
        // default branch. For example, DARK with role ordinal 2 returns the dark background.
        switch (ThemeSwitchMaps.upswingThemeMapping[upswingTheme.ordinal()]) {
            case 1:
                // Roles are matched on raw ordinals 0 to 3, so reordering ThemeColorRole changes
                // which colour each role gets.
                switch (themeColorRole.ordinal()) {
                    case 0:
                        return partnerTheme.getLight().getBtnBgColor();
                    case 1:
                        return partnerTheme.getLight().getBtnTextColor();
                    case 2:
                        return partnerTheme.getLight().getBackground();
                    case 3:
                        return partnerTheme.getLight().getTextColor();
                    default:
                        // Thrown only when the role enum has more than four constants.
                        throw new NoWhenBranchMatchedException();
                }
            case 2:
                switch (themeColorRole.ordinal()) {
                    case 0:
                        return partnerTheme.getDark().getBtnBgColor();
                    case 1:
                        return partnerTheme.getDark().getBtnTextColor();
                    case 2:
                        return partnerTheme.getDark().getBackground();
                    case 3:
                        return partnerTheme.getDark().getTextColor();
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // Identical to the LIGHT branch.
            default:
                switch (themeColorRole.ordinal()) {
                    case 0:
                        return partnerTheme.getLight().getBtnBgColor();
                    case 1:
                        return partnerTheme.getLight().getBtnTextColor();
                    case 2:
                        return partnerTheme.getLight().getBackground();
                    case 3:
                        return partnerTheme.getLight().getTextColor();
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
