/*
 * Lets the user change the account password by sending the current, new and retyped passwords,
 * together with a captcha answer, to ProfilePresenter. The captcha is an image page shown in a
 * WebView. When that page finishes loading, its cookie is saved into AppSettings.cookies, and each
 * later captcha load sends all saved cookies back as a Cookie header. The presenter answers
 * through showOptions, which fills in the password rules, and through showMessage or showError,
 * which hide the progress bar and reload the captcha. The presenter is attached in onResume and
 * detached in onPause.
 */
package com.jallenor.entmail.and.ui.settings.view

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import app.util.AppSettings
import com.jallenor.entmail.and.data.network.ApiServiceModule
import app.util.CommonUtils
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.google.android.material.textfield.TextInputEditText
import com.jallenor.entmail.and.R
import payment.contract.PaymentCallback
import profile.ProfilePresenter
import java.net.HttpCookie
import javax.inject.Inject

class ChangePasswordActivity : BaseDrawerActivity(),PaymentCallback{
    @Inject
    lateinit var mPresenter: ProfilePresenter

    /**
     * Views are looked up lazily on first use, so none can be read before the layout from
     * getLayoutResId is in place.
     */
    private val progress_bar: ProgressBar by lazy { findViewById(R.id.change_pwd_progress) }
    private val textView_current_pwd: TextInputEditText by lazy { findViewById(R.id.change_pwd_et_current) }
    private val textView_new_pwd: TextInputEditText by lazy { findViewById(R.id.change_pwd_et_new) }
    private val textView_retype_pwd: TextInputEditText by lazy { findViewById(R.id.change_pwd_et_retype) }
    private val webView_captcha: WebView by lazy { findViewById(R.id.change_pwd_captcha_container) }
    private val imageView_refresh: ImageView by lazy { findViewById(R.id.change_pwd_iv_captcha_reload) }
    private val textView_captcha_code: TextInputEditText by lazy { findViewById(R.id.change_pwd_et_captcha) }
    private val textView_rules: TextView by lazy { findViewById(R.id.change_pwd_tv_rules) }
    private val btn_change_password: Button by lazy { findViewById(R.id.change_pwd_btn_change) }
    /**
     * Gradient animation drawn behind the progress bar; it stays null until setupViews creates it,
     * so the null-checked calls in onPause and onResume do nothing before then.
     */
    private var loadingAnimation: AnimationDrawable? = null
    /**
     * Last cookie pair captured from the captcha page, in name=value form; only onPageFinished
     * writes it.
     */
    var sessionCookie= ""
    override fun getLayoutResId() = R.layout.activity_change_password

    override fun shouldHideActionBar() = true

    /**
     * Locks the drawer as a side effect and reports that this screen has no drawer.
     */
    override fun hasNavigationDrawer(): Boolean {
        lockDrawer()
        return false
    }

