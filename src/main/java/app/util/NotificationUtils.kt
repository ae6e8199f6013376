/*
 * Builds and posts the app's mail, download and upload notifications, and registers the
 * notification channels they are posted to. Each show method gets the system NotificationManager,
 * fills a NotificationCompat builder and posts it under the caller's notifyId; most return the
 * manager so the caller can later pass it with the same id to cancelNotification. Posting again
 * with an id that is already showing replaces that notification, so a progress notification can be
 * swapped for its matching done notification. The two create methods must run first on Android 8
 * and later, because a notification posted to a channel id that was never registered is not shown.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.TransactionTooLargeException
import android.text.Html
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.NotificationData

abstract class NotificationUtils {

    companion object {

        /**
         * Create notification channel (Android 8+)
         * Channel importance: IMPORTANCE_LOW, no sound
         */
        fun createChannel(context: Context, channelId: String, name: String, description: String) {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Low importance shows the notification without sound or a heads-up popup; on Android
            // 8 and later the channel settings, not the builder's setSound, decide this.
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = description
            mChannel.setShowBadge(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // If a channel with this id already exists, the system keeps its importance and sound,
            // so changing either for an existing id has no effect.
            mNotificationManager.createNotificationChannel(mChannel)
        }

        /**
         * Create notification channel with sound (Android 8+)
         * Channel importance: IMPORTANCE_HIGH, shows popup alert, plays the default notification sound
         */
        fun createChannelWithSound(context: Context, channelId: String, name: String, description: String) {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The device's current default notification sound, stored on the channel below.
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, name, importance)

            mChannel.description = description
            mChannel.setShowBadge(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            // Sonification content with notification usage makes the channel sound play as a
            // notification sound rather than as media.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            mChannel.setSound(soundUri, audioAttributes)

            mNotificationManager.createNotificationChannel(mChannel)
        }

        /**
         * Show incoming mail notification with the default notification sound
         * @param context Application context
         * @param title Notification title
         * @param message Notification body
         * @param pendingIntent Intent to handle click
         * @param notifyId Notification ID
         */
        fun showIncomingMailNotification(
            context: Context,
            title: String,
            message: String,
            pendingIntent: PendingIntent,
            notifyId: Int
        ): NotificationManager {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel id is fixed here rather than passed in, so a channel with this id must
            // already be registered; on Android 8 and later its sound and importance override the
            // builder's.
            val builder = NotificationCompat.Builder(context, "rediff_incoming_mail")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.rd_ab_logo_small)
                .setSubText("")
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.rd_ab_logo_small))
            val notification = builder.build()
            // Posting with a notifyId that is already showing replaces that notification instead
            // of adding a second one.
            manager.notify(notifyId, notification)
            return manager
        }

        /**
         * Show download done notification
         * @param message Notification body
         */
        fun showDownloadDoneNotification(
            context: Context,
            notifyId: Int,
            title: String,
            message: String
        ): NotificationManager {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Passing the notifyId used for showDownloadProgressNotification replaces the ongoing
            // progress notification with this dismissible one.
            val builder = NotificationCompat.Builder(context, "rediff_download")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setSubText("")
                .setAutoCancel(true)
                .setOngoing(false)
            val notification = builder.build()
            manager.notify(notifyId, notification)
            return manager
        }

        /**
         * Show download progress notification
         */
        fun showDownloadProgressNotification(
            context: Context,
            notifyId: Int,
            title: String,
            message: String
        ): NotificationManager {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, "rediff_download")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setSubText("")
                .setOngoing(true)
                .setProgress(0, 0, true)
            val notification = builder.build()
            manager.notify(notifyId, notification)
            return manager
        }

        /**
         * Show download notification with click action
         */
        fun showDownloadNotificationWithAction(
            context: Context,
            notifyId: Int,
            title: String,
            message: String,
            pendingIntent: PendingIntent
        ): NotificationManager {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, "rediff_download")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setSubText("")
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
            val notification = builder.build()
            manager.notify(notifyId, notification)
            return manager
        }

        /**
         * Show inbox list summary notification.
         * Falls back to a plain notification when the styled one is too large to post.
         */
        fun showInboxSummaryNotification(
            context: Context,
            notifyId: Int,
            title: String,
            list: List<NotificationData>,
            message: String,
            pendingIntent: PendingIntent,
            deletePendingIntent: PendingIntent
        ) {
            val mailStyle = NotificationCompat.InboxStyle()
            // At most five lines are added to the expanded inbox view.
            val listSize = 5

            // The first five entries are taken before empty senders are skipped, so a list whose
            // first two entries have no sender shows only three lines.
            for (entry in list.take(listSize)) {
                if (TextUtils.isEmpty(entry.sender)) continue

                val senderEmail = entry.sender!!
                // If the shared helper yields an empty name, the local extractDisplayName parses
                // the raw sender string instead.
                var senderName = CommonUtils.extractDisplayName(senderEmail)
                if (TextUtils.isEmpty(senderName)) {
                    senderName = extractDisplayName(senderEmail)
                }

                var mailSubject = if (TextUtils.isEmpty(entry.subject)) "" else entry.subject
                // Subjects are cut to 100 characters and get "..." whenever the result is exactly
                // 100 long, so a 150-character subject shows 100 characters plus "..."; entries
                // with no subject use an empty string.
                mailSubject = mailSubject?.take(100)?.let { if (it.length == 100) "$it..." else it }

                // fromHtml turns entities such as &amp; into plain characters, and the template
                // then converts the result to plain text; entries with a destination folder get a
                // bracketed "[folder]" prefix.
                val line = if (TextUtils.isEmpty(entry.desfolder))
                    "$senderName : ${HtmlCompat.fromHtml(mailSubject!!, HtmlCompat.FROM_HTML_MODE_COMPACT)}"
                else
                    "[${entry.desfolder}]  $senderName : ${HtmlCompat.fromHtml(mailSubject!!, HtmlCompat.FROM_HTML_MODE_COMPACT)}"

                mailStyle.addLine(line)
            }

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = NotificationCompat.Builder(context, "rediff_incoming_mail")
                .setSmallIcon(R.drawable.rd_ic_stat_rediffmail_logo_white)
                .setContentTitle(title)
                .setContentText(String.format(context.getString(R.string.notification_new_mail), list.size))
                .setGroup("com.android.example.WORK_EMAIL")
                .setDeleteIntent(deletePendingIntent)
                .setContentIntent(pendingIntent)
                .setNumber(list.size)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(mailStyle)
                .setSubText("")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOngoing(false)
                .build()
            notification.flags = Notification.FLAG_AUTO_CANCEL

            try {
                manager.notify(notifyId, notification)
            } catch (e: RuntimeException) {
                // Only a failure caused by a too-large binder transaction is handled; any other
                // RuntimeException is thrown to the caller.
                if (e.cause !is TransactionTooLargeException) throw e
                // The fallback leaves out the inbox style, group, sound, number and priority,
                // which keeps the posted data small enough to send.
                val fallbackNotification = NotificationCompat.Builder(context, "rediff_incoming_mail")
                    .setSmallIcon(R.drawable.rd_ic_stat_rediffmail_logo_white)
                    .setContentTitle(title)
                    .setContentText(String.format(context.getString(R.string.notification_new_mail), list.size))
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(deletePendingIntent)
                    .setAutoCancel(true)
                    .build()
                // The same notifyId is reused, so the fallback takes the place the styled
                // notification was meant to fill.
                manager.notify(notifyId, fallbackNotification)
            }
        }

        /**
         * Show mail digest notification
         */
        fun showMailDigestNotification(
            context: Context,
            notifyId: Int,
            title: String,
            list: List<NotificationData>,
            pendingIntent: PendingIntent,
            deletePendingIntent: PendingIntent
        ): NotificationManager {
            var manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, "rediff_incoming_mail")
            var message = ""
            var mailTitle = title

            // Each entry with a sender overwrites message, so only the last such entry is shown;
            // for entries A (sender x), B (no sender) and C (sender y), the text names sender y
            // and C's subject.
            for (entry in list) {
                if (!TextUtils.isEmpty(entry.sender)) {
                    var senderName = CommonUtils.extractDisplayName(entry.sender!!)
                    if (TextUtils.isEmpty(senderName)) {
                        senderName = extractDisplayName(entry.sender!!)
                    }
                    message = "$senderName : ${entry.subject ?: ""}"
                }
                if (!TextUtils.isEmpty(entry.desfolder)) {
                    // The title is rebuilt from the original title each time, so folder prefixes
                    // never stack; the last entry that has a folder decides the prefix.
                    mailTitle = "[${entry.desfolder}] $title"
                }
            }

            // An empty list leaves message empty and the title unchanged; this overload of
            // Html.fromHtml needs Android 7.0 (API 24) or later.
            val contentText = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
            builder.setContentTitle(mailTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.rd_ic_stat_rediffmail_logo_white)
                .setGroup("com.android.example.WORK_EMAIL")
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSubText("")
                .setAutoCancel(true)
                .setOngoing(false)
                .setNumber(list.size)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deletePendingIntent)

            val notification = builder.build()
            notification.flags = Notification.FLAG_AUTO_CANCEL
            manager.notify(notifyId, notification)
            return manager
        }

        /**
         * Show upload progress notification
         */
        fun showUploadProgressNotification(
            context: Context,
            notifyId: Int,
            title: String,
            message: String
        ): NotificationManager {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Upload notifications are posted to the same channel id as download notifications.
            val builder = NotificationCompat.Builder(context, "rediff_download")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setSubText("")
                .setOngoing(false)
                .setProgress(0, 0, true)
                .addAction(R.drawable.rd_ic_cancel_black_24dp, "cancel", null)
            val notification = builder.build()
            manager.notify(notifyId, notification)
            return manager
        }

        /**
         * Show upload done notification
         * @param message Notification body
         */
        fun showUploadDoneNotification(
            context: Context,
            notifyId: Int,
            title: String,
            message: String
        ): NotificationManager {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Reusing the notifyId of showUploadProgressNotification replaces the progress
            // notification with this one.
            val builder = NotificationCompat.Builder(context, "rediff_download")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                .setSubText("")
                .setAutoCancel(true)
                .setOngoing(false)
            val notification = builder.build()
            manager.notify(notifyId, notification)
            return manager
        }

        private fun extractDisplayName(email: String): String {
            var sender = email
            if (email.contains("\"")) {
                val split = email.split("\"")
                // A string ending in its only quote, such as abc", splits into "abc" and "", so an
                // empty name is returned.
                if (split.size > 1) {
                    // If the quoted part itself contains "<", the text between "<" and ">" is
                    // used; when ">" is missing, everything after "<" is kept.
                    sender = if (split[1].contains("<"))
                        split[1].substringAfter("<").substringBefore(">")
                    else
                        split[1]
                }
            } else if (email.contains("<")) {
                sender = email.substringAfter("<").substringBefore(">")
            }
            return sender
        }

        /** Cancel notification with ID */
        fun cancelNotification(manager: NotificationManager, notifyId: Int) {
            // Removes the notification posted under this id with no tag; an id that is not showing
            // is simply ignored.
            manager.cancel(notifyId)
        }
    }
}
