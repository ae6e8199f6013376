/*
 * Loads calendar events and event descriptions, and runs deleteEvent2 requests, through the mail
 * item repository, then pushes the results into up to two attached DayEventsView instances. Each
 * request runs on the injected I/O scheduler and is observed on the UI scheduler. Each request is
 * also held in one CompositeDisposable, so clearDisposables can drop all of them at once. Views
 * are attached and cleared through setters, and every callback reaches them through safe calls, so
 * a result that arrives after a view was cleared is skipped for that view. Colour codes are parsed
 * once at construction and sent with every server event request.
 */
package app.calendar3

import android.content.Context
import android.text.TextUtils
import app.mail.model.CalendarEventData
import app.util.AppLogger
import app.util.AppSettings
import app.util.CommonUtils
import calendarview.DayEventsView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.DateFormatter
import config.PermissionUtils
import io.reactivex.Scheduler
import rx.disposables.CompositeDisposable
import mail.repository.MailItemRepository
import org.joda.time.DateTime
import timeutil.DateUtils
import java.util.TimeZone

class CalendarPresenter2(
    private val mailItemRepository: MailItemRepository,
    private val context: Context,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {

    /**
     * Receives the event lists from both load paths and description results; clearSecondaryView
     * sets it back to null.
     */
    private var secondaryView: DayEventsView? = null

    /**
     * Receives loading-state updates, server range load errors and description results alongside
     * the secondary view.
     */
    private var primaryView: DayEventsView? = null

    private val disposables = CompositeDisposable()

    /**
     * Replaced in init with the map parsed from the colour-code XML resource, so it stays empty
     * only until construction finishes.
     */
    private var colorCodes: Map<String, Int> = mutableMapOf()

    init {
        // Runs inside the constructor, so the map is filled before any caller can reach
        // loadEventsForRange.
        loadColorCodes()
    }

    private fun loadColorCodes() {
        val xml = context.resources.getXml(R.xml.color_code)
        colorCodes = CommonUtils.parseColorMap(xml)
    }

    fun setPrimaryView(view: DayEventsView) {
        primaryView = view
    }

    fun detachPrimaryView() {
        primaryView = null
    }

    fun setSecondaryView(view: DayEventsView) {
        secondaryView = view
    }

    /**
     * Drops every subscription added by the methods below, including requests that have not
     * finished yet.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Passes the ids to deleteEvent2 and turns off the loading indicator on both views whether the
     * call succeeds or fails; no result reaches the views.
     */
    fun fetchShareEvent(eventId: String, startDate: String, shareCalEmail: String) {
        disposables.add(
            mailItemRepository.deleteEvent2(eventId, startDate, shareCalEmail)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        secondaryView?.setLoading(false)
                        primaryView?.setLoading(false)
                    },
                    {
                        secondaryView?.setLoading(false)
                        primaryView?.setLoading(false)
                    }
                )

        )

    }

    fun clearSecondaryView() {
        secondaryView = null
    }

    fun loadEvents(
        dateStartTS: Long,
        dateEndTs: Long,
        shareCalEmail: String,
        shouldShowEventsWithoutAppending: Boolean,
        position: Int = -1
    ) {

        // An empty shareCalEmail selects the user's own calendar by AppSettings.displayName, which
        // must be non-null here or the !! throws.
        val calendarOwner = if (TextUtils.isEmpty(shareCalEmail)) {
            AppSettings.displayName!!
        } else {
            shareCalEmail
        }

        disposables.add(
            mailItemRepository.getSharedCalendarEvents(dateStartTS, dateEndTs, calendarOwner)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { events ->
                        // Drop duplicate events that share the same id and start time
                        val finalEvents = if (events.isNotEmpty()) {
                            // The key joins id and startTS with a colon, so repeats of one id at
                            // different starts are kept; e.g. keys A:100, A:100, A:200 leave A:100
                            // then A:200, in first-seen order.
                            val set = hashSetOf<String>()
                            val distinctElements = mutableListOf<CalendarEventData>()
                            for (i in events) {
                                val key = "${i.id}:${i.startTS}"
                                if (set.add(key)) {
                                    distinctElements.add(i)
                                }
                            }
                            distinctElements
                        } else {
                            events
                        }

                        AppLogger.writeToFile(
                            AppLogger.debugLogFileName,
                            "$shouldShowEventsWithoutAppending --> fromTs -->${DateFormatter.toDateTime(dateStartTS)}  ToTs-->${DateFormatter.toDateTime(dateEndTs)} --> eventSize = ${finalEvents.size}"
                        )
                        // A true flag replaces the shown list; otherwise position -1 appends the
                        // batch, and any other position hands it to showEventsAt with that
                        // position.
                        if (shouldShowEventsWithoutAppending) {
                            secondaryView?.showEvents(finalEvents)
                        } else {
                            if (position == -1) {
                                secondaryView?.appendEvents(finalEvents)
                            } else {
                                secondaryView?.showEventsAt(finalEvents, position)
                            }

                        }
                    },
                    {
                        // Errors follow the same split as successes: a positioned request fails
                        // only at its position, and any other request shows a general error.
                        if (position != -1) {
                            secondaryView?.onLoadFailedAt(position)
                        } else {
                            secondaryView?.showLoadError()
                        }
                    }
                )
        )
    }

    fun loadEventsForRange(
        viewType: Int,
        startDate: DateTime,
        endDate: DateTime,
        shareCalEmail: String,
        position: Int = -1
    ) {

        // The epoch-millisecond bounds go to the repository alongside the text form of the same
        // dates.
        val start1 = DateUtils.toEpochMillis(startDate)
        val end1 = DateUtils.toEpochMillis(endDate)

        val timezone = TimeZone.getDefault().id
        // Viewtype 1 maps to day, 2 to week only when week view is enabled and to month otherwise,
        // and 3 or any other value to month; e.g. 2 with week view off yields month.
        val viewMode = when (viewType) {
            Integer.valueOf(1) -> "day"
            Integer.valueOf(2) -> if (PermissionUtils.isWeekViewEnabled(this)) "week" else "month"
            Integer.valueOf(3) -> "month"
            else -> "month"
        }

        // The view mode becomes the last path segment, placed under the configured host when a
        // custom server is set.
        val baseUrl = if (PermissionUtils.isCustomServer(this)) {
            "https://${AppSettings.getServerHost()}/calendar/${viewMode}"
        } else {
            "https://mail.example/calendar/${viewMode}"
        }
        context.resources.getStringArray(R.array.mdcolor_light)

        val startDateText = startDate.toString()
        val endDateText = endDate.toString()
        // Current time in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        val cmd = (System.currentTimeMillis() / 1000L).toString()
        disposables.add(
            mailItemRepository.getCalendarEventsFromServer(
                baseUrl,
                startDateText,
                endDateText,
                timezone,
                cmd,
                colorCodes,
                shareCalEmail,
                start1,
                end1
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { events ->
                        if (position != -1) {
                            secondaryView?.showMoreEvents(events, position)
                        } else {
                            secondaryView?.showEventsList(events)
                        }
                    },
                    {
                        // Failures of this request go to primaryView, while its results go to
                        // secondaryView.
                        if (position != -1) {
                            primaryView?.onLoadFailedAt(position)
                        } else {
                            primaryView?.showLoadError()
                        }
                    }
                )
        )
    }

    fun loadEventDescription(
        eventId: String,
        startDate: String,
        eventIndex: Int,
        position: Int,
        shareCalEmail: String
    ) {
        disposables.add(
            mailItemRepository.getEventDescription(eventId, startDate, shareCalEmail)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { eventDescription ->
                        secondaryView?.let {
                            // Only the first calendar entry is shown; a null description or null
                            // calendar list makes the !! throw inside this callback.
                            it.showEventDescription(
                                eventId,
                                startDate,
                                eventDescription?.calendar!![0],
                                eventIndex,
                                position
                            )
                        }
                        // The primary view receives the same entry, so each attached view gets its
                        // own copy of the result.
                        primaryView?.let {
                            it.showEventDescription(
                                eventId,
                                startDate,
                                eventDescription?.calendar!![0],
                                eventIndex,
                                position
                            )
                        }

                    },
                    {
                        // A failed description load marks the same position as failed on whichever
                        // views are attached.
                        secondaryView?.onLoadFailedAt(position)
                        primaryView?.onLoadFailedAt(position)
                    }
                )
        )
    }
}
