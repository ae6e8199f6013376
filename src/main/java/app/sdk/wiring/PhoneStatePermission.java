/*
 * Shared permission group holding only the READ_PHONE_STATE runtime permission.
 */
package app.sdk.wiring;

/**
 * Read phone state permission.
 */
public final class PhoneStatePermission extends PermissionGroup {
    public static final PhoneStatePermission INSTANCE = new PhoneStatePermission();

    public PhoneStatePermission() {
        super(new String[] { "android.permission.READ_PHONE_STATE" });
    }
}
