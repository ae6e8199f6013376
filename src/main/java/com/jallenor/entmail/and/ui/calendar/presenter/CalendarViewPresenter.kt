/*
 * Presenter that moves calendar data between MailItemRepository and up to two attached views:
 * event descriptions, server syncs, database reads and deletes. Each request subscribes on the
 * injected IO scheduler, delivers on the UI scheduler, and is held in one CompositeDisposable
 * until clearDisposables runs. The two view slots are filled separately: onAttach/onDetach set
 * mView and attachView/detachView set mCalendarActivityView. Results meet null checks, so a result
 * that arrives while its slot is empty is dropped without notice. The color map is read from XML
 * at construction and passed into every server fetch.
 */
package com.jallenor.entmail.and.ui.calendar.presenter

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.os.Build
import android.text.TextUtils
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarEventDescriptionResponse
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.ui.calendar.CalendarViewContract
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.NotificationBuilder
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.DateTime

class CalendarViewPresenter @Inject constructor(
    private val mMailItemRepository: MailItemRepository,
    private val mContext: Context,
    @param:RunOn(SchedulerType.IO) private val mIoScheduler: Scheduler,
    @param:RunOn(SchedulerType.UI) private val mUiScheduler: Scheduler
) : CalendarViewContract.Presenter {

    /**
     * clear() disposes the running requests but leaves the container usable, so requests made
     * after clearDisposables are still tracked.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Nullable in type, but init fills it before any method can run; getCalendarEventFromServer
     * relies on that with !!.
     */
    private var mColorMap: Map<String, String>?
    private var mView: CalendarViewContract.View? = null
    /**
     * Filled by attachView, not onAttach; only this slot gets server-sync and database results.
     */
    private var mCalendarActivityView: CalendarViewContract.View? = null
    fun getEventDescription(
        eventId: String,
        startDate: String,
        isOrganizer: Int,
        isRecurring: Int,
        shareCalEmail: String
    ) {
        // Results are observed on the UI scheduler and sent to every attached view. A failure is
        // printed and told to every attached view.
        mDisposable.add(
            mMailItemRepository.getEventDescription(eventId, startDate, shareCalEmail)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    { response: CalendarEventDescriptionResponse? ->
                        if (mCalendarActivityView != null) {
                            // Throws if the response or its calendar list is null or empty; if it
                            // throws here, mView below is not reached.
                            mCalendarActivityView!!.setDescription(
                                eventId, startDate,
                                response?.calendar!![0], isOrganizer, isRecurring
                            )
                        }
                        if (mView != null) {
                            mView!!.setDescription(
                                eventId, startDate,
                                response?.calendar!![0], isOrganizer, isRecurring
                            )
                        }
                    },
                    { throwable: Throwable ->
                        mCalendarActivityView?.onDescriptionError()
                        mView?.onDescriptionError()
                        throwable.printStackTrace()
                    })
        )
    }

    /**
     * A pagePos of -1 means no page; any other value is handed back to the view so it can tell
     * which page the result belongs to.
     */
    fun getCalendarEventFromServer(
        duration: Int,
        startDate: DateTime,
        endDate: DateTime,
        shareCalEmail: String,
        pagePos: Int = -1
    ) {
        val startDateTS = startDate.seconds()
        val endDateTS = endDate.seconds()
        val tzId = TimeZone.getDefault().id
        var timeframeStr: String
        // Maps the duration code to the path segment: 1 gives "day", 2 gives "week" only under the
        // pro configuration and "month" otherwise, and any other code, such as 3, gives "month".
        when (duration) {
            1 -> timeframeStr = "day"
            2 -> timeframeStr =
                if (isHandleWithProMailConfiguration()) {
                    "week"
                } else {
                    "month"
                }

            else -> timeframeStr = "month"
        }

        var url: String
        // Free-mail accounts use the configured base host; all others use the fixed host.
        url = if (isFreeMail()) {
            "https://" +
                    SystemParamsConfig.UPDATED_BASE_URL +
                    "/calendar/" +
                    timeframeStr
        } else {
            "https://mail.provider.example/calendar/" + timeframeStr
        }
        val colors: Array<String> =
            mContext.getResources().getStringArray(R.array.mdcolor_light)
        // Joda's toString gives an ISO 8601 string with the zone offset; these strings are sent
        // along with the second-based stamps from above.
        val start: String = startDate.toString()
        val end: String = endDate.toString()
        // Current epoch time in whole seconds as a string; 12345678 ms gives "12345".
        val accessToken = System.currentTimeMillis().div(1000).toString()
        mDisposable.add(
            mMailItemRepository.getCalendarEventsFromServer(
                url, start, end, tzId,
                accessToken, mColorMap!!, shareCalEmail, startDateTS, endDateTS
            ).subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ tables ->
                    if (pagePos != -1) {
                        if (mCalendarActivityView != null) {
                            // Success goes only to the activity view; tables!! throws if the
                            // repository emits null.
                            mCalendarActivityView!!.onEventSyncResponse(tables!!, pagePos)
                        }
                    } else {
                        if (mCalendarActivityView != null) {
                            mCalendarActivityView!!.onEventSyncResponse(tables!!)
                        }
                    }
                }, {
                    // Failure goes only to mView, so a screen attached just through attachView
                    // never hears of a failed sync.
                    if (pagePos != -1) {
                        if (mView != null) {
                            mView!!.OnErrorEventFetch(pagePos)
                        }
                    } else {
                        if (mView != null) {
                            mView!!.OnErrorEventFetch()
                        }
                    }
                })
        )
    }

    @Throws(ParseException::class)
    private fun generateNotification(table: CalendarEventData) {
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        //Parsing the given String to Date object
        val startDate = dateFormat.parse(table.start!!)
        val endDate = dateFormat.parse(table.end!!)
        val startCal = Calendar.getInstance()
        startCal.setTime(startDate!!)
        val endCal = Calendar.getInstance()
        endCal.setTime(endDate!!)
        val startTime =
            String.format("%02d:%02d", startCal[Calendar.HOUR_OF_DAY], startCal[Calendar.MINUTE])
        val endTime =
            String.format("%02d:%02d", endCal[Calendar.HOUR_OF_DAY], endCal[Calendar.MINUTE])
        // Epoch seconds taken modulo Int.MAX_VALUE so the value fits an Int; two reminders built
        // in the same second get the same id.
        val id =
            (java.util.Date().getTime() / 1000 % Int.MAX_VALUE).toInt()
        val intent: Intent =
            Intent(mContext.getApplicationContext(), MainCalendarActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("eventid", table.id)
        intent.putExtra("event_notification", true)
        intent.putExtra("isRecurrence", table.isrecurrence)
        intent.putExtra("isOranizer", table.isorganizer)
        // The start goes to the activity as epoch seconds in string form, the same unit used by
        // getEventDescription's startDate.
        intent.putExtra("startdate", (startDate.getTime() / 1000).toString())
        val title: String = "Reminder: " + table.eventTitle
        val body: String = startTime + " to " + endTime
        val pendingIntent: PendingIntent
        // FLAG_IMMUTABLE only exists from API 23, so older devices get the mutable form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivities(
                mContext,
                101,
                arrayOf<Intent>(intent),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getActivities(
                mContext,
                101,
                arrayOf<Intent>(intent),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        NotificationBuilder.showCalendarEventNotification(mContext.getApplicationContext(), title, body, pendingIntent, id)
    }

    @Throws(ParseException::class)
    private fun getShowNotificationEvent(eventList: List<CalendarEventData>): List<CalendarEventData> {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val tables: MutableList<CalendarEventData> = ArrayList<CalendarEventData>()
        for (eachTable: CalendarEventData in eventList) {
            val reminderDate: Date = simpleDateFormat.parse(eachTable.start!!)!!
            val diff = reminderDate.getTime() / 1000 - System.currentTimeMillis() / 1000
            if (diff > 0) {
                tables.add(eachTable)
            }
        }
        return tables
    }

    private fun initColorMap() {
        // Replaces the empty LinkedHashMap set in init with the map parsed from the color_code XML
        // resource.
        val parser: XmlResourceParser = mContext.getResources().getXml(R.xml.color_code)
        mColorMap = CommonUtility.xmlParser(parser)
    }

    /**
     * Reads stored events between fromTS and toTS and routes them by isMonthDay and position.
     * Every result goes to mCalendarActivityView; errors are only printed, and no view is told.
     */
    fun getCalendarEventFromDb(
        fromTS: Long,
        toTS: Long,
        shareCalEmail: String,
        isMonthDay: Boolean,
        position: Int = -1
    ) {
        // An empty email falls back to the account's own address, so an empty value reads the
        // user's calendar.
        var shareCalEmail: String? = shareCalEmail
        if (TextUtils.isEmpty(shareCalEmail)) {
            shareCalEmail = SystemParamsConfig.Companion.getEmail()
        }
        mDisposable.add(
            mMailItemRepository.getCalendarEventsFromDB(
                fromTS,
                toTS,
                shareCalEmail!!
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ tables ->
                    var tables = tables
                    // drop duplicate events with the same id and start time
                    if (tables != null && !tables.isEmpty()) {
                        // Keys are "id:startTS", and the first row seen wins with order kept. Two
                        // rows with id 7 and startTS 100 leave one, while id 7 with startTS 200
                        // stays as a separate occurrence.
                        val set: MutableSet<String> = HashSet<String>()
                        val list = ArrayList<CalendarEventData>()
                        for (table: CalendarEventData in tables) {
                            if (set.add(table.id.toString() + ":" + table.startTS)) {
                                list.add(table)
                            }
                        }
                        tables = list
                    }
                    val startDateTime = Formatter.getDateTimeFromTS(fromTS)
                    val endDateTime = Formatter.getDateTimeFromTS(toTS)
                    // tables!! here throws if the repository emitted null, before any view is
                    // reached.
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME,
                        isMonthDay.toString() + " --> fromTs -->"
                                + startDateTime + "  ToTs-->" + endDateTime
                                + " --> eventSize = " + tables!!.size
                    )
                    // Month-day requests ignore position; otherwise position -1 picks the overload
                    // without a page.
                    if (isMonthDay) {
                        if (mCalendarActivityView != null) {
                            mCalendarActivityView!!.setAllEventForMonthDay(tables!!)
                        }
                    } else {
                        if (position == -1) {
                            if (mCalendarActivityView != null) {
                                mCalendarActivityView!!.setAllEventsFromDB(tables!!)
                            }
                        } else {
                            if (mCalendarActivityView != null) {
                                mCalendarActivityView!!.setAllEventsFromDB(tables, position)
                            }
                        }
                    }
                }, { throwable: Throwable -> throwable.printStackTrace() })
        )
    }

    /**
     * Syncs the day on which an edited event starts ([eventStartDay] in seconds), so the views
     * show the change.
     */
    fun updateEvent(eventId: String, eventStartDay: String, shareCalEmail: String) {
        // eventStartDay must be a numeric string of seconds, or toLong throws
        // NumberFormatException. The day runs from its start to the next day's start, fetched with
        // duration 1 ("day") and the default pagePos, so the result reaches the activity view
        // through the overload without a page.
        val day = Formatter.getDateTimeFromTS(eventStartDay.toLong()).withTimeAtStartOfDay()
        getCalendarEventFromServer(1, day, day.plusDays(1), shareCalEmail)
    }

    fun deleteEvent(eventId: String, startDate: String, shareCalEmail: String) {
        // Both attached views are told the outcome, true on success and false on failure.
        mDisposable.add(
            mMailItemRepository.deleteEvent(eventId, startDate, shareCalEmail)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    {
                        if (mCalendarActivityView != null) {
                            mCalendarActivityView!!.onDeleteEventSuccess(true)
                        }
                        if (mView != null) {
                            mView!!.onDeleteEventSuccess(true)
                        }
                    },
                    { throwable: Throwable? ->
                        if (mCalendarActivityView != null) {
                            mCalendarActivityView!!.onDeleteEventSuccess(false)
                        }
                        if (mView != null) {
                            mView!!.onDeleteEventSuccess(false)
                        }
                        throwable!!.printStackTrace()
                    })
        )
    }

    /**
     * Touches only mView; mCalendarActivityView is managed by attachView and detachView.
     */
    override fun onAttach(view: CalendarViewContract.View?) {
        mView = view
    }

    override fun renderEvents() {
    }

    /**
     * Pending requests keep running; their results for this slot are skipped by the null checks.
     */
    override fun onDetach() {
        mView = null
    }

    fun attachView(view: CalendarViewContract.View) {
        mCalendarActivityView = view
    }

    fun detachView() {
        mCalendarActivityView = null
    }

    /**
     * Stops all requests in flight but leaves both views attached.
     */
    fun clearDisposables() {
        mDisposable.clear()
    }

    /**
     * Runs after the property initializers above. mContext is a constructor parameter, so the
     * resource read works here.
     */
    init {
        mColorMap = LinkedHashMap<String, String>()
        initColorMap()
    }
}
