package app.sdk.wiring;

/**
 * Base for a group of Android permissions requested together.
 */
public abstract class PermissionGroup {
    public final String[] permissions;

    public PermissionGroup(String[] permissions) {
        // The array is stored as given, not copied, so callers must not modify it afterwards.
        this.permissions = permissions;
    }
}
