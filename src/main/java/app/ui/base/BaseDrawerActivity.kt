/*
 * Builds the drawer screen shell that subclasses fill in through abstract hooks. onCreate sets
 * activity_base, makes the toolbar the action bar, runs the injection and toolbar hooks, inflates
 * the subclass layout into frame_base, wires the drawer toggle when hasNavigationDrawer is true,
 * and only then calls setupViews. The drawer menu is not built in onCreate: the subclass calls
 * setupNavigation later with its items. The lazy view fields rely on activity_base being set
 * first.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.di.component.CommonRepositoryComponent

/**
 * Host activity for the newer screens: the subclass layout goes inside the drawer frame of
 * activity_base, and onCreate runs the setup hooks in a fixed order.
 */
abstract class BaseDrawerActivity : AppCompatActivity() {

    /**
     * Resolved on first use, so none of these views may be read before setContentView in onCreate.
     */
    private val drawerLayout: DrawerLayout by lazy { findViewById<DrawerLayout>(R.id.drawer_layout) }
    private val navView: NavigationView by lazy { findViewById<NavigationView>(R.id.nav_view) }
    val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    /**
     * Read from the Application on every access; getMailComponent and getApplicationComponent
     * return this same component.
     */
    val appComponent: CommonRepositoryComponent
        get() = (application as RediffApplication).commonItemRepositoryComponent

    fun getMailComponent() = appComponent

    fun getApplicationComponent() = appComponent

    /**
     * Null means the screen adds no layout and frame_base stays empty.
     */
    abstract fun getLayoutResId(): Int?
    abstract fun setupViews()
    abstract fun shouldHideActionBar(): Boolean
    abstract fun hasNavigationDrawer(): Boolean
    abstract fun setupNavigationMenu()
    abstract fun populateNavItems(dynamicList: List<*>)

    /**
     * Injection hooks, run before setupViews. Screens override one of them.
     */
    open fun injectDependencies() {
    }

    open fun setupToolbar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        injectDependencies()
        setupToolbar()
        if (shouldHideActionBar()) {
            supportActionBar?.hide()
        }
        // attachToRoot is true, so the subclass views are added to frame_base here, which is why
        // setupViews comes after this line.
        getLayoutResId()?.let { LayoutInflater.from(this).inflate(it, findViewById<FrameLayout>(R.id.frame_base), true) }
        if (hasNavigationDrawer()) {
            val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
            drawerLayout.addDrawerListener(toggle)
            toggle.syncState()
        }
        setupViews()
    }

    /**
     * With the drawer enabled, dynamicList must be non-null.
     */
    fun setupNavigation(dynamicList: List<*>?) {
        if (hasNavigationDrawer()) {
            navView.visibility = View.VISIBLE
            // Items are populated before setupNavigationMenu runs, and selecting any item only
            // closes the drawer and returns true.
            populateNavItems(dynamicList!!)
            setupNavigationMenu()
            navView.setNavigationItemSelectedListener {
                drawerLayout.closeDrawer(GravityCompat.START)
                true
            }
        } else {
            navView.visibility = View.GONE
        }
    }

    fun lockDrawer() {
        // LOCKED_CLOSED closes the drawer and stops the user from swiping it open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun closeNavigation() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onBackPressed() {
        // An open drawer consumes back; only when it is closed does the activity handle back
        // itself.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
