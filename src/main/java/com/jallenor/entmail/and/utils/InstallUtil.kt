/*
 * Installs an APK from a content Uri through PackageInstaller. It opens the Uri, creates a
 * full-install session and streams the bytes into one session file. It then commits with a
 * PendingIntent that broadcasts the result to InstallAPKReceiver. Writing and syncing must finish
 * before commit, and a failed copy abandons the session and rethrows. If openInputStream returns
 * null, nothing is installed.
 */
package com.jallenor.entmail.and.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import java.io.IOException
import com.jallenor.entmail.and.broadcast.InstallAPKReceiver

class InstallUtil {

    companion object {
        /**
         * Name of the single file written into each session.
         */
        private const val NAME = "mostly-unused"
        private const val PI_INSTALL = 3439

        fun installApk(apkUri: Uri, context: Context) {
            val packageInstaller = context.packageManager.packageInstaller

            context.contentResolver.openInputStream(apkUri)?.use { input ->
                val apkDocFile = DocumentFile.fromSingleUri(
                    context.applicationContext,
                    apkUri
                )

                // The length is -1 when DocumentFile cannot be created, which openWrite accepts as
                // an unknown size.
                val size = apkDocFile?.length() ?: -1
                val sessionId = packageInstaller.createSession(
                    PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                )
                val session = packageInstaller.openSession(sessionId)

                try {
                    session.openWrite(NAME, 0, size).use { sessionStream ->
                        input.copyTo(sessionStream)
                        // fsync flushes the copied bytes to storage before the stream closes, so
                        // the commit sees the complete APK.
                        session.fsync(sessionStream)
                    }
                } catch (e: IOException) {
                    // abandon discards the session and its staged bytes, and the IOException then
                    // reaches the caller.
                    session.abandon()
                    throw e
                }
                val intent = Intent(context.applicationContext, InstallAPKReceiver::class.java)

                val pi: PendingIntent
                // FLAG_MUTABLE exists only from API 31, where apps must state mutability
                // explicitly; the installer fills status extras into this intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with the same request
                    // code and updates its extras.
                    pi = PendingIntent.getBroadcast(
                        context.applicationContext,
                        PI_INSTALL,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    pi = PendingIntent.getBroadcast(
                        context.applicationContext,
                        PI_INSTALL,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                // commit returns at once, and the install outcome arrives later as a broadcast to
                // InstallAPKReceiver.
                session.commit(pi.intentSender)
                // Closing releases this handle only, and the committed install carries on.
                session.close()
            }
        }
    }
}
