/*
 * Shared permission group containing only the SEND_SMS runtime permission.
 */
package app.sdk.wiring;

/**
 * Send SMS permission.
 */
public final class SendSmsPermission extends PermissionGroup {
    public static final SendSmsPermission INSTANCE = new SendSmsPermission();

    public SendSmsPermission() {
        super(new String[] { "android.permission.SEND_SMS" });
    }
}