    /**
     * Builds the Dagger component and injects mPresenter; this must run before setupViews,
     * onResume or onPause touch the lateinit presenter, or they throw.
     */
    override fun setupToolbar() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent(appComponent)
            .build()
            .inject(this)
    }

    /**
     * Starts the loading animation, asks the presenter for the complexity rules that later arrive
     * in showOptions, wires up the button, configures the captcha WebView and its cookie capture,
     * and then loads the first captcha.
     */
    override fun setupViews() {
        setupNavigation(null)
        loadingAnimation = CommonUtils.createGradientAnimation()
        progress_bar.background = loadingAnimation
        loadingAnimation?.start()
        mPresenter.loadPasswordComplexity()
        btn_change_password.setOnClickListener {
            // Arguments go in the order new, retyped, current, captcha, the same order the confirm
            // menu action uses.
            mPresenter.changePassword(textView_new_pwd.text.toString(),textView_retype_pwd.text.toString(),textView_current_pwd.text.toString(),textView_captcha_code.text.toString())
        }
        // JavaScript is on, and the page is zoomed out to fit the view width so the captcha page
        // fits its container.
        webView_captcha.settings.apply {
            builtInZoomControls = false
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportMultipleWindows(false)
        }
        webView_captcha.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                // Reads the cookies the WebView now holds for the finished page's URL; if there
                // are none, nothing is stored.
                val cookie = CookieManager.getInstance().getCookie(url)
                if(cookie != null){
                    // The "ckey" cookie's value, else the first cookie's, is stored as the captcha key
                    val pairs = cookie.split(";").map { it.trim() }
                    sessionCookie = pairs.firstOrNull { it.startsWith("ckey=") } ?: pairs[0]
                    // For "a=b; ckey=d" sessionCookie becomes "ckey=d" and the value "d" is stored
                    // under "ckey", which the next loadCaptcha sends back.
                    val ckey = HttpCookie("ckey", sessionCookie.split("=", limit = 2)[1])
                    AppSettings.cookies["ckey"] = ckey
                }
            }
        }
        val animation = AnimationUtils.loadAnimation(this,R.anim.rotate)
        loadCaptcha()
        // Refresh fetches a new captcha and spins the icon; showMessage and showError trigger it
        // through performClick after each attempt.
        imageView_refresh.setOnClickListener {
            loadCaptcha()
            imageView_refresh.startAnimation(animation)
        }
        attachPasswordToggle(textView_current_pwd)
        attachPasswordToggle(textView_new_pwd)
        attachPasswordToggle(textView_retype_pwd)
    }

    /**
     * Joins every saved non-null cookie into one header, so {ckey=d} gives "ckey=d; ". It then
     * clears the WebView's own cookie store and loads the captcha image page with that header.
     */
    private fun loadCaptcha(){
        var cookie = ""
        AppSettings.cookies.keys.forEach { name->
            if(AppSettings.cookies.containsKey(name) && AppSettings.cookies[name] != null){
                val value = AppSettings.cookies[name]!!.value
                cookie += "$name=$value; "
            }
        }
        // The completion callback is empty, so the result of the removal is ignored.
        CookieManager.getInstance().removeAllCookies(::onCookiesRemoved)
        // Free-mail accounts use the configured server host; all other accounts use a fixed host.
        val baseUrl = if(isFreeMail()){"https://${AppSettings.serverHost}/"} else {"https://mail.example/"}
        webView_captcha.apply {
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            // The page URL goes through ApiServiceModule.apiPage, and the headers below are sent
            // with this one request.
            loadUrl(ApiServiceModule.apiPage("${baseUrl}ajaxprism/displayimage"), mapOf(
                "Cookie" to cookie,
                "Accept" to "*/*",
                "Accept-Encoding" to "gzip, deflate",
                "Cache-Control" to "no-cache",
                "Content-type" to "application/x-www-form-urlencoded"
            ))
        }
    }

    /**
     * Ignored; the confirm action sets progress_bar visibility, and showMessage and showError
     * clear it.
     */
    override fun setLoading(loading: Boolean) {}

    override fun setPromotion(msg: String){}

    /**
     * Success path: hides the progress bar, reloads the captcha through the refresh button's
     * listener and then shows the message.
     */
    override fun showMessage(msg: String) {
        progress_bar.visibility = View.GONE
        imageView_refresh.performClick()
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * An empty message falls back to a generic failure text; in both cases the progress bar is
     * hidden and the captcha reloaded.
     */
    override fun showError(msg: String) {
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        } else{
            Toast.makeText(this,"Password change failed. Please try again.",Toast.LENGTH_SHORT).show()
        }
        progress_bar.visibility = View.GONE
        imageView_refresh.performClick()
    }

    override fun onPaymentOptions(composeMailConfigData: ComposeMailConfigData) {}

    override fun setupNavigationMenu() {}

    override fun populateNavItems(dynamicList: List<*>) {}

    /**
     * Acts only on a reset that brings a non-empty list. Each entry is cast to String and shown as
     * a bullet line, so ["8 chars", "1 digit"] gives " • 8 chars \n • 1 digit \n". A null or empty
     * list, or shouldReset false, leaves the earlier rules text in place.
     */
    override fun showOptions(data: List<*>?, shouldReset: Boolean) {
        if(shouldReset) {
            if (data != null && data.isNotEmpty()) {
                var rules = ""
                data.forEach { t ->
                    rules += " \u2022 ${t as String} \n"
                }
                textView_rules.text = rules
            }
        }
    }

    override fun onFinished() {}

    /**
     * Inflates the menu that holds the confirm action.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_change_pwd, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // Confirm shows the progress bar, then sends the same four fields as the button does.
            R.id.action_confirm -> {
                progress_bar.visibility = View.VISIBLE
                mPresenter.changePassword(textView_new_pwd.text.toString(),textView_retype_pwd.text.toString(),textView_current_pwd.text.toString(),textView_captcha_code.text.toString())
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops the animation before the base pause runs, then detaches the presenter.
     */
    override fun onPause() {
        loadingAnimation?.stop()
        super.onPause()
        mPresenter.detachView()
    }

    /**
     * Attaches the presenter after the base resume, and restarts the animation once setupViews has
     * created it.
     */
    override fun onResume() {
        super.onResume()
        loadingAnimation?.start()
        mPresenter.attachView(this)
    }

    private fun onCookiesRemoved(isCookiesRemoved: Boolean?) {}

    /**
     * Lets a tap on each password field's end icon toggle whether its text is masked.
     */
    private fun attachPasswordToggle(editText: EditText) {
        editText.setOnTouchListener(PasswordToggleTouchListener(editText))
    }
}
