/*
 * Receives Firebase pushes, passes MoEngage payloads to that SDK, and for mail pushes fills in
 * missing AppSettings account values before handing the message to NavigationPresenter's login
 * check. The service also implements the presenter's listener interface, and its callbacks carry
 * the work forward: onFetchUserList records the pushed mail, onLatestMailItemFetch starts a sync,
 * onSyncCompleted builds notifications and reschedules polling, and the insert and list callbacks
 * end in a shown notification. Two timestamps are shared across these steps: mMessageTimestamp
 * picks the sync start and mLastMailTimeStamp filters out older mail. A calendar pass follows each
 * sync and compares an MD5 of today's server events with the stored one to decide whether
 * reminders are rescheduled.
 */
package com.jallenor.entmail.and.firebase

import com.jallenor.entmail.and.ui.navigationDrawer.NavigationDrawerContract.SyncServiceStateListener as FcmCallback
import badge.BadgeHelper
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.NotificationData
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import app.util.AppSettings
import app.util.CommonUtils
import app.util.Logger2 as DebugLogger
import com.jallenor.entmail.and.utils.AESUtils
import app.util.NotificationUtils as NotificationHelper
import android.app.PendingIntent
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.AlarmScheduler
import com.jallenor.entmail.and.backgroundTask.MailAlarms
import com.jallenor.entmail.and.broadcast.NotificationStateReceiver
import com.jallenor.entmail.and.data.network.response.calendar.notification.EventNotificationResponse
import com.jallenor.entmail.and.data.network.response.notification.FcmNewMailResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import org.joda.time.DateTime
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.json.JSONException
import org.json.JSONObject
import com.moengage.pushbase.MoEPushHelper
import com.moengage.firebase.MoEFireBaseHelper

class FCMService : FirebaseMessagingService(), FcmCallback {

    /**
     * Drives the login check, mail sync, notification storage and calendar fetches; it is set by
     * injectDependencies.
     */
    @Inject
    lateinit var mPresenter: NavigationPresenter

    /**
     * Used only to fill in the display name, user id and session token in AppSettings when they
     * are empty.
     */
    @Inject
    lateinit var mLoginPresenter: LoginPresenter

    /**
     * Timestamp of the last pushed mail, set in onFetchUserList; while it is zero,
     * onLatestMailItemFetch syncs from 0 instead of from mLastMailTimeStamp.
     */
    private var mMessageTimestamp = 0L
    /**
     * Timestamp of the newest stored mail, set in onLatestMailItemFetch; generateNotification
     * drops mails below it. It keeps its old value when the fetched list is empty or its first
     * item has no timestamp.
     */
    private var mLastMailTimeStamp = 0L
    /**
     * Assigned in onCreate; while it is null, sendSyncCompletedBroadcast skips the broadcast but
     * still marks the application active.
     */
    private var mLocalBroadcastManager: LocalBroadcastManager? = null
    /**
     * Counts -1 results within one onInsertNotificationResult call and is reset to 0 at the end of
     * that call.
     */
    private var mFailedPollCount = 0
    /**
     * Carries the server's events from onCalendarEventSync to onCalendarEventFromDatabase, which
     * reads it; it has no value before the first onCalendarEventSync.
     */
    private lateinit var mCalendarEventNotificationResponse: EventNotificationResponse

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Injection also runs here, so both presenters are set before the checks below use them.
        injectDependencies()

        Log.d("Received FCM", "----FCM onMessageReceived empty data = ${message.data}")

