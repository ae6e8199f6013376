/*
 * Reacts to a package installer status broadcast and tells the user how an install went. The
 * status extra is read from the intent. Pending user action starts the installer's confirmation
 * screen. Success shows a toast and tries to launch the installed package. Any other status, or a
 * null intent, shows the installer's status message as a toast.
 */
package com.jallenor.entmail.and.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jallenor.entmail.and.R;

public final class InstallAPKReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Integer status;
        if (intent != null) {
            // A missing status extra reads as -1, which is also the value of
            // STATUS_PENDING_USER_ACTION, so it takes the confirmation branch below.
            status = Integer.valueOf(intent.getIntExtra("android.content.pm.extra.STATUS", -1));
        } else {
            status = null;
        }
        if (status == null || status.intValue() != PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // Every status other than success lands here, and so does a null intent, in which case
            // the toast text is null.
            if (status == null || status.intValue() != PackageInstaller.STATUS_SUCCESS) {
                Toast.makeText(context, intent != null ? intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE") : null, Toast.LENGTH_SHORT).show();
                return;
            }
            intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
            Toast.makeText(context, context != null ? context.getString(R.string.apk_installed_successfully) : null, Toast.LENGTH_SHORT).show();
            if (context != null) {
                // The installed package's name picks its launch intent. A missing context, name or
                // launch intent ends the method without launching anything.
                String packageName = intent.getStringExtra("android.content.pm.extra.PACKAGE_NAME");
                if (packageName != null) {
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntentForPackage != null) {
                        ContextCompat.startActivity(context.getApplicationContext(), launchIntentForPackage, null);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        try {
            // The installer's confirmation intent is started when present, else the downloads screen.
            Intent confirmationIntent = intent.getParcelableExtra("android.intent.extra.INTENT");
            Intent viewDownloadsIntent = confirmationIntent != null ? confirmationIntent : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new Intent("android.intent.action.VIEW_DOWNLOADS") : new Intent("android.intent.action.VIEW_DOWNLOADS"));
            if (context != null) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                // receiver's context rather than from an activity.
                context.startActivity(viewDownloadsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            // Any exception from starting the activity, such as no handler for the intent, ends
            // here as a toast.
            Toast.makeText(context, "Could not find file manager, Kindly install file manager app from playstore.", Toast.LENGTH_SHORT).show();
            e.getStackTrace();
        }
    }
}
