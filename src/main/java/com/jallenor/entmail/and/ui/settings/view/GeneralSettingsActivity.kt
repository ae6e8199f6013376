/*
 * Shows two switches, for prefetch and for notifications, backed by the "type_settings"
 * SharedPreferences through ProfilePresenter. setupViews reads each saved value, defaulting to
 * true when it is absent, then registers listeners that write every change straight back under the
 * same key. The presenter is injected in setupToolbar and attached only between onResume and
 * onPause, and all the view callbacks it can call are empty here.
 */
package com.jallenor.entmail.and.ui.settings.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.R
import payment.contract.PaymentCallback
import profile.ProfilePresenter
import javax.inject.Inject

class GeneralSettingsActivity : BaseDrawerActivity(), PaymentCallback {
    @Inject
    lateinit var mPresenter: ProfilePresenter

    /**
     * Both switches are looked up lazily, on first use in setupViews.
     */
    private val toggle_btn : SwitchCompat by lazy { findViewById(R.id.general_settings_toggle_prefetch) }
    private val toggle_btn_notification_setting : SwitchCompat by lazy { findViewById(R.id.general_settings_toggle_notification) }

    override fun getLayoutResId() = R.layout.activity_general_settings

    override fun shouldHideActionBar() = true

    override fun hasNavigationDrawer(): Boolean {
        lockDrawer()
        return false
    }

    /**
     * Injects mPresenter; this must run before setupViews reads preferences through it.
     */
    override fun setupToolbar() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setupViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupNavigation(null)
        // The presenter supplies the preferences in private mode, and both listeners below capture
        // this same instance.
        val preferences: SharedPreferences = mPresenter.getPreferences("type_settings",Context.MODE_PRIVATE)
        // Checked states are restored before the listeners are attached, so restoring saved values
        // does not write them back.
        toggle_btn.isChecked = mPresenter.readBoolean(preferences,"key_prefetch_setting",true)
        toggle_btn_notification_setting.isChecked = mPresenter.readBoolean(preferences,"key_show_notification_setting",true)
        // Each toggle writes its new state at once; there is no separate save step.
        toggle_btn.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked ->
            mPresenter.writeBoolean(preferences,"key_prefetch_setting",isChecked)
        }
        toggle_btn_notification_setting.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked ->
            mPresenter.writeBoolean(preferences,"key_show_notification_setting",isChecked)
        }
    }

    override fun setLoading(loading: Boolean) {}

    override fun setPromotion(msg: String) {}

    override fun showMessage(msg: String) {}

    override fun showError(msg: String) {}

    override fun onPaymentOptions(composeMailConfigData: ComposeMailConfigData) {}

    override fun setupNavigationMenu() {}

    override fun populateNavItems(dynamicList: List<*>) {}

    /**
     * Installs the base class toolbar as the support action bar; the up arrow set in setupViews
     * shows on it and is handled in onOptionsItemSelected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
    }

    override fun showOptions(data: List<*>?, shouldReset: Boolean) {}

    override fun onFinished() {}

    /**
     * The up arrow finishes the screen; all other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Detaches the presenter whenever the screen is paused; onResume attaches it again.
     */
    override fun onPause() {
        super.onPause()
        mPresenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.attachView(this)
    }
}
