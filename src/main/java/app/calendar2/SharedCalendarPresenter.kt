/*
 * Manages a shared calendar screen by turning view actions into repository calls and pushing each
 * result back to an optionally attached view. Every request runs on ioScheduler, is observed on
 * uiScheduler, and is added to one composite so all subscriptions share it. Contact search is one
 * long-lived stream fed by query text, and it is scoped by an owner value that loadOwnerName fills
 * in. Results arriving while no view is attached are dropped.
 */
package app.calendar2

import android.content.Context
import android.text.TextUtils
import views.CalendarView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Scheduler
import rx.disposables.CompositeDisposable
import mail.repository.MailItemRepository
import java.util.concurrent.TimeUnit

class SharedCalendarPresenter(
    private val mailItemRepository: MailItemRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private var context: Context
) {
    /**
     * Set by attachView and cleared by detachView; each callback uses a safe call, so results that
     * arrive while detached do nothing.
     */
    private var view: CalendarView? = null
    private val disposables = CompositeDisposable()
    private val querySubject: PublishRelay<String> = PublishRelay.create()
    private val calendarUrl: String = "https://mail.example/calendar/sharedcalendar"
    /**
     * Keeps its initial value until loadOwnerName succeeds with a non-empty entry, so searches
     * made before then pass that initial value to searchContacts.
     */
    private var calendarOwner: String = ""

    /**
     * Subscribes at construction, so queries sent before attachView are still debounced and
     * searched.
     */
    init {
        startSearch()
    }

    /**
     * A query is searched only after 300 ms with no newer query. switchMap drops any search still
     * in flight when a newer query arrives. Empty result lists are filtered out, so the view keeps
     * showing the last non-empty results.
     */
    private fun startSearch() {
        disposables.add(
            querySubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap { query ->
                    mailItemRepository.searchContacts(calendarOwner, query)
                }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .filter { list -> list.isNotEmpty() }
                .subscribe(
                    { list -> view?.showSearchResults(list) },
                    // Resubscribe after an error so searching keeps working
                    { startSearch() }
                )
        )
    }

    fun onQueryChanged(query: String) {
        var currentQuery = query
        // Only the text after the last comma is searched
        if (currentQuery.contains(",")) {
            val parts = currentQuery.split(",")
            currentQuery = parts.last().trim()
        }
        querySubject.accept(currentQuery)
    }

    /**
     * On success the view gets the list with true; on failure it gets an empty list with false.
     */
    fun loadCalendars() {
        disposables.add(
            mailItemRepository.getSharedCalendars(calendarUrl)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { list -> view?.showCalendars(list, true) },
                    { error -> view?.showCalendars(emptyList(), false) }
                )
        )
    }

    /**
     * Reads only the first entry of the details and changes calendarOwner only when that entry's
     * gabApi is non-empty. Errors are swallowed, which leaves the owner unchanged.
     */
    fun loadOwnerName() {
        disposables.add(
            mailItemRepository.getUserDetails()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { details ->
                        if (!details.isNullOrEmpty()) {
                            val profile = details[0]
                            if (!TextUtils.isEmpty(profile.gabApi)) {
                                calendarOwner = profile.gabApi!!
                            }
                        }
                    },
                    { }
                )
        )
    }

    /**
     * The email is passed back with the result, so the view can tell which participant the list
     * belongs to; failure sends an empty list and false.
     */
    fun addParticipant(email: String) {
        disposables.add(
            mailItemRepository.addCalendarParticipant(calendarUrl, email)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { list -> view?.showMailboxes(email, list, true) },
                    { error -> view?.showMailboxes(email, emptyList(), false) }
                )
        )
    }

    /**
     * Uses the same success and failure shape as addParticipant, reported through
     * showMailboxStatus.
     */
    fun removeParticipant(email: String) {
        disposables.add(
            mailItemRepository.removeCalendarParticipant(calendarUrl, email)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { list -> view?.showMailboxStatus(email, list, true) },
                    { error -> view?.showMailboxStatus(email, emptyList(), false) }
                )
        )
    }

    fun attachView(view: CalendarView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    /**
     * The boolean passed to the view reports whether the request succeeded; the emitted value is
     * ignored.
     */
    fun toggleVisibility(email: String) {
        disposables.add(
            mailItemRepository.toggleCalendarVisibility(calendarUrl, email)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { _ -> view?.setVisibility(email, true) },
                    { _ -> view?.setVisibility(email, false) }
                )
        )
    }

    /**
     * Reports only success or failure for this email; the emitted value is ignored.
     */
    fun grantPermission(email: String, permission: String) {
        disposables.add(
            mailItemRepository.grantCalendarPermission(calendarUrl, email, permission)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { _ -> view?.setPermissionUpdated(email, true) },
                    { _ -> view?.setPermissionUpdated(email, false) }
                )
        )
    }

    fun revokePermission(email: String, permission: String) {
        disposables.add(
            mailItemRepository.revokeCalendarPermission(calendarUrl, email, permission)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { _ -> view?.setPermissionGranted(email, true) },
                    { _ -> view?.setPermissionGranted(email, false) }
                )
        )
    }
}
