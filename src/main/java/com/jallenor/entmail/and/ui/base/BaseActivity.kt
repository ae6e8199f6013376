/*
 * Provides a base for screens that sets up a shared layout with a toolbar, a drawer and a frame,
 * then inflates the subclass's own layout into that frame. onCreate calls the subclass hooks in a
 * fixed order: initPresenter once the toolbar is the support action bar, then layout inflation,
 * then findViews once the views exist. While the screen is resumed, a local broadcast receiver
 * shows toasts for logout, denied access and failure messages, and runs a hook on forced logout.
 * Subclasses call initNavigationDrawer with menu data to fill the drawer header and build their
 * expandable menu.
 */
package com.jallenor.entmail.and.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.navigation.NavigationView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.broadcast.ConnectivityReceiver
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.di.component.CommonRepositoryComponent
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Frame inside activity_base that holds the subclass layout; it is set in onCreate.
     */
    private var mBaseLayout: FrameLayout? = null

    private var mConnectivityReceiver: ConnectivityReceiver? = null
    protected var mExpandableListAdapter: ExpandableListAdapter? = null
    protected var mExpandableListView: ExpandableListView? = null

    /**
     * Created in onCreate only when hasNavigationDrawer is true, otherwise in
     * initNavigationDrawer; the helpers below use ?. and do nothing while it is null.
     */
    private var mNavbarToggle: ActionBarDrawerToggle? = null

    /**
     * Resolved on first access, so it must not be read before setContentView in onCreate, or the
     * cast of a null view throws.
     */
    private val drawer_layout: DrawerLayout by lazy { findViewById(R.id.drawer_layout) as DrawerLayout }

    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) as Toolbar }
    private val nav_view: NavigationView by lazy { findViewById(R.id.nav_view) as NavigationView }

    protected val commonRepositoryComponent: CommonRepositoryComponent
        get() = (application as RediffApplication).commonItemRepositoryComponent

    /**
     * Drawer menu groups and each group's children, keyed by the group model; they are protected
     * so subclasses can fill and bind them.
     */
    protected var mHeaderList: MutableList<MenuModel> = ArrayList<MenuModel>()
    protected var mChildList: HashMap<MenuModel, List<MenuModel>> = HashMap<MenuModel, List<MenuModel>>()
    /**
     * Starts true; a disable call clears it after attaching the back listener, so repeated
     * disables register only once, and enabling sets it back.
     */
    private var mToolBarNavigationListenerIsRegistered = true

    /**
     * Returning null means nothing is inflated into the frame.
     */
    abstract fun getLayoutId(): Int?
    abstract fun initPresenter()
    abstract fun findViews()
    abstract fun hasNavigationDrawer(): Boolean
    abstract fun hasActionBar(): Boolean

    abstract fun prepareMenuData(dynamicList: List<MenuModel>)
    abstract fun populateExpandableList()

    override fun onResume() {
        super.onResume()
        // The receiver is registered here and removed in onPause, so its toasts appear only while
        // this screen is in the foreground.
        val filter = IntentFilter()
        filter.addAction("force_logout")
        filter.addAction("access_denied")
        filter.addAction("status_fail")
        LocalBroadcastManager.getInstance(this).registerReceiver(mLogoutBroadCastManager, filter)
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLogoutBroadCastManager)
        super.onPause()
    }

    private val mLogoutBroadCastManager = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any action other than the three below matches no branch and is ignored.
            if (intent != null) run {
                when (intent.action) {
                    "force_logout" -> {
                        // The subclass hook runs before the toast; by default it does nothing.
                        clearDisposableAfterForceLogout()
                        Toast.makeText(this@BaseActivity, "Logging out....", Toast.LENGTH_SHORT).show()
                    }
                    "access_denied" -> {
                        Toast.makeText(this@BaseActivity, "Unauthorised Access / Access Denied", Toast.LENGTH_SHORT).show()
                    }
                    "status_fail" -> {
                        val msg = intent.getStringExtra("msg")
                        Toast.makeText(this@BaseActivity, msg, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots are blocked only when the pro-mail configuration applies and screenShotFlag
        // is any value other than 1.
        if (isHandleWithProMailConfiguration()) {
            // set security flag to prevent screenshot of the screen
            if (SystemParamsConfig.screenShotFlag != 1) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        setContentView(R.layout.activity_base)

        // This must come before the supportActionBar!! access below, or that access throws.
        setSupportActionBar(toolbar)
        initPresenter()

        if (!hasActionBar()) {
            supportActionBar!!.hide()
        }


        mBaseLayout = findViewById(R.id.frame_base) as FrameLayout

        if (getLayoutId() != null) {
            val inflater = LayoutInflater.from(this)
            // With attachToRoot true, the inflated view is added straight into the frame.
            inflater.inflate(getLayoutId()!!, mBaseLayout, true)
        }

        if (hasNavigationDrawer()) {
            // syncState makes the toolbar icon match the drawer's current open or closed state.
            mNavbarToggle = ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
            drawer_layout.addDrawerListener(mNavbarToggle!!)
            mNavbarToggle!!.syncState()
        }
        // This runs after inflation, so the subclass views can be found.
        findViews()
        mExpandableListView = findViewById(R.id.expandable_listView)
        mConnectivityReceiver = ConnectivityReceiver()
    }

    protected fun initNavigationDrawer(dynamicList: List<MenuModel>?) {
        if (hasNavigationDrawer()) {

            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // default string.
            var userName = if (!TextUtils.isEmpty(SystemParamsConfig.name)) SystemParamsConfig.name else getString(R.string.default_user_name)

            nav_view.visibility = View.VISIBLE

            // The subtitle is the URL-decoded value of the "Rl" cookie, so that cookie must be
            // present in cookieMap.
            nav_view.getHeaderView(0).findViewById<TextView>(R.id.nav_header_subtitle).text = CommonUtility.urlDecode(SystemParamsConfig.cookieMap["Rl"]!!.value)

            nav_view.getHeaderView(0).findViewById<TextView>(R.id.nav_header_title).text = userName


            // dynamicList must be non-null whenever the drawer is enabled.
            prepareMenuData(dynamicList!!)
            populateExpandableList()


            // Selecting any item only closes the drawer and reports the event as handled.
            nav_view.setNavigationItemSelectedListener {
                drawer_layout.closeDrawer(GravityCompat.START)
                true
            }

        } else {
            // A toggle is still created, but unlike in onCreate it is not added as a drawer
            // listener, and the drawer view is hidden.
            mNavbarToggle = ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
            nav_view.visibility = View.GONE
        }
    }

    protected fun hideNavigationBar() {
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    protected fun disableNavbarIcon() {
        mNavbarToggle?.isDrawerIndicatorEnabled = false
    }

    protected fun enableNavbarIcon() {
        mNavbarToggle?.isDrawerIndicatorEnabled = true
    }

    protected fun enableBackPressedOnHome() {
        mNavbarToggle?.setToolbarNavigationClickListener { onBackPressed() }
    }

    protected fun disableBackPressedOnHome() {
        mNavbarToggle?.setToolbarNavigationClickListener(null)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This compares against the app's own R.id.home, not android.R.id.home; a match is
        // consumed without further action.
        if (item.itemId == R.id.home) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Disabling locks the drawer closed and replaces the drawer icon with an up arrow that calls
     * onBackPressed; enabling unlocks the drawer, restores the icon and removes the listener.
     */
    private fun enableAndDisableNavigationBar(enable: Boolean, mDrawerToggle: ActionBarDrawerToggle?) {
        if (!enable) {
            drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            mDrawerToggle?.isDrawerIndicatorEnabled = false
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            if (mToolBarNavigationListenerIsRegistered) {
                mDrawerToggle?.setToolbarNavigationClickListener { onBackPressed() }
                mToolBarNavigationListenerIsRegistered = false
            }
        } else {
            drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            mDrawerToggle?.isDrawerIndicatorEnabled = true
            mDrawerToggle?.setToolbarNavigationClickListener(null)
            mToolBarNavigationListenerIsRegistered = true
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Hook called on a force_logout broadcast; its default is empty.
     */
    open fun clearDisposableAfterForceLogout() {
    }
}
