/*
 * Read-only list of the calendars other users have shared with the signed-in user. onViewCreated
 * asks SharedCalendarPresenter for them with the user's email, and only onGetSharedWithMe acts on
 * a reply. That reply is copied into mSharedList, the list the adapter draws. The screen reuses
 * the layout and adapter of the shared-by-me screen, but hides the share button and gives the
 * adapter no click listener. The other contract callbacks are empty here.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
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

class CalendarSharedWithMeFragment : BaseFragment(), SharedCalendarContract.View {

    private var mAdapter: CalendarSharedByMeAdapter? = null

    @Inject
    lateinit var mPresenter: SharedCalendarPresenter
    /**
     * This is the list object handed to the adapter, so setSharedCalendarList must keep filling it
     * in place.
     */
    private var mSharedList: MutableList<SharedCalendarInfoModel> = ArrayList<SharedCalendarInfoModel>()

    /**
     * Looked up in the current view on each access; requireView() throws if this runs before the view
     * exists.
     */
    private val textView_title: TextView get() = requireView().findViewById(R.id.textView_title)
    private val recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
    private val btn_share_calendar: Button get() = requireView().findViewById(R.id.btn_share_calendar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws a NullPointerException if SystemParamsConfig.getEmail() returns null.
        mPresenter.getSharedWithMe(SystemParamsConfig.getEmail()!!)
    }

    /**
     * Pairs with onDetach in onPause, so the presenter holds this view only while the fragment is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
    }

    override fun onPause() {
        mPresenter.onDetach()
        super.onPause()
    }

    override fun getLayoutId(): Int = R.layout.fragment_shared_by_me

    override fun findViews() {
        textView_title.text = getString(R.string.shared_with_me)
        // The layout is shared with the shared-by-me screen, so the share button it holds is
        // hidden here.
        btn_share_calendar.visibility=View.GONE
        val mLayoutManager = LinearLayoutManager(requireActivity())
        // isSharedWithMe = true and no listener, so rows here offer no edit or delete handling.
        mAdapter = CalendarSharedByMeAdapter(requireContext(), mSharedList, isSharedWithMe = true)
        recycler_view.layoutManager = mLayoutManager
        recycler_view.itemAnimator = DefaultItemAnimator()
        recycler_view.adapter = mAdapter
    }

    override fun initPresenter() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(requireContext()))
            .commonRepositoryComponent(commonRepositoryComponent)
            .build()
            .inject(this)
    }

    /**
     * The email shown comes from sharedBy, the owner of the calendar, where the shared-by-me
     * screen uses sharedTo.
     */
    private fun setSharedCalendarList(list: List<SharedCalendarData>) {
        mSharedList.clear()
        list.forEach {
            val model = SharedCalendarInfoModel().apply {
                this.desc = it.displayName
                this.email = it.sharedBy
                this.permission = it.permissions
            }
            mSharedList.add(model)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onGetSharedByMe(email: String, list: List<SharedCalendarData>, status: Boolean) {

    }

    /**
     * A false status keeps the list already shown.
     */
    override fun onGetSharedWithMe(email: String, list: List<SharedCalendarData>, status: Boolean) {
        if (status) {
            setSharedCalendarList(list)
        }
    }

    override fun onGetAllSharedEvent(list: List<SharedCalendarData>, status: Boolean) {
    }

    override fun onMailSuggestionList(list: List<GabItem>) {

    }

    override fun onAddUserAccess(email: String, status: Boolean) {

    }

    override fun onRevokeAccess(email: String, status: Boolean) {

    }

    override fun onUpdateAccess(email: String, status: Boolean) {
    }

    override fun setArguments(intent: Intent) {}

}
