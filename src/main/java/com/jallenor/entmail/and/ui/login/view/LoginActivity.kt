/*
 * Runs a two-step login screen. The first tap on sign-in sends the typed email to the presenter
 * for a SAML domain check. The presenter answers through the LoginView callbacks: a SAML or
 * two-factor URL opens WebViewActivity, and any other answer reveals the password field so the
 * next tap validates the email and password instead. WebViewActivity's result comes back through a
 * launcher registered in onCreate, which parses a JSON login response and passes it to the
 * presenter. The presenter is injected in setupToolbar, attached in onResume and detached in
 * onPause, so callbacks only arrive while the screen is in the foreground.
 */
package com.jallenor.entmail.and.ui.login.view

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseDrawerActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse
import contract.LoginView
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import javax.inject.Inject
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter
import com.jallenor.entmail.and.ui.saml.WebViewActivity
import app.util.ActivityNavigator
import app.util.AppPlatform
import app.util.AppSettings
import app.util.CommonUtils

/**
 * Acts as the LoginView for LoginPresenter and drives which login step the user sees by toggling
 * the password layout's visibility.
 */
class LoginActivity : BaseDrawerActivity(),
    LoginView {




    /**
     * Each view is looked up on first access, so none of these may be touched before the layout
     * from getLayoutResId is set; editText_email and emailField resolve the same widget id.
     */
    private val constraint_layout by lazy { findViewById<ConstraintLayout>(R.id.constraintLayout) }
    private val editText_email by lazy { findViewById<TextInputEditText>(R.id.editTextEmail) }
    private val layout_password by lazy { findViewById<RelativeLayout>(R.id.layoutPassword) }
    private val editText_password by lazy { findViewById<TextInputEditText>(R.id.editTextPassword) }
    private val textView_forgot_pwd by lazy { findViewById<TextView>(R.id.textViewForgotPwd) }
    private val textView_sign_up by lazy { findViewById<TextView>(R.id.textViewSignUp) }
    private val copy_device_id by lazy { findViewById<TextView>(R.id.copyDeviceId) }
    private val privacy_policy by lazy { findViewById<TextView>(R.id.privacyPolicy) }
    private val progress_bar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

    /**
     * Shared by the SAML and two-factor pages, so one result callback handles both flows.
     */
    private lateinit var mWebViewRequestResult: ActivityResultLauncher<Intent>
    private var forceLogout = false

    /**
     * Injected in setupToolbar; any use before that, such as onAttach in onResume, throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: LoginPresenter
    private var emailField: EditText? = null
    private var passwordField: EditText? = null
    /**
     * Starts false to match the masked password field; togglePasswordVisibility keeps it in step
     * with the icon and transformation.
     */
    private var passwordVisible = false
    private var loginButton: Button? = null


    /**
     * Ignores the result code and reads only the "login_response" extra. A missing or empty extra
     * does nothing.
     */
    private fun registerWebViewResult() {
        mWebViewRequestResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data: Intent? = result.data
            val loginResponseJson: String?
            if (data != null) {
                loginResponseJson = data.getStringExtra("login_response")
                val gson = Gson()
                if (!TextUtils.isEmpty(loginResponseJson)) {
                    val loginResponse = gson.fromJson(loginResponseJson, LoginResponse::class.java)
                    // Only the exact status "failure" takes this branch; any other status,
                    // including null, is treated as a successful login.
                    if (loginResponse.rmail!!.status == "failure") {
                        if (loginResponse.rmail.msg != null)
                            Toast.makeText(
                                this,
                                loginResponse.rmail.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                    } else {
                        // The user id is set before the presenter parses cookies and searches for
                        // the user, and progress stays visible until a later callback hides it.
                        CommonUtils.initUserId(loginResponse.rmail!!.rl!!)
                        mPresenter.cookieParser(loginResponse)
                        showProgress()
                        mPresenter.searchUser(loginResponse)
                    }

                }
            }
        }
    }

    private fun openSamlPage(url: String, domain: String) {
        val intent = Intent()
        // Joins with "&", so the URL must already carry a query string; for example "…?a=1"
        // becomes "…?a=1&device=" followed by the platform name.
        val authUrl = url + "&device=" + AppPlatform.platformName

        intent.putExtra("saml_url", authUrl)
        intent.setClass(this, WebViewActivity::class.java)
        mWebViewRequestResult.launch(intent)
    }

    private fun openTwoFactorPage(url: String) {
        val intent = Intent()
        val authUrl = url + "&device=" + AppPlatform.platformName
        // Same as openSamlPage except for the extra key, which lets WebViewActivity tell the two
        // flows apart.
        intent.putExtra("twoFA_url", authUrl)
        intent.setClass(this, WebViewActivity::class.java)
        mWebViewRequestResult.launch(intent)
    }

    private fun showForceLogoutDialog(message: String) {
        val builder = AlertDialog.Builder(this, R.style.RoundAlertDialog)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        val alertDialog = builder.create()
        // Colours are set in the show listener because the dialog's buttons only exist once it is
        // shown.
        alertDialog.setOnShowListener {
            val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setBackgroundColor(Color.WHITE)
            button.setTextColor(Color.BLACK)
        }
        alertDialog.show()
    }

    override fun setupViews() {
        val intent = intent
        // The non-null assertion relies on the activity always having a launching intent.
        forceLogout = intent!!.getBooleanExtra("forceLogout", false)

        if (forceLogout) {
            showForceLogoutDialog(getString(R.string.force_logout_msg))
        }

        setupNavigation(null)

        val backButton: AppCompatImageView = findViewById(R.id.btn_back)

        emailField = findViewById(R.id.editTextEmail)
        passwordField = findViewById(R.id.editTextPassword)
        loginButton = findViewById(R.id.btnSignIn)

        // Hiding the password step here makes the first sign-in tap run the SAML check.
        layout_password.visibility = View.GONE

        backButton.setOnClickListener {
            onBackPressed()
        }

        // Index 2 is the right-hand drawable (or the end drawable in relative form). A tap counts
        // if it lands within the icon's width from the right edge: with a width of 600 and an icon
        // 48 wide, x ≥ 552 toggles. Returning false lets the field still take focus and place its
        // cursor.
        passwordField!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = when {
                    passwordField!!.compoundDrawables?.get(2) != null ->
                        passwordField!!.compoundDrawables[2]
                    passwordField!!.compoundDrawablesRelative?.get(2) != null ->
                        passwordField!!.compoundDrawablesRelative[2]
                    else -> null
                }
                if (drawableEnd != null && event.x >= (passwordField!!.width - drawableEnd.bounds.width())) {
                    togglePasswordVisibility()
                }
            }
            false
        }

        loginButton!!.setOnClickListener {

            // The password layout's visibility is the only record of which login step the user is
            // on.
            if (layout_password.visibility == View.VISIBLE) {
                mPresenter.validateCredentials(emailField!!.text.toString(), passwordField!!.text.toString())
            } else {
                mPresenter.checkSamlDomain(emailField!!.text.toString())
                // Progress is hidden later by onSamlVerified or showLoginError.
                showProgress()
            }
        }

        copy_device_id.setOnClickListener {
            val deviceId = mPresenter.generateDeviceId()
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Device_id", deviceId)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(this, "Device ID copied", Toast.LENGTH_SHORT).show()
        }

        privacy_policy.setOnClickListener {
            val logoutIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.mailservice.example/w3c/policy.html")
            )
            // The flag lets the viewer start in its own task.
            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(logoutIntent)
        }

        textView_forgot_pwd.setOnClickListener {
            try {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                // Pins the custom tab to one browser package. If starting it throws, for example
                // because no activity can handle it, the catch opens the same URL in the in-app
                // web view.
                customTabsIntent.intent.setPackage("com.android.chrome")
                // The raw email text is appended to the reset URL as typed.
                customTabsIntent.launchUrl(this, Uri.parse(AppPlatform.MailLinks.forgotPasswordUrl + emailField!!.text))
            } catch (e: Exception) {
                // Adds the "url" extra to this activity's own launching intent rather than a new
                // one, so the extra stays on that intent.
                val intent = getIntent()
                intent.putExtra("url", AppPlatform.MailLinks.forgotPasswordUrl + emailField!!.text)
                ActivityNavigator.openWebView(this@LoginActivity, intent)
            }
        }

        textView_sign_up.setOnClickListener {
            try {
                val logoutIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://register.mailservice.example/register/register.php?FormName=user_details&platform=NGmobile_android")
                )
                startActivity(logoutIntent)
            } catch (e: Exception) {
                val intent = getIntent()
                intent.putExtra("url", "https://register.mailservice.example/register/register.php?FormName=user_details&platform=NGmobile_android")
                ActivityNavigator.openWebView(this@LoginActivity, intent)
            }
        }    }

    override fun setupToolbar() {
        // Performs dependency injection despite the method name, which is what makes mPresenter
        // usable.
        DaggerControllerComponent.builder().contextModule(ContextModule(this))
            .commonRepositoryComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun getLayoutResId(): Int? = R.layout.activity_login

    override fun showProgress() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress_bar.visibility = View.GONE
    }

    override fun shouldHideActionBar(): Boolean {
        return false
    }

    override fun setupNavigationMenu() {

    }

    /**
     * Hides the keyboard when an up or move event lands outside the focused text field. The event
     * is always passed to super so normal dispatch continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val v = currentFocus
        if (v != null && (ev != null && ev.action == MotionEvent.ACTION_UP || ev != null && ev.action == MotionEvent.ACTION_MOVE)) {

            if (v is TextInputEditText && !v.javaClass.name
                    .startsWith("android.webkit.")
            ) {

                val scrcoords = IntArray(2)
                v.getLocationOnScreen(scrcoords)
                // Converts screen coordinates to parent coordinates: with left 40, the view's
                // screen x at 40 and rawX 10, x = 10 + 40 − 40 = 10, which is below 40, so the tap
                // is outside.
                val x = ev.rawX + v.left - scrcoords[0]
                val y = ev.rawY + v.top - scrcoords[1]
                if (x < v.left || x > v.right || y < v.top || y > v.bottom) {
                    CommonUtils.hideKeyboard(v, this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun togglePasswordVisibility() {
        if (!passwordVisible) {
            // Show password
            passwordField!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_eye, 0)
            passwordField!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            passwordVisible = true
        } else {
            // Hide password
            passwordField!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_view, 0)
            passwordField!!.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordVisible = false
        }
    }

    /**
     * The success flag is not read; the folder sync always runs, and application parameters are
     * set up only for free mail.
     */
    override fun onAuthFinished(success: Boolean) {
        mPresenter.syncFolderListFromServer(false)
        if (isFreeMail()) {
            mPresenter.initApplicationParameters()
        }
    }

    override fun navigateToHome() {
        hideProgress()
        val mIntent = Intent()
        ActivityNavigator.openNavigationDrawer(this, mIntent)
    }

    override fun displayErrorMessage(message: String?, code: Int) {
        // Code 0 marks the email field and 1 marks the password field; 2 shows a snackbar and
        // needs a non-null message. Any other code shows nothing.
        when (code) {
            0 -> {
                editText_email.error = message
            }
            1 -> {
                editText_password.error = message
            }
            2 -> Snackbar.make(constraint_layout, message!!, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showUpdateDialog(response: LoginResponse, hideNegativeButton: Boolean) {
        val builder = AlertDialog.Builder(this, R.style.RoundAlertDialog)
        builder.setTitle(R.string.update_title)
        builder.setMessage(R.string.mortgage_dialog_msg)
        // The dialog can be dismissed only when the "remind me later" button is offered; otherwise
        // the update button is the only way out.
        builder.setCancelable(hideNegativeButton)
        builder.setPositiveButton(R.string.update) { _, _ ->
            try {
                // Tries the store app's market URI first and falls back to the web store page if
                // that launch throws.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.mailapp")
                    )
                )
            } catch (anfe: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.mailapp")
                    )
                )
            }
        }
        if (hideNegativeButton) {
            // Continues the login with the same response: it parses cookies, fetches the cookie
            // list, then searches for the user.
            builder.setNegativeButton(R.string.remind_me_later) { _, _ ->
                mPresenter.cookieParser(response)
                mPresenter.getCookieList()
                mPresenter.searchUser(response)
            }
        }

        builder.create().show()
    }

    override fun onSamlVerified(response: SamlVerifyResponse, domain: String) {
        hideProgress()

        // Compares the status case-insensitively. Any non-success answer reveals the password
        // step, so the next tap calls validateCredentials.
        if (response.rmail!!.status!!.lowercase() == "success") {
            val url = response.rmail.url!!
            openSamlPage(url, domain)
        } else {
            layout_password.visibility = View.VISIBLE
        }
    }

    override fun showLoginError(code: Int, message: String) {
        // Code 2 switches to the password step; 1 only toasts and leaves progress visible; 3 hides
        // progress and toasts. Other codes do nothing.
        when (code) {
            2 -> {
                hideProgress()
                layout_password.visibility = View.VISIBLE
            }

            1 -> {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }

            3 -> {
                hideProgress()
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showTwoFactorPage(url: String) {
        hideProgress()
        openTwoFactorPage(url)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The force-logout flag is cleared whenever this screen is created or resumed.
        if (AppSettings.isForceLogout()) {
            AppSettings.setForceLogout(false)
        }
        // Registration happens in onCreate because result launchers must be registered before the
        // activity is started.
        registerWebViewResult()
    }

    override fun hasNavigationDrawer(): Boolean {
        // Each call locks the drawer, so the login screen never opens it.
        lockDrawer()
        return false
    }


    override fun populateNavItems(dynamicList: List<*>) {
    }

    override fun onPause() {
        // Detaching before super stops presenter callbacks from reaching a paused screen.
        mPresenter.onDetach()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (AppSettings.isForceLogout()) {
            AppSettings.setForceLogout(false)
        }
        // Attaching after the flag reset means presenter work starts with the force-logout flag
        // already cleared.
        mPresenter.onAttach(this)
    }

    override fun resetLoginState() {
    }

}
