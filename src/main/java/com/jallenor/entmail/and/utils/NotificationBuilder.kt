/*
 * Builds and posts Android notifications for download, upload and outbox progress, incoming mail
 * and calendar events, using stateless helpers in a companion object. Callers register channels
 * first with createChannel or createChannelForIncomingMail, because every builder names a channel
 * id, and on Android 8 and later a notification on an unregistered channel is not shown. Each show
 * method gets the system NotificationManager, builds with NotificationCompat and posts under the
 * caller's id. All but showInboxStyleNotification return the manager, which can later go to
 * hideProgressNotification with the same id. Posting again with an id replaces what is shown under
 * it.
 */
package com.jallenor.entmail.and.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.TransactionTooLargeException
import android.text.Html
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.NotificationData

/**
 * This class takes care of Creating various type of Notifications
 */
class NotificationBuilder {
    companion object {

        /**
         * Shared by the download, outbox and upload helpers, so those notifications all follow
         * whatever importance this channel was created with.
         */
        const val CHANNEL_ID = "rediff_download"
        const val CHANNEL_ID_MAIL = "rediff_mail"
        const val CHANNEL_ID_INCOMING_MAIL = "rediff_incoming_mail"
        const val CHANNEL_ID_EVENT = "rediff_event"

        /**
         * Both mail helpers set this group key, so the system can bundle their notifications
         * together.
         */
        const val NOTIFICATION_GROUP_MAIL = "com.android.example.WORK_EMAIL"



        /**
         * Fixed ids for callers to pass as notificationId. Reusing one id makes a finished or
         * failed notification replace the progress one in place.
         */
        const val NOTIFICATION_DOWNLOAD_ID = 100
        const val NOTIFICATION_FCM_ID = 101

        const val NOTIFICATION_DOWNLOAD_PROGRESS_ID = 102
        const val NOTIFICATION_UPLOAD_PROGRESS_ID = 103
        const val NOTIFICATION_UPLOAD_ID = 104
        const val NOTIFICATION_DOWNLOAD_FAILED_ID = 105

        const val NOTIFICATION_LOCAL_ID = 110
        /**
         * Low importance means no sound and no heads-up popup. Once a channel exists, calling
         * again with the same id can update its name and description but cannot raise its
         * importance or change its sound.
         */
        fun createChannel(context: Context, channelId: String, name: String,
                          description: String) {

            val importance = NotificationManager.IMPORTANCE_LOW
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel: NotificationChannel =
                NotificationChannel(channelId, name, importance)
            channel.description = description
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(channel)
        }
        /**
         * High importance lets mail pop up as a heads-up notification. The default notification
         * sound is attached here, tagged as sonification for notification use, because a channel's
         * sound is fixed at creation.
         */
        fun createChannelForIncomingMail(context: Context, channelId: String, name: String,
                                         description: String) {

            val importance = NotificationManager.IMPORTANCE_HIGH
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val mUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val channel: NotificationChannel =
                NotificationChannel(channelId, name, importance)
            channel.description = description
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(mUri,
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            mNotificationManager.createNotificationChannel(channel)
        }

        /**
         * Indeterminate progress (max 0, progress 0, indeterminate true) shows a moving bar with
         * no percentage. Ongoing means the user cannot swipe it away, so the caller must cancel it
         * with hideProgressNotification or replace it by posting under the same id.
         */
        fun showDownloadProgressNotification(
            context: Context,
            notificationId: Int,
            title: String, message: String
        ): NotificationManager {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker("")
                .setOngoing(true)
                .setProgress(0, 0, true)
            val notification: android.app.Notification = builder.build()
            notificationManager.notify(notificationId, notification)
            return notificationManager
        }

        /**
         * Posts the same ongoing, indeterminate notification as showDownloadProgressNotification,
         * but with the app icon. It stays until cancelled or replaced.
         */
        fun showOutboxMailNotification(
            context: Context,
            notificationId: Int,
            title: String, message: String
        ): NotificationManager {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker("")
                .setOngoing(true)
                .setProgress(0, 0, true)
            val notification: android.app.Notification = builder.build()
            notificationManager.notify(notificationId, notification)
            return notificationManager
        }

        /**
         * Tapping fires pendingIntent, and auto-cancel then removes the notification. Not ongoing,
         * so it can also be swiped away.
         */
        fun showDownloadedNotification(
            context: Context,
            notificationId: Int,
            title: String, message: String,
            pendingIntent: PendingIntent
        ): NotificationManager {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setTicker("")
                .setAutoCancel(true).setOngoing(false)
                .setContentIntent(pendingIntent)
            val notification = builder.build()
            notificationManager.notify(notificationId, notification)
            return notificationManager
        }

        /**
         * Uses the same done icon as a successful download and has no content intent. Only the
         * title and message tell the user it failed.
         */
        fun showDownloadFailedNotification(
            context: Context,
            notificationId: Int,
            title: String, message: String
        ): NotificationManager {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setTicker("")
                .setAutoCancel(true).setOngoing(false)
            val notification = builder.build()
            notificationManager.notify(notificationId, notification)
            return notificationManager
        }

        /**
         * Unlike the download version this is not ongoing, so the user can dismiss it while the
         * upload runs. The caller still cancels or replaces it by id when the upload ends.
         */
        fun showUploadProgressNotification(
            context: Context,
            notificationId: Int,
            title: String,
            message: String
        ): NotificationManager {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setTicker("")
                .setOngoing(false)
                .setProgress(0, 0, true)
                .addAction(R.drawable.ic_cancel, "cancel", null)
            val notification = builder.build()
            notificationManager.notify(notificationId, notification)
            return notificationManager
        }

        /**
         * Finished-upload notification that the user can dismiss, posted on the download channel
         * with the upload-done icon.
         */
        fun showUploadedNotification(context: Context, notificationId: Int, title: String, message: String): NotificationManager {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                .setTicker("")
                .setAutoCancel(true).setOngoing(false)
            val notification: android.app.Notification = builder.build()
            notificationManager.notify(notificationId, notification)
            return notificationManager
        }

        /**
         * Single-line mail notification on the high-importance channel. The badge count is
         * list.size, while the text describes only one message.
         */
        fun showIncomingMailNotification(
            context: Context,
            notificationId: Int,
            title: String,
            list: List<NotificationData>,
            pendingIntent: PendingIntent,
            deletePendingIntent: PendingIntent
        ): NotificationManager {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ID_INCOMING_MAIL)
            var sender = ""
            var contentTitle = title
            // Each pass overwrites sender and contentTitle. The text comes from the last item with
            // a non-empty sender, and the folder prefix from the last item with a non-empty
            // desfolder. Example: title "New mail" and desfolder "Work" give "[Work] New mail". An
            // empty list leaves the text empty, the title unchanged and the count at 0.
            for (data in list) {
                if (!TextUtils.isEmpty(data.sender)) {
                    sender = CommonUtility.splitAliasName(data.sender!!)
                    if (TextUtils.isEmpty(sender))
                        sender = getSenderFormat(data.sender!!)
                    // A null subject becomes "", so the line reads "name : ".
                    sender = "$sender : ${data.subject ?: ""}"
                }
                if (!TextUtils.isEmpty(data.desfolder)) contentTitle =
                    "[" + data.desfolder + "] " + title
            }
            // The text is parsed as HTML, so markup in the subject renders as styling. Compact
            // mode is used on Android 7 and later, and the single-argument form on older versions.
            val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                sender,
                Html.FROM_HTML_MODE_COMPACT
            ) else Html.fromHtml(sender)
            builder.setContentTitle(contentTitle).setContentText(content).setSmallIcon(
                R.drawable.ic_launcher
            ).setGroup(NOTIFICATION_GROUP_MAIL).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setTicker("").setAutoCancel(true)
                .setOngoing(false)
                .setNumber(list.size)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deletePendingIntent)
            val notification: android.app.Notification = builder.build()
            // This assignment replaces every flag the builder set, leaving only FLAG_AUTO_CANCEL.
            notification.flags = Notification.FLAG_AUTO_CANCEL
            notificationManager.notify(notificationId, notification)
            return notificationManager
        }

        /**
         * Expanded mail notification. Lines come from at most the first five items, while the
         * count and summary text use the full list.size. Items with an empty sender add no line,
         * so fewer than five lines can appear. Unlike the other show helpers it returns nothing.
         */
        fun showInboxStyleNotification(
            context: Context,
            notificationId : Int,
            title: String,
            list: List<NotificationData>,
            message: String,
            pendingIntent: PendingIntent,
            deletePendingIntent: PendingIntent
        ) {
            var sender: String
            val inboxStyle = NotificationCompat.InboxStyle()
            for (data in list.take(5)) {
                // Starts as "" because TextUtils.isEmpty is true for null, so a missing or empty
                // subject leaves "" and the line reads "name : ".
                var subjectCont: String? = ""
                if (!TextUtils.isEmpty(data.sender)) {
                    sender = CommonUtility.splitAliasName(data.sender!!)
                    if (TextUtils.isEmpty(sender))
                        sender = getSenderFormat(data.sender!!)

                    if (!TextUtils.isEmpty(data.subject))
                        subjectCont = data.subject

                    if (subjectCont != null)
                        subjectCont = subjectCont.take(100)

                    // The check runs after truncation, so "..." is added to any subject of 100 or
                    // more characters. A 150-character subject becomes its first 100 characters
                    // plus "...", and a subject of exactly 100 characters gets "..." too.
                    if (subjectCont != null && subjectCont.length == 100) subjectCont += "..."
                    // The HTML is parsed and then placed into a String, so markup is dropped and
                    // only plain text remains. With a folder the line looks like "[Work]  name :
                    // subject", with two spaces after the bracket.
                    val mailString: String = if (TextUtils.isEmpty(data.desfolder)) "$sender : ${
                        HtmlCompat.fromHtml(
                            subjectCont!!, HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }" else {
                        "[" + data.desfolder + "]" + "  " + sender + " : " +
                                HtmlCompat.fromHtml(subjectCont!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                    inboxStyle.addLine(mailString)
                }
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var inboxNotification: Notification
            var builder =
                NotificationCompat.Builder(context, CHANNEL_ID_INCOMING_MAIL)
                    .setSmallIcon(R.drawable.ic_launcher)
            // The summary text formats list.size into the notification_new_mail resource.
            // PRIORITY_MAX matters only on devices older than Android 8, where there are no
            // channels.
            builder = builder.setContentTitle(title)
                .setContentText(String.format(context.getString(R.string.notification_new_mail),list.size))
                .setGroup(NOTIFICATION_GROUP_MAIL)
                .setDeleteIntent(deletePendingIntent)
                .setContentIntent(pendingIntent)
                .setNumber(list.size)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(inboxStyle)
                .setTicker("")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOngoing(false)
            inboxNotification = builder.build()
            inboxNotification.flags = Notification.FLAG_AUTO_CANCEL
            // notify can throw a RuntimeException caused by TransactionTooLargeException when the
            // notification is too big to send to the system, for example with long inbox lines.
            // Only that cause is handled, and any other exception is rethrown.
            try {
                notificationManager.notify(notificationId, inboxNotification)
            } catch (e: RuntimeException) {
                if (e.cause !is TransactionTooLargeException) throw e
                // Retry with a plain notification without the inbox style lines
                builder =
                    NotificationCompat.Builder(context, CHANNEL_ID_INCOMING_MAIL)
                        .setSmallIcon(R.drawable.ic_launcher).setContentTitle(
                            title
                        )
                        .setContentText(
                            String.format(context.getString(R.string.notification_new_mail),list.size)
                        )
                        .setContentIntent(pendingIntent)
                        .setDeleteIntent(deletePendingIntent)
                        .setAutoCancel(true)
                // The fallback notification has no style, group, sound, count or priority. Its
                // flags are left as the builder set them.
                inboxNotification = builder.build()
                notificationManager.notify(notificationId, inboxNotification)
            }
        }

        /**
         * Posts on the incoming-mail channel, so if that channel was made by
         * createChannelForIncomingMail it inherits high importance and sound. The same drawable is
         * decoded for the large icon.
         */
        fun showCalendarEventNotification(
            context: Context,
            title: String,
            message: String,
            pendingIntent: PendingIntent,
            notificationId: Int
        ): NotificationManager {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ID_INCOMING_MAIL)
            builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_baseline_notifications_24).setTicker("")
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setOngoing(false).setContentIntent(pendingIntent).setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_baseline_notifications_24
                    )
                )
            val notification = builder.build()
            notificationManager.notify(notificationId, notification)
            return notificationManager
        }

        /**
         * Cancels whatever is posted under notificationId. Any id from the show helpers works,
         * including finished ones.
         */
        fun hideProgressNotification(manager: NotificationManager, notificationId: Int) {
            manager.cancel(notificationId)
        }
        // Picks the quoted part of the sender, or the address between '<' and '>'
        private fun getSenderFormat(sender: String): String {
            // Example: the input "Alias" <addr> (quotes included) splits on quotes into "",
            // "Alias" and " <addr>", so "Alias" is returned. With a single quote, as in Alias"
            // <addr>, the second piece is " <addr>", so "addr" comes back. With the quote at the
            // end, as in Alias", the second piece is empty and "" is returned.
            return if (sender.contains("\"")) {
                val sendersList = sender.split("\"")
                if (sendersList.size > 1)
                   // When the quoted part itself holds '<', only the text after it is returned, up
                   // to '>' or the end if there is no '>'.
                   if(sendersList[1].contains("<")) sendersList[1].substringAfter("<").substringBefore(">")
                   else sendersList[1]
                else
                     sender
            }else {
                // Without quotes, the input Alias <addr> gives "addr". An input with no '<' is
                // returned unchanged.
                if (sender.contains("<")) sender.substringAfter("<").substringBefore(">")
                else
                    sender
            }
        }
    }
}
