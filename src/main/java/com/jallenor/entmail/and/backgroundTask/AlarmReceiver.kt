/*
 * Runs a mail sync each time its alarm fires and turns the result into notifications and calendar
 * reminders. From Android O on, onReceive injects the presenters, fills in any missing AppSettings
 * credentials, registers this object as the presenter's callback and asks for the latest stored
 * mail item. Each callback then issues the next request. The latest item sets the sync start. A
 * finished sync builds notifications, reschedules the mail alarm and requests today's calendar
 * events. The calendar result is compared with the stored copy before reminders are rescheduled.
 * The fields carry state between these callbacks, so they only hold for the receiver instance that
 * onReceive set up.
 */
package com.jallenor.entmail.and.backgroundTask

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.NotificationData
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import app.util.AppSettings
import app.util.Logger2 as DebugLogger
import app.util.KeystoreCipher
import app.util.NotificationUtils as NotificationHelper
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class AlarmReceiver : BroadcastReceiver(), FcmCallback {

    /**
     * Counts the failed rows of a single insert batch and is reset to 0 after each batch.
     */
    private var errorCount = 0
    /**
     * Set from the newest stored mail. It is both the start point for the sync and the lower bound
     * below which synced mail gets no notification.
     */
    private var lastMailTimeStamp: Long = 0
    /**
     * Set only in onReceive. Every callback dereferences it with !!, so none of them may run
     * before onReceive.
     */
    private var mContext: Context? = null
    /**
     * While this is 0, onLatestMailItemFetch requests a sync from 0 instead of from
     * lastMailTimeStamp.
     */
    private var lastSyncTime: Long = 0

    @Inject
    lateinit var mPresenter: NavigationPresenter

    @Inject
    lateinit var mLoginPresenter: LoginPresenter

    /**
     * Set in onCalendarEventSync and read in onCalendarEventFromDatabase. Reading it before it has
     * been set throws UninitializedPropertyAccessException.
     */
    private lateinit var mCalendarEventNotificationResponse: EventNotificationResponse

    /**
     * A result of -1 marks a row that failed to insert. The list is refreshed only if at least one
     * row succeeded. For example, 3 mails with results [5, -1, 7] give errorCount 1, and since 3 >
     * 1 getAllNotification runs.
     */
    override fun onInsertNotificationResult(result: List<Long>, mailList: List<MailItemData>) {
        for (item in result) {
            if (item == -1L) {
                errorCount += 1
            }
        }
        if (mailList.size > errorCount) {
            mPresenter.getAllNotification()
        }
        errorCount = 0
    }

    /**
     * rmail must be non-null or the !! throws. In both branches the alarm is rescheduled from the
     * server's next-poll value, then today's calendar events are requested.
     */
    override fun onSyncCompleted(nextPollSecond: String, currentTime: String, response: SyncMailResponse) {
        if (!response.rmail!!.mail.isNullOrEmpty()) {

            if (mPresenter.getNotificationShowFlag()) {
                generateNotification(response.rmail.mail!!)
            }
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "----RalbeNixService onSyncCompleted " + response.rmail.mail!!.size + "  ----"
            )
        } else {
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "----RalbeNixService onSyncCompleted response_size = 0 ----"
            )
        }
        MailAlarms.setAlarm(mContext!!.applicationContext, nextPollSecond, currentTime, false, false)
        updateSyncTimestamps()
    }

    private fun generateNotification(mailItemData: List<MailItemData>) {
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName, "----AlarmReceiver " + "generateNotification " +
                    mailItemData.size + "  ----"
        )
        val notificationList = ArrayList<MailItemData>()
        // An item is kept only if it has a timestamp, is not older than lastMailTimeStamp and
        // passes the type, folder and sender checks below.
        for ((i, mailItem) in mailItemData.withIndex()) {
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName, "----AlarmReceiver " + "generateNotification " +
                        i + " " + mailItem.timestamp + "  mLastMailTimeStamp " + lastMailTimeStamp + ("---- type " +
                        mailItem.type) + " --- desfolder " + mailItem.desfolder + " --- sender " +
                        mailItem.sender
            )
            if (!TextUtils.isEmpty(mailItem.timestamp)) {
                // The comparison is strict, so mail equal to the stored newest timestamp still
                // produces a notification. With lastMailTimeStamp 1000, an item at 999 is skipped
                // and one at 1000 is kept.
                if (!TextUtils.isEmpty(mailItem.timestamp) && (mailItem.timestamp!!.toLong() < lastMailTimeStamp)) {
                    continue
                }
                // Skips items whose type is forward or replied (ignoring case), items in one of
                // the listed folders (Bulk is matched ignoring case, the others exactly) and items
                // with no sender.
                if (!TextUtils.isEmpty(
                        mailItem.type
                    ) && mailItem.type.equals(
                        "forward", true
                    ) || mailItem.type.equals(
                        "replied", true
                    ) || (mailItem.desfolder == "Sent Items" || mailItem.desfolder == "Sent_messages" || mailItem.desfolder == "Trash" || mailItem.desfolder == "Drafts" || mailItem.desfolder == "Junk" || mailItem.desfolder == "Flagged mails" || mailItem.desfolder?.lowercase(
                        Locale.ROOT
                    ) == "Bulk".lowercase(Locale.ROOT)) || TextUtils.isEmpty(mailItem.sender)
                ) {
                    continue
                }

                notificationList.add(mailItem)
            }
        }

        val notificationData: MutableList<NotificationData> = ArrayList()

        // Each kept item already has a non-empty timestamp, so this list ends up the same length
        // and order as notificationList. The timestamp is multiplied by 1000 before it is stored
        // as text, so "1700" becomes "1700000".
        for (mailItem in notificationList) {
            if (mailItem.timestamp != null) {
                notificationData.add(
                    NotificationData(
                        mailItem.uidl,
                        0,
                        mailItem.mailtype,
                        0,
                        (mailItem.timestamp!!.toLong() * 1000).toString(),
                        mailItem.filename,
                        mailItem.subject,
                        mailItem.sender,
                        mailItem.desfolder
                    )
                )
            }
        }

        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "----ALARMRECEIVER " + "RalbeNixService " + "generateNotification " + "notification list size " + notificationData.size
        )
        // The raw mail list is passed along with the built rows because the mail count is what
        // onInsertNotificationResult(result, mailList) measures failures against.
        mPresenter.insertAllNotification(notificationData, notificationList)
    }

    /**
     * The alarm is rescheduled even after a failed sync, so polling does not stop after an error.
     */
    override fun onSyncError() {
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName, ("ALARMRECEIVER---- " + "RalbeNixService " +
                    "onSyncError ----")
        )
        MailAlarms.setAlarm(mContext!!.applicationContext, "", "", false, false)
    }

    /**
     * Only a valid insert result triggers a refresh of the notification list.
     */
    override fun onInsertNotificationResult(syncTimeStamp: Long) {
        if (syncTimeStamp != -1L) {
            mPresenter.getAllNotification()
        }
    }

    override fun onLatestMailItemFetch(list: List<MailItemData>) {
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "----ALARMRECEIVER onLatestMailItemFetch " + list.size
        )
        // Only the first item is read, and its timestamp must be numeric text or toLong throws.
        if (list.isNotEmpty() && list[0].timestamp != null) {
            lastMailTimeStamp = list[0].timestamp!!.toLong()
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "----ALARMRECEIVER onLatestMailItemFetch mLastMailTimeStamp $lastMailTimeStamp"
            )
        }
        if (lastSyncTime == 0L) {
            mPresenter.syncMailFromService(0)
        } else {
            mPresenter.syncMailFromService(lastMailTimeStamp)
        }
    }

    /**
     * The server response is kept until the stored events arrive in onCalendarEventFromDatabase.
     */
    override fun onCalendarEventSync(response: EventNotificationResponse) {
        this.mCalendarEventNotificationResponse = response
        mPresenter.getEventNotificationFromDb()
    }

    /**
     * The response is serialized to JSON and hashed with sha256Hex, and the hash is compared only
     * with the md5 field of the first stored row. If the server has events and nothing is stored,
     * they are scheduled and saved. If both exist and the hashes differ, the stored events are
     * deleted, their alarms cancelled and the new events scheduled. Equal hashes change nothing.
     * If the server has none, any stored events are deleted and their alarms cancelled.
     */
    override fun onCalendarEventFromDatabase(list: List<EventNotificationItemData>) {
        if (mCalendarEventNotificationResponse.isNotEmpty()) {
            val gson = Gson()
            val json = gson.toJson(mCalendarEventNotificationResponse)
            val md5 = KeystoreCipher.sha256Hex(json)

            if (list.isNotEmpty()) {
                if (list[0].md5 != md5) {
                    mPresenter.deleteEventNotification()
                    broadcastActions(list)
                    updateCalendarEvents(md5)
                }
            } else {
                updateCalendarEvents(md5)
            }
        } else if (list.isNotEmpty()) {
            mPresenter.deleteEventNotification()
            broadcastActions(list)
        }
    }

    /**
     * Cancels the mail polling alarm, using request code 1 and an intent aimed at this receiver.
     */
    override fun onOnLogout() {
        val applicationContext = mContext!!.applicationContext
        val intent = Intent(applicationContext, AlarmReceiver::class.java)
        MailAlarms.cancelAlarm(mContext!!.applicationContext, 1, intent)
    }

    /**
     * Asks for events from the start of today to the last millisecond of today.
     */
    private fun updateSyncTimestamps() {
        mPresenter.getCalendarEventFromServerForLocalNotification(
            1,
            DateTime().withTimeAtStartOfDay(),
            DateTime().millisOfDay().withMaximumValue(),
            ""
        )
    }

    /**
     * Each event's id is used as the intent action to name the alarm to cancel.
     */
    private fun broadcastActions(events: List<EventNotificationItemData>) {
        for (event in events) {
            val broadcastIntent = Intent()
            broadcastIntent.action = event.id
            broadcastIntent.action = event.id
            AlarmScheduler.cancelAlarm(mContext!!.applicationContext, broadcastIntent)
        }
    }

    /**
     * The hash is written into every event before insertion, so the next comparison in
     * onCalendarEventFromDatabase can read it from the first stored row.
     */
    private fun updateCalendarEvents(md5: String) {
        for (event in mCalendarEventNotificationResponse) {
            scheduleEventReminder(event)
            event.md5 = md5
        }
        mPresenter.insertEventNotification(mCalendarEventNotificationResponse)
    }

    /**
     * A start that does not match yyyy-MM-dd HH:mm makes parse throw, and events already started
     * get no reminder. For example, an event 40 minutes away triggers 25 minutes from now, while
     * one 5 minutes away triggers in 10 seconds.
     */
    private fun scheduleEventReminder(event: EventNotificationItemData) {
        if (event.start != null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            val date = sdf.parse(event.start)
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            val calRem = calendar.timeInMillis - System.currentTimeMillis()
            if (calRem > 0) {
                // remind 15 minutes before the start, or in 10 seconds when the event is closer than that
                var triggerAt: Long
                if (calRem < 900000L) {
                    triggerAt = System.currentTimeMillis() + 10000L
                } else {
                    triggerAt = calendar.timeInMillis - 900000L
                }
                if (triggerAt >= System.currentTimeMillis()) {
                    AlarmScheduler.scheduleAlarm(mContext!!.applicationContext, triggerAt, event.id)
                }
            }
        }
    }

    /**
     * The badge shows the full notification count. One notification opens that mail directly, and
     * several open a summary.
     */
    override fun onNotificationList(list: List<NotificationData>) {

        if (list.isNotEmpty()) {
            BadgeHelper.applyCount(mContext, list.size)
        }

        val intent = Intent(mContext, NavigationDrawerActivity::class.java)
        // Request code 101 here and 110 below keep the two pending intents apart, because Android
        // ignores extras when matching pending intents.
        if (list.size == 1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("filename", list[0].filename)
            intent.putExtra("uidl", list[0].uidl)
            intent.putExtra("folder", list[0].desfolder)
            if (!TextUtils.isEmpty(list[0].mailtype)) {
                intent.putExtra("mailtype", list[0].mailtype)
            }
            intent.putExtra("fromFcm", true)
            val pendingIntent = PendingIntent.getActivities(
                mContext, 101,
                arrayOf(intent),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            NotificationHelper.showMailDigestNotification(
                mContext!!.applicationContext, 4, "Postbox",
                list,
                pendingIntent, createStateReceiverIntent()
            )
        } else if (list.isNotEmpty()) {
            // Sorted newest first by extraInfo. A null extraInfo throws in the comparator.
            val sortedList: List<NotificationData> = list.sortedWith(TimestampComparator())
            intent.putExtra("multi_notification", true)
            val pendingIntent = PendingIntent.getActivities(
                mContext!!.applicationContext,
                110,
                arrayOf(intent),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            NotificationHelper.showInboxSummaryNotification(
                mContext!!.applicationContext, 4, "Postbox",
                sortedList, "",
                pendingIntent, createStateReceiverIntent()
            )
        }
    }

    override fun onFetchUserList(list: List<LoginDetailData>, message: RemoteMessage?) {
        // FCM messages are not shown by this receiver
    }

    /**
     * Sorts in descending order, so 200 comes before 100.
     */
    class TimestampComparator : Comparator<NotificationData> {
        override fun compare(a: NotificationData, b: NotificationData): Int {
            return b.extraInfo!!.toLong().compareTo(a.extraInfo!!.toLong())
        }

    }

    /**
     * Builds the pending intent that notifies NotificationStateReceiver when a notification is
     * dismissed or its state changes.
     */
    private fun createStateReceiverIntent(): PendingIntent {
        val deleteIntent = Intent(mContext, NotificationStateReceiver::class.java)
        return PendingIntent.getBroadcast(
            mContext!!.applicationContext, 0, deleteIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Saved first, because every callback later reads the context from this field.
        this.mContext = context
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName, "ALARMRECEIVER----" + "AlarmReceiver " +
                    "onReceive----"
        )
        // From Android O the sync runs here through the presenter; earlier versions start
        // RalbeNixService. Dependencies are injected only on the O branch, so the lateinit
        // presenters are set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            injectDependencies(context!!)
            // Only empty values are filled from the login presenter, so existing settings are
            // kept.
            if (TextUtils.isEmpty(AppSettings.displayName)) {
                AppSettings.displayName = mLoginPresenter.getEmail()
            }
            if (TextUtils.isEmpty(AppSettings.userId)) {
                AppSettings.userId = mLoginPresenter.getELS()
            }
            if (TextUtils.isEmpty(AppSettings.sessionToken)) {
                AppSettings.sessionToken = mLoginPresenter.getOLS()
            }
            // The callback is registered before the request so the latest-item result has
            // somewhere to go.
            mPresenter.onServiceStarted(this)
            mPresenter.getLatestMailItem()
        } else {
            context!!.startService(Intent(context, RalbeNixService::class.java))
        }
    }

    private fun injectDependencies(context: Context) {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(context))
            .commonRepositoryComponent((context.applicationContext as RediffApplication).commonItemRepositoryComponent)
            .build().inject(this)
    }

}