        Log.d(
            "FCMService",
            "isFromMoEngage: ${MoEPushHelper.getInstance().isFromMoEngagePlatform(message.data)}, isSilent: ${MoEPushHelper.getInstance().isSilentPush(message.data)}"
        )
        // Silent MoEngage pushes are handed to the MoEngage SDK and go no further.
        if (MoEPushHelper.getInstance()
                .isFromMoEngagePlatform(message.data) && MoEPushHelper.getInstance().isSilentPush(message.data)
        ) {
            // handle it as silent
            MoEFireBaseHelper.getInstance()
                .passPushPayload(applicationContext, message.data)
            return
        }
        // Every MoEngage push, silent or not, goes to MoEFireBaseHelper and never reaches mail handling.
        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(message.data)) {
            MoEFireBaseHelper.getInstance()
                .passPushPayload(applicationContext, message.data)
            return
        }

        Log.d(
            "Received FCM",
            "----FCM onMessageReceived empty data = ${message.data}"
        )

        // The logged value is true when the data map has entries.
        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCM onMessageReceived empty data = ${!message.data.isEmpty()}")

        // Only mail messages are handled
        if (message.data.containsKey("message")) {
            val messageData = message.data["message"]

            try {
                // Example: {"type":"calendar"} returns early, while a message with no type field
                // passes through as mail.
                val json = JSONObject(messageData)
                if (json.has("type") && json.getString("type") != "mail") {
                    Log.d("RediffMail", "Ignoring non-mail notification")
                    return
                }
            } catch (e: JSONException) {
                Log.e("RediffMail", "Error parsing message JSON", e)
                return
            }
        } else {
            Log.d("RediffMail", " Not a mail message")
            return
        }

        // Fill in account values from the stored login so later requests have them; values that
        // are already set are left untouched.
        if (AppSettings.displayName.isNullOrEmpty()) {
            AppSettings.displayName = mLoginPresenter.getEmail()
        }

        if (AppSettings.userId.isNullOrEmpty()) {
            AppSettings.userId = mLoginPresenter.getELS()
        }


        if (AppSettings.sessionToken.isNullOrEmpty()) {
            AppSettings.sessionToken = mLoginPresenter.getOLS()
        }

        // Check if message contains a data payload
        if (message.data.isNotEmpty()) {
            mPresenter.onServiceStarted(this)
            mPresenter.isUserLoggedIn(message)
        }
    }

    /**
     * Sends the refreshed token to the server unless debug mode is on; an IllegalStateException
     * from that path is ignored, and the superclass runs either way.
     */
    override fun onNewToken(token: String) {
        try {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCM onNewToken --> $token}")

            // Skip token refresh in debug mode
            if (!AppSettings.debugMode) {
                // Production mode: Process the token
                mPresenter.sendFCMTokenToServer(token)
            }
        } catch (e: IllegalStateException) {
        }

        super.onNewToken(token)
    }

    fun injectDependencies() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent((application as RediffApplication).commonItemRepositoryComponent)
            .build().inject(this)
    }

    /**
     * Sets the launcher badge to the number of stored notifications and shows one notification for
     * them. A single item gives a digest whose intent opens that mail by filename, uidl and
     * folder. Two or more give an inbox summary, largest extraInfo first, that opens the drawer in
     * multi-notification mode. The sync-completed broadcast is sent even when the list is empty.
     */
    override fun onNotificationList(list: List<NotificationData>) {
        if (list.isNotEmpty()) {
            BadgeHelper.applyCount(
                this.applicationContext,
                list.size
            )
            val notificationIntent = Intent(this, NavigationDrawerActivity::class.java)
            if (list.size == 1) {
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                notificationIntent.putExtra("filename", list[0].filename)
                notificationIntent.putExtra("uidl", list[0].uidl)
                notificationIntent.putExtra("folder", list[0].desfolder)
                if (!TextUtils.isEmpty(list[0].mailtype)) notificationIntent.putExtra(
                    "mailtype",
                    list[0].mailtype
                )
                notificationIntent.putExtra("fromFcm", true)
                // Request code 101, unlike the summary's 110, keeps the two pending intents
                // separate; FLAG_UPDATE_CURRENT replaces the extras of an existing one.
                val pendingIntent = PendingIntent.getActivities(
                    this,
                    101,
                    arrayOf(notificationIntent),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                NotificationHelper.showMailDigestNotification(
                    applicationContext,
                    4,
                    "RediffMail",
                    list,
                    pendingIntent,
                    createDeleteIntent()
                )
            } else if (!list.isEmpty()) {
                // MailTimestampComparator orders the items by extraInfo read as a Long, largest
                // first.
                val sortedList =
                    list.sortedWith(MailTimestampComparator())
                notificationIntent.putExtra("multi_notification", true)
                val pendingIntent = PendingIntent.getActivities(
                    applicationContext,
                    110,
                    arrayOf(notificationIntent),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                NotificationHelper.showInboxSummaryNotification(
                    applicationContext,
                    4,
                    "RediffMail",
                    sortedList,
                    "",
                    pendingIntent,
                    createDeleteIntent()
                )
            }
        }
        sendSyncCompletedBroadcast()
    }

    /**
     * Handles a pushed new-mail payload after the presenter returns the stored users; an empty
     * user list or a null message does nothing. It records the mail's timestamp, stores a
     * notification row when notifications are enabled, and inserts the response into the mail list
     * off the main thread.
     */
    override fun onFetchUserList(list: List<LoginDetailData>, message: RemoteMessage?) {
        if (list.isEmpty() || message == null) return

        try {
            // The same "message" string that onMessageReceived checked, parsed here as
            // FcmNewMailResponse.
            val pushMessage = message.data["message"]

            val response =
                Gson().fromJson(pushMessage, FcmNewMailResponse::class.java)

            // A missing response, mail list or first mail throws here; the catch below logs
            // it, so nothing is posted or inserted.
            val mail = response!!.mail!![0]!!

            var lastMailTimeStamp = 0L
            // An empty timestamp gives 0; a non-numeric one throws and is logged.
            if (TextUtils.isEmpty(mail.timestamp)) {
                lastMailTimeStamp = 0
            } else {
                // Example: "123" becomes 123L.
                lastMailTimeStamp = mail.timestamp!!.toLong()
            }

            if (!mail.subject.isNullOrEmpty()) {
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCM onMessageReceived ---- subject -> ${CommonUtils.decodeBase64(mail.subject)}")
            }

            // Read by onLatestMailItemFetch to choose where the sync starts.
            mMessageTimestamp = lastMailTimeStamp

            if (mPresenter.getNotificationShowFlag()) {
                // The row gets the current time in millis, not the mail's timestamp, and a
                // Base64-decoded subject and sender; a null uidl, subject or sender throws into
                // the catch.
                mPresenter.insertNotification(
                    NotificationData(
                        mail.uidl!!,
                        0,
                        mail.mailtype,
                        0,
                        System.currentTimeMillis().toString(),
                        mail.filename,
                        CommonUtils.decodeBase64(mail.subject!!),
                        CommonUtils.decodeBase64(mail.sender!!),
                        mail.foldername
                    )
                )
            }

            /* sync local mail items, on the io scheduler: this callback runs on the main thread, which Room refuses */
            Completable.fromAction { mPresenter.insertToMailList(response) }.subscribeOn(Schedulers.io()).subscribe({}, {})
        } catch (e: Exception) {
            // Errors inside the Completable never reach this catch; the empty error handler above
            // swallows them.
            Log.e("FCMService", "Error handling push payload", e)
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCMService onFetchUserList error " + e)
        }
    }

    /**
     * Broadcast to NotificationStateReceiver, used as the delete intent for both notification
     * kinds; with request code 0 and no extras, every call gives an equivalent pending intent.
     */
    private fun createDeleteIntent(): PendingIntent {
        val deleteIntent = Intent(this, NotificationStateReceiver::class.java)
        return PendingIntent.getBroadcast(
            applicationContext,
            0,
            deleteIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Counts -1 results as rows not inserted and reloads all notifications only when the mail
     * count exceeds that number. Example: 3 mails with results [5, -1, -1] give a count of 2; 3 >
     * 2, so getAllNotification runs. Three -1 results would skip it.
     */
    override fun onInsertNotificationResult(result: List<Long>, mailList: List<MailItemData>) {
        for (status in result) {
            if (status.toLong() == -1L) mFailedPollCount++
        }
        if (mailList.size > mFailedPollCount) {
            mPresenter.getAllNotification()
        }
        mFailedPollCount = 0
    }

    /**
     * Broadcasts completion first. It then builds notifications from the synced mails when the
     * flag allows and reschedules polling with the server's next poll and current time. Last, it
     * asks for today's calendar events. A null rmail throws before any of the later steps.
     */
    override fun onSyncCompleted(
        nextPollSecond: String,
        currentTime: String,
        response: SyncMailResponse
    ) {
        sendSyncCompletedBroadcast()

        val mailList: List<MailItemData>? = response.rmail!!.mail
        if (mailList != null && !mailList.isEmpty()) {
            if (mPresenter.getNotificationShowFlag()) {
                generateNotification(mailList)
            }
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----RalbeNixService onSyncCompleted " + mailList.size + "  ----")
        } else {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----RalbeNixService onSyncCompleted response_size = 0 ----")
        }

        // The alarm is set whether or not any mail arrived.
        MailAlarms.setAlarm(this, nextPollSecond, currentTime, false, false)

        sendSyncStatus()
    }

    /**
     * The first item is taken as the newest stored mail, and its timestamp becomes the filter for
     * generateNotification before the sync starts.
     */
    override fun onLatestMailItemFetch(list: List<MailItemData>) {
        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCMService onLatestMailItemFetch " + list.size)
        if (list.isNotEmpty() && !TextUtils.isEmpty(list[0].timestamp)) {
            mLastMailTimeStamp = list[0].timestamp!!.toLong()
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCMService onLatestMailItemFetch mLastMailTimeStamp " + mLastMailTimeStamp)
        }
        // Without a pushed mail timestamp, sync from the start
        if (mMessageTimestamp == 0L) {
            mPresenter.syncMailFromService(0L)
        } else {
            // The sync starts from mLastMailTimeStamp, which stays 0 if no stored mail has
            // supplied a timestamp.
            mPresenter.syncMailFromService(mLastMailTimeStamp)
        }
    }

    /**
     * Fetch today's calendar events
     */
    private fun sendSyncStatus() {
        /* Get event details for the current day */
        mPresenter.getCalendarEventFromServerForLocalNotification(
            1,
            DateTime().withTimeAtStartOfDay(),
            DateTime().millisOfDay().withMaximumValue(),
            ""
        )
    }

    /**
     * Generate notification with new mail info
     */
    private fun generateNotification(responseList: List<MailItemData>) {
        // Filters the synced mails, turns the ones that pass into notification rows, and passes
        // both lists to insertAllNotification; its result is expected back in
        // onInsertNotificationResult.
        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCMService generateNotification " + responseList.size + "  ----")

        /* filter mails eligible for notification */
        val validMailList: MutableList<MailItemData> =
            ArrayList()
        var i = 0
        for (item in responseList) {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCMService generateNotification " + i++ + " " + item.timestamp + "  mLastMailTimeStamp " + mLastMailTimeStamp + "---- type " + item.type + " --- desfolder " + item.desfolder + " --- sender " + item.sender)


            // Items with no timestamp are skipped, so the parse below always gets text; a
            // non-numeric timestamp still throws.
            if (TextUtils.isEmpty(item.timestamp)) continue

            var lastMailTimeStamp = 0L
            if (TextUtils.isEmpty(item.timestamp)) {
                lastMailTimeStamp = 0
            } else {
                lastMailTimeStamp = item.timestamp!!.toLong()
            }

            /* Ignore mails older than the latest known mail */
            if ((!TextUtils.isEmpty(item.timestamp)) && lastMailTimeStamp < mLastMailTimeStamp) continue

            // Forwarded and replied items are skipped; the type is compared ignoring case.
            if ((!TextUtils.isEmpty(item.type)) && (item.type.equals(
                    "forward",
                    true
                ) || item.type.equals("replied", true))
            ) continue
            // The listed folders must match exactly, Bulk matches ignoring case, and an empty
            // sender also drops the mail. Example: desfolder "bulk" is skipped, while "Inbox" with
            // a sender is kept.
            when (item.desfolder) {
                "Sent Items", "Sent_messages", "Trash", "Drafts", "Junk", "Flagged mails" -> continue
                else -> if (item.desfolder?.lowercase() == "Bulk".lowercase()) {
                } else if (TextUtils.isEmpty(item.sender)) {
                } else {
                    validMailList.add(item)
                }
            }
        }

        val notificationList: MutableList<NotificationData> = java.util.ArrayList()
        for (item in validMailList) {
            // The timestamp is multiplied by 1000, so "12" becomes "12000". Subject and sender are
            // passed as received, without the Base64 decoding used in onFetchUserList.
            if (item.timestamp != null) notificationList.add(
                NotificationData(
                    item.uidl,
                    0,
                    item.mailtype,
                    0,
                    (item.timestamp!!.toLong() * 1000).toString(),
                    item.filename,
                    item.subject,
                    item.sender,
                    item.desfolder
                )
            )
        }

        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----FCMService generateNotification notification list size " + notificationList.size)

        mPresenter.insertAllNotification(notificationList, validMailList)
    }

    /**
     * Compares o2 to o1 to reverse the natural Long order of extraInfo; both items and their
     * extraInfo must be non-null and numeric.
     */
    private class MailTimestampComparator : Comparator<NotificationData> {
        override fun compare(o1: NotificationData?, o2: NotificationData?): Int {
            return o2!!.extraInfo!!.toLong().compareTo(o1!!.extraInfo!!.toLong())
        }
    } // Newer emails first

    /**
     * On failure, the polling alarm is still rescheduled, with empty poll and time values.
     */
    override fun onSyncError() {
        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "---- FCMService onSyncError ----")

        MailAlarms.setAlarm(this, "", "", false, false)
    }

    /**
     * Single-insert variant: reloads all notifications unless the insert returned -1.
     */
    override fun onInsertNotificationResult(result: Long) {
        if (result != -1L) mPresenter.getAllNotification()
    }

    /**
     * Sends the local "sync_completed" action and marks the application active; the flag is set
     * even when no broadcast manager exists yet.
     */
    private fun sendSyncCompletedBroadcast() {
        val broadcastIntent = Intent("sync_completed")
        if (mLocalBroadcastManager != null) mLocalBroadcastManager!!.sendBroadcast(broadcastIntent)

        (application as RediffApplication).isActive = true
    }

    /**
     * Stops the AlarmReceiver polling alarm after logout.
     */
    override fun onOnLogout() {
        val alarmIntent = Intent(applicationContext, AlarmReceiver::class.java)
        MailAlarms.cancelAlarm(this, 1, alarmIntent)
    }

    /**
     * Keeps the server's events and asks for the stored ones; onCalendarEventFromDatabase then
     * compares the two.
     */
    override fun onCalendarEventSync(response: EventNotificationResponse) {
        mCalendarEventNotificationResponse = response
        mPresenter.getEventNotificationFromDb()
    }

    /**
     * Compares an MD5 of the server events' Gson JSON with the md5 of the first stored row. Same
     * hash: nothing changes. Different hash: stored rows are deleted, their alarms cancelled, and
     * new reminders scheduled and saved. No stored rows: reminders are scheduled. No server
     * events: stored rows and their alarms are removed.
     */
    override fun onCalendarEventFromDatabase(list: List<EventNotificationItemData>) {
        if (mCalendarEventNotificationResponse.isNotEmpty()) {
            val gson = Gson()
            val eventList = mCalendarEventNotificationResponse
            val prettyJson = gson.toJson(eventList)

            val md5 = AESUtils.md5(prettyJson)
            if (list.isNotEmpty()) {
                val storedMd5 = list[0].md5
                if (storedMd5 != md5) {
                    mPresenter.deleteEventNotification()
                    cancelEventReminders(list)
                    updateEventNotifications(md5)
                }
            } else {
                updateEventNotifications(md5)
            }
        } else {
            if (list.isNotEmpty()) {
                mPresenter.deleteEventNotification()
                cancelEventReminders(list)
            }
        }
    }

    /**
     * Schedules a reminder for each event and writes the hash into each one before saving the
     * list, so the next comparison has a stored md5 to read.
     */
    private fun updateEventNotifications(event_md5: String) {
        for (item in mCalendarEventNotificationResponse) {
            scheduleEventReminder(item)
            item.md5 = event_md5
        }
        /* Update Db with eventNotificationList objects */
        mPresenter.insertEventNotification(mCalendarEventNotificationResponse)
    }

    /**
     * Each alarm is identified to AlarmScheduler by an intent whose action is the event id.
     */
    private fun cancelEventReminders(eventNotifications: List<EventNotificationItemData>) {
        for (notification in eventNotifications) {
            val calendarIntent = Intent()
            calendarIntent.action = notification.id
            calendarIntent.action = notification.id
            AlarmScheduler.cancelAlarm(
                this,
                calendarIntent
            )
        }
    }

    /**
     * Parses start as "yyyy-MM-dd HH:mm" in the device's default time zone; a malformed value
     * throws ParseException out of this method and its callers.
     */
    private fun scheduleEventReminder(eventNotification: EventNotificationItemData) {
        if (eventNotification.start != null) {
            var eventTime: Date? = null

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

            eventTime = sdf.parse(eventNotification.start)


            val eventDate = Calendar.getInstance()
            eventDate.time = eventTime!!
            val diffTime = eventDate.getTimeInMillis() - System.currentTimeMillis()
            // Events that have already started get no alarm.
            if (diffTime > 0) {
                // Remind 15 minutes before the event, or in 10 seconds if it starts sooner
                var alarmTime: Long = 0
                // Example: an event 5 minutes away is reminded in 10 seconds; one 60 minutes away
                // is reminded 45 minutes from now.
                if (diffTime < 15 * 60 * 1000) alarmTime = System.currentTimeMillis() + 10000
                else alarmTime = eventDate.getTimeInMillis() - 15 * 60 * 1000
                if (alarmTime >= System.currentTimeMillis()) {
                    AlarmScheduler.scheduleAlarm(
                        this@FCMService, alarmTime,
                        eventNotification.id
                    )
                }
            }
        }
    }

    /**
     * Runs before any message callback, so the presenters and the broadcast manager are ready when
     * pushes arrive.
     */
    public override fun onCreate() {
        super.onCreate()
        injectDependencies()
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
    }
}
