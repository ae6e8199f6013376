/*
 * Shows the people the user's calendar is shared with and lets the user add, edit or remove a
 * share. SharedCalendarPresenter is attached in onResume and detached in onPause, and answers
 * through the CalendarView callbacks, of which only onSharedListLoaded and updateSuggestions act
 * here. Loaded SharedCalendarData rows become LabelState items in a list shared with
 * ShareCalendarAdapter. The adapter's edit and remove callbacks open an AddPermissionSheet or a
 * delete confirmation. The open sheet is kept in bottomSheet so that suggestion results and
 * submissions can pass between it and the presenter.
 */
package app.sharing.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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

class ShareCalendarFragment : BaseFragment(), ShareCalendarAdapter.CalendarShareListener,
    CalendarView, AddPermissionSheet.Listener {

    @Inject
    lateinit var presenter: SharedCalendarPresenter

    private val textViewTitle get() = requireView().findViewById<TextView>(R.id.textViewTitle)
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val btnShareCalendar get() = requireView().findViewById<Button>(R.id.btnShareCalendar)
    /**
     * Holds the sheet that is currently open, or null. It is replaced on each open and cleared
     * after a submit, and suggestions that arrive while it is null are dropped.
     */
    private var bottomSheet: AddPermissionSheet? = null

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
        // Requires AppSettings.displayName to be set, because a null value throws here.
        presenter.addParticipant(AppSettings.displayName!!)
        presenter.loadOwnerName()
    }

    override fun onSharedListLoaded(
        email: String,
        sharedCalendarData: List<SharedCalendarData>,
        success: Boolean
    ) {
        // A failed load leaves the current list unchanged.
        if (success) {
            updateList(sharedCalendarData)
        }
    }

    override val layoutResId = R.layout.fragment_share_calendar

    /**
     * Injects presenter, which is lateinit. It must run before any lifecycle method touches
     * presenter, or that access throws.
     */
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
    }


    /**
     * Sends results for queries typed in the sheet back to whichever sheet is open.
     */
    override fun updateSuggestions(emails: List<String>) {
        this.bottomSheet?.updateSuggestions(emails)
    }

    override fun onListUpdated(
        sharedCalendarData: List<SharedCalendarData?>,
        success: Boolean
    ) {
    }


    /**
     * position indexes items, the list the adapter shows. The footer holds the permission label,
     * so the sheet can preselect the role, and isUpdate true locks the email field.
     */
    override fun onEditRequested(position: Int, email: String) {
        this.bottomSheet = AddPermissionSheet(this)

        val data = Bundle().apply {
            putString("email", email)
            putString("permission", items[position].footer)
            putBoolean("isUpdate", true)
        }
        // Arguments are set before show so that the sheet's onCreate can read them.
        bottomSheet?.arguments = data
        bottomSheet?.show(
            requireActivity().supportFragmentManager,
            "bottom_sheet"
        )
    }

    override fun onRemoveRequested(position: Int, email: String) {
        showDeleteConfirmation(email)
    }

    private fun showDeleteConfirmation(email: String) {
        val title: String = requireContext().resources.getString(R.string.share_cal_delete_confirm)
        val message: String = getString(R.string.msg_delete_share_calendar)
        // The message is formatted with the email as its argument. The mails_delete button passes
        // that email to presenter.toggleVisibility, and the cancel button runs cancelDelete, which
        // does nothing.
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .t(title)
            .h(
                java.lang.String.format(
                    message,
                    email
                )
            )
            .q(
                requireContext().resources.getString(R.string.mails_delete),
                { di, i -> confirmDelete(email, di, i) })
            .k(
                requireContext().resources.getString(R.string.dialog_cancel),
                { di, i -> cancelDelete(di, i) })
            .v()
    }

    private fun confirmDelete(
        email: String,
        di: DialogInterface,
        item: Int
    ) {
        presenter.toggleVisibility(email)
    }

    private fun cancelDelete(
        di: DialogInterface,
        item: Int
    ) {


    }

    override fun onPermissionSubmitted(email: String, permission: String, isUpdate: Boolean) {

        if (isUpdate) presenter.grantPermission(email, permission)
         else presenter.revokePermission(email, permission);

        // After every submit the sheet is closed and released, so the next open builds a new one.
        this.bottomSheet?.dismiss()
        this.bottomSheet = null
    }

    override fun onQueryChanged(query: String) {
        // Receives queries of two or more characters from the sheet. Results come back through
        // updateSuggestions.
        presenter.onQueryChanged(query)
    }

    /**
     * The adapter is built over the same items list that updateList refills, so later changes only
     * need a notify. This fragment is passed as the adapter's CalendarShareListener.
     */
    override fun onViewReady() {
        textViewTitle.text = getString(R.string.share_cal_grant_access_to_cal)
        val layoutManager = LinearLayoutManager(requireActivity())
        adapter = ShareCalendarAdapter(
            requireContext(),
            items, false, this
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        btnShareCalendar.setOnClickListener { vieww -> openAddSheet(vieww) }
    }

    private fun openAddSheet(view: View) {
        // A sheet for a new share gets only isUpdate=false, so the email starts empty and the role
        // defaults to the first entry.
        this.bottomSheet = AddPermissionSheet(this)

        val data = Bundle().apply {
            putBoolean("isUpdate", false)
        }
        bottomSheet?.arguments = data
        bottomSheet?.show(
            requireActivity().supportFragmentManager,
            "bottom_sheet"
        )

    }

    private var adapter: ShareCalendarAdapter? = null
    /**
     * Owned by this fragment and shared with the adapter, and changed only by updateList.
     */
    private val items = ArrayList<LabelState>()

    /**
     * Rebuilds items from scratch. Title is the display name, subtitle is the address the calendar
     * is shared to, and footer is the permission label that onEditRequested later hands to the
     * sheet. If onViewReady has not run yet, adapter is null and only items is filled. An empty
     * result empties the list.
     */
    private fun updateList(labels: List<SharedCalendarData>) {

        items.clear()
        for (label in labels) {
            val state = LabelState().apply {
                this.title = label.displayName
                this.subtitle = label.sharedTo
                this.footer = label.permissions
            }
            items.add(state)
        }

        adapter?.notifyDataSetChanged()


    }


}
