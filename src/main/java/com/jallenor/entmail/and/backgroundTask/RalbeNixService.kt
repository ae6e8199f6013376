/*
 * Runs one mail and calendar sync as a foreground service, turning the results into mail
 * notifications and event alarms. Each step is a presenter call answered through a listener
 * callback registered in onCreate. onStartCommand asks for the newest stored mail,
 * onLatestMailItemFetch starts the server sync, and onSyncCompleted filters new mail into
 * notifications and reschedules the next poll. With calendar permission, the month's events are
 * then fetched and compared with the stored ones. Fields carry the newest mail timestamp, the
 * pending calendar response and an insert-failure count between callbacks, and whichever callback
 * ends the chain calls stopSelf.
 */
package com.jallenor.entmail.and.backgroundTask

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import badge.BadgeHelper
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationDrawerContract.SyncServiceStateListener as FcmCallback
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.broadcast.NotificationStateReceiver
import com.jallenor.entmail.and.data.network.response.calendar.notification.EventNotificationResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import org.joda.time.DateTime
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.NotificationData
import permission.PermissionUtils
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import app.util.Logger2 as DebugLogger
import app.util.KeystoreCipher
import app.util.NotificationUtils as NotificationHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class RalbeNixService : Service(), FcmCallback {

    /**
     * Set by injectDependencies in onCreate, or again in onStartCommand if it is still unset.
     */
    @Inject
    lateinit var mPresenter: NavigationPresenter
    /**
     * Number of -1 results in the current insert batch; reset to zero after each batch.
     */
    private var failedCount = 0
    /**
     * Timestamp of the newest stored mail, in the same units as MailItemData.timestamp; mail older
     * than it is not notified. It stays 0 until a stored mail is found.
     */
    private var lastMailTimeStamp: Long = 0
    /**
     * Set by onCalendarEventSync and read by onCalendarEventFromDatabase, so that order of calls
     * is required; reading it earlier throws.
     */
    private lateinit var mCalendarEventNotificationResponse: EventNotificationResponse
    private var fromFcm: Boolean = false
    /**
     * The "mailTimeStamp" extra of the last start intent, or 0 when the extra is absent.
     */
    private var requestedTimeStamp: Long = 0L;

    /**
     * Calendar Methods
     */

    private fun reportCalendarSync() {
        // Requests events from the first day of the current month at 00:00 to the last day at
        // 23:59:59.999; the answer comes back in onCalendarEventSync.
        mPresenter.getCalendarEventFromServerForLocalNotification(
            1,
            DateTime().dayOfMonth().withMinimumValue().withTimeAtStartOfDay(),
            DateTime().dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue(),
            ""
        )
    }

    private fun cancelEventAlarms(list: List<EventNotificationItemData>) {
        for (e: EventNotificationItemData in list) {
            // Must match the intent used when the alarm was scheduled
            val intent = Intent(applicationContext, CalendarEventAlarmReceiver::class.java)
            intent.setAction(e.id)
            intent.action = e.id
            AlarmScheduler.cancelAlarm(this, intent)
        }
    }

    private fun scheduleEventReminder(event: EventNotificationItemData) {
        // An event without a start time is skipped; a start that isn't in "yyyy-MM-dd HH:mm" form
        // makes parse throw.
        if (event.start != null) {
            val date = SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.US
            ).parse(event.start!!)
            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            // E.g. an event at 10:00 seen at 09:00 is 60 minutes away, so the alarm is set for
            // 09:45; seen at 09:50 it is 10 minutes away, so the alarm goes off ten seconds from
            // now. Events that have already started get no alarm.
            val timeDifference = calendar.timeInMillis - System.currentTimeMillis()
            if (timeDifference > 0) {
                val idleLookaheadMs = 15L * 60 * 1000
                val timeToSchedule: Long
                if (timeDifference < idleLookaheadMs) {
                    // Event is too close. Set an alarm for right now (plus a small buffer)
                    timeToSchedule = System.currentTimeMillis() + 10_000
                } else {
                    // Event is far enough away, wake the device 15 mins early
                    timeToSchedule = calendar.getTimeInMillis() - idleLookaheadMs
                }

                if (timeToSchedule >= System.currentTimeMillis()) {
                    AlarmScheduler.scheduleAlarm(this, timeToSchedule, event.id)
                }
            }
        }
    }

    /**
     * Filters synced mail down to what should alert and stores it as notification rows. It hands
     * both lists to the presenter, which answers in onInsertNotificationResult.
     */
    private fun generateNotifications(mail: List<MailItemData>) {
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "----RalbeNixService generateNotification " + mail.size + "  ----"
        )

        val newEmails: MutableList<MailItemData> = ArrayList<MailItemData>()
        var i = 0
        for (email in mail) {
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "----RalbeNixService generateNotification $i " + email.timestamp + "  mLastMailTimeStamp " + lastMailTimeStamp + "----" + " type " + email.type
                        + " --- desfolder " + email.desfolder
                        + " --- sender " + email.sender
            )
            i++

            // Validate timestamp
            val ts = email.timestamp
            if (ts.isNullOrEmpty()) continue
            // Mail with the same timestamp as the newest stored one is kept; only strictly older
            // mail is dropped. A non-numeric timestamp throws here.
            if (ts.toLong() < lastMailTimeStamp) continue

            // Skip forwarded or replied mails
            if (!email.type.isNullOrEmpty()) {
                // Matches case-insensitively anywhere in the type, e.g. "Forwarded" or "REPLIED".
                if (email.type!!.contains("forward", true) ||
                    email.type!!.contains("replied", true)
                ) {
                    continue
                }
            }

            // Skip "Sent Items" / "Sent_messages" / Trash / Drafts / Junk / "Flagged mails"
            if (email.desfolder == "Sent Items" ||
                email.desfolder == "Sent_messages" ||
                email.desfolder == "Trash" ||
                email.desfolder == "Drafts" ||
                email.desfolder == "Junk" ||
                email.desfolder == "Flagged mails"
            ) {
                continue
            }

            // Unlike the exact folder names above, Bulk is matched in any case, e.g. "BULK".
            if (email.desfolder?.lowercase() == "Bulk".lowercase()) {
                continue
            }
            if (email.sender.isNullOrEmpty()) {
                continue
            }
            newEmails.add(email)
        }
        val list = ArrayList<NotificationData>()
        for (e in newEmails) {
            val timestamp = e.timestamp
            timestamp?.let {
                // The timestamp is stored multiplied by 1000, e.g. "1700000000" becomes
                // "1700000000000".
                list.add(
                    NotificationData(
                        e.uidl,
                        0,
                        e.mailtype,
                        0,
                        (it.toLong() * 1000L).toString(),
                        e.filename,
                        e.subject,
                        e.sender,
                        e.desfolder
                    )
                )
            }
        }
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "----RalbeNixService generateNotification notification list size " + list.size
        )
        // Both lists go to the presenter so that onInsertNotificationResult can compare insert
        // failures with the number of mails.
        mPresenter.insertAllNotification(list, newEmails)
    }

    /**
     * Builds an immutable broadcast to NotificationStateReceiver with request code 0, given to
     * each mail notification alongside its tap intent.
     */
    private fun createStateIntent(): PendingIntent {

        val stateIntent = Intent(this, NotificationStateReceiver::class.java)

        val statePendingIntent = PendingIntent.getBroadcast(
            applicationContext, 0, stateIntent, PendingIntent.FLAG_IMMUTABLE
        )
        return statePendingIntent
    }

    /**
     * Schedules an alarm for each server event and stamps every row with the same hash before
     * storing them. The first stored row's hash therefore stands for the whole batch in
     * onCalendarEventFromDatabase.
     */
    private fun updateEventsNotified(md5: String) {
        for (event in mCalendarEventNotificationResponse) {
            scheduleEventReminder(event)
            event.md5 = md5
        }
        mPresenter.insertEventNotification(mCalendarEventNotificationResponse)
    }

    private fun broadcastSyncCompleted() {
        val intent = Intent("sync_completed")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Mail methods
     */
    override fun onNotificationList(list: List<NotificationData>) {
        // Receives the stored notification rows after a successful insert, and the badge shows
        // their count. One row gets a digest that opens that mail, several get an inbox summary
        // sorted by descending extraInfo, and an empty list shows nothing.
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "---- RalbeNixService onNotificationList list " + list.size + " ----"
        )
        if (list.isNotEmpty()) {
            BadgeHelper.applyCount(applicationContext, list.size)
        }
        val intent = Intent(this, NavigationDrawerActivity::class.java)
        if (list.size == 1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("filename", list[0].filename)
            intent.putExtra("uidl", list[0].uidl)
            intent.putExtra("folder", list[0].desfolder)
            list[0].mailtype.let {
                if (!it.isNullOrEmpty())
                    intent.putExtra("mailtype", list[0].mailtype)
            }
            intent.putExtra("fromFcm", true)
            // Request code 101 here and 110 for the summary keep the two tap intents apart, since
            // both target NavigationDrawerActivity without an action.
            val pendingIntent = PendingIntent.getActivities(
                this, 101, arrayOf<Intent?>(intent),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            NotificationHelper.showMailDigestNotification(
                applicationContext,
                4,
                "RediffMail",
                list,
                pendingIntent,
                createStateIntent()
            )
        } else {
            if (list.isNotEmpty()) {

                val sorted = list.sortedWith(MailTimeComparator())
                intent.putExtra("multi_notification", true)
                val pendingIntent = PendingIntent.getActivities(
                    applicationContext,
                    110,
                    arrayOf<Intent?>(intent),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                NotificationHelper.showInboxSummaryNotification(
                    applicationContext,
                    4,
                    "RediffMail",
                    sorted,
                    "",
                    pendingIntent,
                    createStateIntent()
                )
            }
        }
        // Without calendar permission no calendar step follows, so the chain ends here; otherwise
        // onCalendarEventFromDatabase stops the service.
        if (!PermissionUtils.hasCalendarPermission(this)) {
            stopSelf()
        }
    }

    override fun onFetchUserList(list: List<LoginDetailData>, message: RemoteMessage?) {
    }

    /**
     * Counts -1 results as failed inserts. E.g. three mails with results [12, -1, -1] give
     * failedCount 2 < 3, so stored notifications are reloaded and onNotificationList follows. If
     * every result is -1, the service stops unless the calendar step is still pending.
     */
    override fun onInsertNotificationResult(result: List<Long>, mailList: List<MailItemData>) {
        for (ret in result) {
            if (ret.toLong() == -1L) failedCount++
        }
        if (mailList.size > failedCount) {
            mPresenter.getAllNotification()
        } else if (!PermissionUtils.hasCalendarPermission(this)) {
            stopSelf()
        }
        failedCount = 0
    }

    override fun onSyncCompleted(
        nextPollSecond: String, currentTime: String,
        response: SyncMailResponse,
    ) {
        broadcastSyncCompleted()
        // rmail must be non-null; notifications are generated only when the presenter's show flag
        // is set.
        if (!response.rmail!!.mail.isNullOrEmpty()) {
            if (mPresenter.getNotificationShowFlag())
                generateNotifications(response.rmail!!.mail!!)
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "----RalbeNixService onSyncCompleted " + response.rmail!!.mail!!.size + "  ----"
            )
        } else {
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "----RalbeNixService onSyncCompleted response_size = 0 ----"
            )
        }
        // Schedules the next poll from the server's nextPollSecond and currentTime, whether or not
        // any mail arrived.
        MailAlarms.setAlarm(
            this@RalbeNixService, nextPollSecond.toString(), currentTime.toString(),
            false, false
        )
        /**
         * Calendar Events
         */
        if (PermissionUtils.hasCalendarPermission(this@RalbeNixService)) {
            reportCalendarSync()
        } else if (response.rmail!!.mail.isNullOrEmpty() || !mPresenter.getNotificationShowFlag()) {
            // With mail to notify, onInsertNotificationResult or onNotificationList stops instead,
            // as stopping clears the presenter's listener.
            stopSelf()
        }
    }

    override fun onLatestMailItemFetch(list: List<MailItemData>) {
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "----RalbeNixService onLatestMailItemFetch " + list.size
        )
        // Takes the first item's timestamp as the newest stored mail; with an empty list the
        // previous value stays. A start without a mailTimeStamp extra passes 0 to the sync,
        // otherwise the stored newest timestamp is passed.
        val mailtimeStamp: String? = if (list.isNotEmpty()) list[0].timestamp else null
        if (mailtimeStamp != null) {
            lastMailTimeStamp = mailtimeStamp.toLong()
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "----RalbeNixService onLatestMailItemFetch mLastMailTimeStamp " + lastMailTimeStamp
            )
        }
        if (requestedTimeStamp == 0L) {
            mPresenter.syncMailFromService(0)
        } else {
            mPresenter.syncMailFromService(lastMailTimeStamp)
        }
    }

    override fun onCalendarEventSync(response: EventNotificationResponse) {
        // Stored before the database read so that onCalendarEventFromDatabase can compare the two.
        mCalendarEventNotificationResponse = response
        mPresenter.getEventNotificationFromDb()
    }

    /**
     * Handles the scenario that the sync fails.
     */
    override fun onSyncError() {
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "---- RalbeNixService onSyncError ----"
        )
        // Reschedules a poll before stopping, as onSyncCompleted does.
        MailAlarms.setAlarm(this@RalbeNixService, "", "", false, false)
        stopSelf()
    }

    override fun onInsertNotificationResult(intervalSeconds: Long) {
    }

    override fun onCalendarEventFromDatabase(list: List<EventNotificationItemData>) {
        // Compares a SHA-256 of the server response's JSON with the hash on the first stored row.
        // If they differ, stored rows and their alarms are cleared and the new events are
        // scheduled and stored. An empty table just takes the new events, an empty response clears
        // everything, and an equal hash changes nothing. Every path ends the service.
        if (mCalendarEventNotificationResponse.isNotEmpty()) {
            val md5 =
                KeystoreCipher.sha256Hex(Gson().toJson(mCalendarEventNotificationResponse))
            if (list.isNotEmpty()) {
                if (list[0].md5 != md5) {
                    mPresenter.deleteEventNotification()
                    cancelEventAlarms(list)
                    updateEventsNotified(md5)
                }
            } else {
                updateEventsNotified(md5)
            }
        } else {
            if (list.isNotEmpty()) {
                mPresenter.deleteEventNotification()
                cancelEventAlarms(list)
            }
        }
        stopSelf()
    }

    override fun onOnLogout() {
        // Cancels the AlarmReceiver alarm through MailAlarms with code 1 before stopping.
        val intent = Intent(applicationContext, AlarmReceiver::class.java)
        MailAlarms.cancelAlarm(this, 1, intent)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder {
        // Only started use is supported; binding throws.
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        // startForeground is needed soon after a foreground-service start, or the system raises an
        // error. onStartCommand repeats it with the same id 100, which updates this notification
        // rather than adding one.
        val notification = NotificationCompat.Builder(this, "rediff_download")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        startForeground(100, notification)
        injectDependencies()
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "----RalbeNixService onCreate ----"
        )
        // Registers this service as the presenter's listener; every callback in this class depends
        // on it, and onDestroy undoes it with onServiceDestroyed.
        mPresenter.onServiceStarted(this)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationCompat.Builder(this, "rediff_download")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .build()
        startForeground(100, notification)
        // A null intent comes from a START_STICKY restart, and then the previous field values stay
        // in place.
        if (intent != null) {
            requestedTimeStamp = intent.getLongExtra("mailTimeStamp", 0L)
            fromFcm = intent.getBooleanExtra("fromFcm", false)
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "----RalbeNixService onStartCommand syncMailFromService()  timeStamp " + requestedTimeStamp + " fcm " + fromFcm + " ----"
            )

        }
        if (!::mPresenter.isInitialized) {
            injectDependencies()
        }
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "----RalbeNixService onStartCommand syncMailFromService()  ----"
        )
        // Only an FCM start with a timestamp passes it to the lookup; the answer arrives in
        // onLatestMailItemFetch.
        if (fromFcm && requestedTimeStamp != 0L) {
            mPresenter.getLatestMailItem(requestedTimeStamp)
        } else {
            mPresenter.getLatestMailItem()
        }

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        mPresenter.onServiceDestroyed()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    fun injectDependencies() {
        // Builds the component from this service's context and the application's shared repository
        // component, then fills mPresenter.
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent((this.application as RediffApplication).commonItemRepositoryComponent)
            .build()
            .inject(this@RalbeNixService)
    }

    private class MailTimeComparator : Comparator<NotificationData> {
        override fun compare(o1: NotificationData, o2: NotificationData): Int {
            // Sorts by extraInfo as a number, largest first, e.g. 200 before 100; a null or
            // non-numeric extraInfo throws.
            return o2.extraInfo!!.toLong().compareTo(o1.extraInfo!!.toLong())
        }
    }
}
