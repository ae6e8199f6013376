/*
 * Shows the calendars the signed-in user has shared with others, and lets them grant, change or
 * revoke access. On view creation it asks SharedCalendarPresenter for the list, and
 * onGetSharedByMe copies the answer into mSharedList, which the adapter draws. Row edit and delete
 * taps and the share button open ShareCalendarDialogFragment or a confirm dialog. Their results go
 * back to the presenter as addUserAccess, updateAccess or revokeAccess. Typing in the dialog goes
 * out as gabQuery, and the suggestions come back through onMailSuggestionList into the open
 * dialog.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.adapter.CalendarSharedByMeAdapter
import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.model.SharedCalendarInfoModel
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.base.BaseFragment
import com.jallenor.entmail.and.ui.sharedCalendar.SharedCalendarContract
import com.jallenor.entmail.and.ui.sharedCalendar.presenter.SharedCalendarPresenter
import com.jallenor.entmail.and.utils.SystemParamsConfig
import javax.inject.Inject

class CalendarSharedByMeFragment : BaseFragment(), CalendarSharedByMeAdapter.OnCalendarActionClick, SharedCalendarContract.View,
    ShareCalendarDialogFragment.OnDialogOption {

    private var mAdapter: CalendarSharedByMeAdapter? = null
    /**
     * Only the dialog most recently opened from here. It is set to null after a share, so later
     * suggestion results have nowhere to go.
     */
    private var mBottomSheetDialogFragment: ShareCalendarDialogFragment? = null
    @Inject
    lateinit var mPresenter: SharedCalendarPresenter
    /**
     * The adapter is given this same list object, so it must be refilled in place rather than
     * replaced.
     */
    private var mSharedList: MutableList<SharedCalendarInfoModel> = ArrayList<SharedCalendarInfoModel>()

    /**
     * Looked up from the current view on each access; requireView() throws if this runs before the view
     * exists, so only touch these from findViews() onward.
     */
    private val textView_title: TextView get() = requireView().findViewById(R.id.textView_title)
    private val recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
    private val btn_share_calendar: Button get() = requireView().findViewById(R.id.btn_share_calendar)

    /**
     * Attaches in onResume and detaches in onPause, so the presenter holds this view only between
     * those two calls.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
    }

    override fun onPause() {
        // Detaches before super.onPause(), reversing the attach order in onResume.
        mPresenter.onDetach()
        super.onPause()
    }

    override fun getLayoutId(): Int = R.layout.fragment_shared_by_me

    override fun findViews() {
        textView_title.text = getString(R.string.shared_by_me)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        // Passing listener = this routes the row edit and delete taps to onEditBtnClick and
        // onDeleteBtnClick.
        mAdapter = CalendarSharedByMeAdapter(requireContext(), mSharedList, isSharedWithMe = false, listener = this)
        recycler_view.layoutManager = mLayoutManager
        recycler_view.itemAnimator = DefaultItemAnimator()
        recycler_view.adapter = mAdapter
        // A fresh dialog is made per tap; isUpdate = false makes its result take the addUserAccess
        // path in onShareButtonClick.
        btn_share_calendar.setOnClickListener {
            mBottomSheetDialogFragment = ShareCalendarDialogFragment(this)
            val bundle = Bundle()
            bundle.putBoolean("isUpdate", false)
            mBottomSheetDialogFragment?.arguments = bundle
            mBottomSheetDialogFragment?.show(requireActivity().supportFragmentManager, "bottom_sheet")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws a NullPointerException if SystemParamsConfig.getEmail() returns null.
        mPresenter.getSharedByMe(SystemParamsConfig.getEmail()!!)
        mPresenter.getLastRalbeNixDetails()
    }

    override fun initPresenter() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(requireContext()))
            .commonRepositoryComponent(commonRepositoryComponent)
            .build()
            .inject(this)
    }

    /**
     * Sends the row's current email and permission to the dialog with isUpdate = true, so the
     * dialog's result goes to updateAccess.
     */
    override fun onEditBtnClick(position: Int, email: String) {
        mBottomSheetDialogFragment = ShareCalendarDialogFragment(this)
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putString("permission", mSharedList[position].permission)
        bundle.putBoolean("isUpdate", true)
        mBottomSheetDialogFragment?.arguments = bundle
        mBottomSheetDialogFragment?.show(requireActivity().supportFragmentManager, "bottom_sheet")
    }

    override fun onDeleteBtnClick(position: Int, email: String) {
        deletePromptDialog(email)
    }

    /** Delete prompt message */
    private fun deletePromptDialog(email: String) {
        // The message fills the email into msg_delete_share_calendar. Only OK calls revokeAccess,
        // and Cancel just closes the dialog.
        AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setTitle(requireContext().resources.getString(R.string.title_delete_share_calendar))
            .setMessage(String.format(getString(R.string.msg_delete_share_calendar), email))
            .setPositiveButton(requireContext().resources.getString(R.string.ok)) { _, _ ->
                mPresenter.revokeAccess(email)
            }
            .setNegativeButton(requireContext().resources.getString(R.string.cancel)) { _, _ ->

            }
            .show()
    }

    /**
     * Rebuilds mSharedList from the response, copying displayName, sharedTo and permissions into
     * each model, then redraws every row.
     */
    private fun setSharedCalendarList(list: List<SharedCalendarData>) {
        mSharedList.clear()
        list.forEach {
            val model = SharedCalendarInfoModel().apply {
                this.desc = it.displayName
                this.email = it.sharedTo
                this.permission = it.permissions
            }
            mSharedList.add(model)
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * When status is false the list on screen is left as it was.
     */
    override fun onGetSharedByMe(email: String, list: List<SharedCalendarData>, status: Boolean) {
        if (status) {
            setSharedCalendarList(list)
        }
    }

    override fun onGetSharedWithMe(email: String, list: List<SharedCalendarData>, status: Boolean) {

    }

    override fun onGetAllSharedEvent(list: List<SharedCalendarData>, status: Boolean) {
    }

    /**
     * The safe call drops the suggestions when no share dialog is open.
     */
    override fun onMailSuggestionList(list: List<GabItem>) {
        mBottomSheetDialogFragment?.setSuggestionList(list)
    }

    override fun onAddUserAccess(email: String, status: Boolean) {

    }

    override fun onRevokeAccess(email: String, status: Boolean) {

    }

    override fun onUpdateAccess(email: String, status: Boolean) {
    }

    /**
     * isUpdate, taken from the dialog's arguments, selects updateAccess for an existing share or
     * addUserAccess for a new one. The dialog is then closed and forgotten.
     */
    override fun onShareButtonClick(email: String, permission: String, isUpdate: Boolean) {
        if (isUpdate) {
            mPresenter.updateAccess(email, permission)
        } else {
            mPresenter.addUserAccess(email, permission)
        }
        mBottomSheetDialogFragment?.dismiss()
        mBottomSheetDialogFragment = null
    }

    /**
     * Each text change runs a new gabQuery, and its results arrive later in onMailSuggestionList.
     */
    override fun onAutoCompleteTextChanged(s: String) {
        mPresenter.gabQuery(s)
    }

    override fun onAutoCompleteAfterTextChanged(text: String) {
    }

    override fun setArguments(intent: Intent) {}

}
