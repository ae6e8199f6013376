/*
 * Read-only screen listing calendars that others have shared with the user. Like the sharing
 * screen, it attaches to SharedCalendarPresenter in onResume and detaches in onPause. Unlike it,
 * this screen hides the share button and gives the adapter no listener. The list is filled only
 * from onPermissionsChanged, which turns each SharedCalendarData row into a LabelState with
 * sharedBy as the subtitle. The other CalendarView callbacks are left empty.
 */
package app.sharing.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ShareCalendarAdapter
import app.calendar2.CalendarView
import app.calendar2.SharedCalendarPresenter
import app.di2.AppComponent2
import app.integrity.bridge.ContextHolder
import app.mail.model.SharedCalendarData
import app.model.LabelState
import app.ui.base.BaseFragment
import app.util.AppSettings
import javax.inject.Inject

class ShareCalendarListFragment : BaseFragment(), CalendarView {

    @Inject
    lateinit var presenter: SharedCalendarPresenter

    private val textViewTitle get() = requireView().findViewById<TextView>(R.id.textViewTitle)
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val btnShareCalendar get() = requireView().findViewById<Button>(R.id.btnShareCalendar)

    override fun onEmailChecked(email: String, checked: Boolean) {}

    override fun onEmailValidated(email: String, valid: Boolean) {}

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Requires AppSettings.displayName to be non-null, because a null value throws here.
        presenter.removeParticipant(AppSettings.displayName!!)
    }

    override fun onSharedListLoaded(
        email: String,
        sharedCalendarData: List<SharedCalendarData>,
        success: Boolean
    ) {
    }

    override val layoutResId = R.layout.fragment_share_calendar

    override fun onInit() {
        AppComponent2.builder()
            .appModule(ContextHolder(requireContext()))
            .dependencies(appComponent)
            .build()
            .inject(this)
    }

    override fun onEmailRemoved(
        email: String,
        success: Boolean
    ) {
    }


    override fun onPermissionsChanged(
        email: String,
        sharedCalendarData: List<SharedCalendarData>,
        success: Boolean
    ) {
        // Only a successful result replaces the list. A failure keeps what is shown.
        if (success) {
            updateList(sharedCalendarData)
        }
    }

    override fun updateSuggestions(emails: List<String>) {

    }

    override fun onListUpdated(
        sharedCalendarData: List<SharedCalendarData?>,
        success: Boolean
    ) {
    }

    /**
     * Reuses the sharing layout with the add button hidden, and builds the adapter with true and
     * no listener.
     */
    override fun onViewReady() {
        textViewTitle.text = getString(R.string.share_cal_calendar_shared_with_me)
        btnShareCalendar.visibility = View.GONE
        val layoutManager = LinearLayoutManager(requireActivity())
        adapter = ShareCalendarAdapter(requireContext(), items, true)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    private var adapter: ShareCalendarAdapter? = null
    private val items = ArrayList<LabelState>()

    /**
     * Clears and refills the list the adapter was built over, so an empty result empties the
     * screen. If the adapter does not exist yet, only items is filled.
     */
    private fun updateList(labels: List<SharedCalendarData>) {
        items.clear()
        for (label in labels) {
            val state = LabelState().apply {
                this.title = label.displayName
                this.subtitle = label.sharedBy
                this.footer = label.permissions
            }
            items.add(state)
        }

        adapter?.notifyDataSetChanged()

    }


}
