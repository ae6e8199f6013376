/*
 * Shows the shared-calendar screen. It injects its presenter and two list fragments, then places
 * one of those fragments in a single container, chosen by the integer "mode" extra of the
 * launching intent. onCreate asks the presenter for all shared events. The presenter is attached
 * in onResume and detached in onPause. The drawer is locked, and the action bar's up arrow closes
 * the screen. All contract callbacks here have empty bodies, so presenter results cause no change
 * in the activity itself.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.sharedCalendar.SharedCalendarContract
import com.jallenor.entmail.and.ui.sharedCalendar.presenter.SharedCalendarPresenter
import javax.inject.Inject

class SharedCalendarActivity : BaseDrawerActivity(), SharedCalendarContract.View {
    /**
     * Which list to show. Only the value 1 is tested; see showModeFragment.
     */
    private var mode: Int = -1
    @Inject
    lateinit var mSharedByMeFragment: CalendarSharedByMeFragment
    @Inject
    lateinit var mSharedWithMeFragment: CalendarSharedWithMeFragment
    @Inject
    lateinit var mPresenter: SharedCalendarPresenter
    /**
     * Contract callbacks that this screen does not act on are left empty.
     */
    override fun onRevokeAccess(operation: String, isSuccess: Boolean) {

    }

    override fun getLayoutResId(): Int? {
        return R.layout.act_shared_calendar
    }

    /**
     * Dependency injection happens here. The injected fields are lateinit, so it must have run
     * before onCreate reaches mPresenter.getAllSharedEvent(); otherwise that access throws
     * UninitializedPropertyAccessException.
     */
    override fun setupToolbar() {
        DaggerControllerComponent.builder().contextModule(ContextModule(this))
            .commonRepositoryComponent(getApplicationComponent()).build().inject(this)
    }

    override fun setupViews() {
        setupNavigation(null)
        supportActionBar!!.setTitle(getString(R.string.calendar_share_title))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun shouldHideActionBar(): Boolean = true

    /**
     * Locks the drawer as a side effect each time it is called, then reports that this screen has
     * no navigation drawer.
     */
    override fun hasNavigationDrawer(): Boolean {
        lockDrawer()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is called here before onResume has attached the view, since onCreate runs
        // first in the lifecycle.
        mPresenter.getAllSharedEvent()
        // A launch without the extra gives -1, so it lands on the shared-by-me list; for example,
        // mode 2 and mode -1 both show that list.
        mode = intent.getIntExtra("mode", -1)
        setSupportActionBar(toolbar)
        // replace() swaps out whatever fragment is already in frame_container, so a recreated
        // activity commits the chosen fragment again instead of stacking a second one.
        showModeFragment()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    // Mode 1 shows the calendars shared with the user, any other mode the ones shared by the user.
    private fun showModeFragment() {
        if (mode == 1)
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container, mSharedWithMeFragment).commit()
        else
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container, mSharedByMeFragment).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow enabled in setupViews arrives as android.R.id.home and simply finishes this
        // activity.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Detaching before super.onPause pairs with the onAttach in onResume, so attach and detach
        // alternate once per resume/pause cycle.
        mPresenter.onDetach()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
    }

    override fun onGetAllSharedEvent(sharedItems: List<SharedCalendarData>, noMoreData: Boolean) {

    }

    override fun onMailSuggestionList(suggestionList: List<GabItem>) {
    }

    override fun onGetSharedWithMe(operation: String, sharedItems: List<SharedCalendarData>, isSuccess: Boolean) {
    }

    override fun onAddUserAccess(operation: String, isSuccess: Boolean) {
    }

    override fun onGetSharedByMe(operation: String, sharedItems: List<SharedCalendarData>, isSuccess: Boolean) {
    }

    override fun onUpdateAccess(operation: String, isSuccess: Boolean) {
    }

    override fun populateNavItems(dynamicList: List<*>) {

    }

    override fun setupNavigationMenu() {

    }
}
