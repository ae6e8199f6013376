/*
 * Shows an editable form for the account password, hint question and answer, alternate email,
 * birth city, date of birth, country code and mobile number, and sends the edited values with a
 * typed captcha to the presenter when the save menu item is chosen. Starting values come from the
 * launching intent, or from the saved bundle after recreation, and are read in onCreate before the
 * base class's onCreate runs. setupViews copies them into the lazily found views, fills both
 * spinners and loads the captcha into a web view. The presenter is injected in setupToolbar,
 * attached in onResume and detached in onPause. A save ends either in onFinished, which closes the
 * screen, or in setPromotion, which shows a message and reloads the captcha.
 */
package com.jallenor.entmail.and.ui.settings.view

import app.ui.base.BaseDrawerActivity
import payment.contract.PaymentCallback
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import profile.ProfilePresenter
import app.util.AppSettings
import com.jallenor.entmail.and.data.network.ApiServiceModule
import app.util.CommonUtils
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputEditText
import com.jallenor.entmail.and.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.net.HttpCookie
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PasswordRelatedActivity : BaseDrawerActivity(), PaymentCallback, DatePickerDialog.OnDateSetListener {

    /**
     * Set by the Dagger component in setupToolbar; because it is lateinit, any use before that
     * injection throws.
     */
    lateinit var mPresenter: ProfilePresenter

    /**
     * Each view is looked up on first access, so these properties only work once the layout from
     * getLayoutResId is in place.
     */
    private val progress_bar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pb_pwd_details) }
    private val editText_password: EditText by lazy { findViewById<EditText>(R.id.et_profile_pwd) }
    private val spinner_hint_q: AppCompatSpinner by lazy { findViewById<AppCompatSpinner>(R.id.spinner_hint) }
    private val editText_hint_answer: EditText by lazy { findViewById<EditText>(R.id.et_profile_pwd_hintAns) }
    private val editText_alternate_email: EditText by lazy { findViewById<EditText>(R.id.et_profile_alternate_email) }
    private val editText_birth_city: EditText by lazy { findViewById<EditText>(R.id.et_profile_city) }
    private val textView_select_date: TextView by lazy { findViewById<TextView>(R.id.tv_select_date) }
    private val spinner_country_code: AppCompatSpinner by lazy { findViewById<AppCompatSpinner>(R.id.spinner_code) }
    private val editText_mobile: EditText by lazy { findViewById<EditText>(R.id.et_profile_mobile) }
    private val webView_captcha: WebView by lazy { findViewById<WebView>(R.id.webview) }
    private val imageView_refresh: ImageView by lazy { findViewById<ImageView>(R.id.iv_refresh_captcha_pwd_reated) }
    private val textView_captcha_code: TextInputEditText by lazy { findViewById<TextInputEditText>(R.id.et_captcha) }

    /**
     * Nullable because a missing intent extra or bundle key gives null; setupViews shows null the
     * same as empty text.
     */
    private var password: String? = ""
    private var alternateMail: String? = ""
    private var hintQuestions: ArrayList<String>? = ArrayList()
    private var hintSelectedQuestion: String? = ""
    private var hintAnswer: String? = ""
    private var dob: String? = ""
    private var city: String? = ""
    /**
     * The short country code, matched against mCountryCodeShort to choose the country spinner's
     * start position.
     */
    private var code: String? = ""
    /**
     * Display labels for the country spinner; mCountryCodeShort holds the short code for each
     * label at the same index, so both lists must have the same length and order.
     */
    private var countryCodes: ArrayList<String>? = ArrayList()
    private var mCountryCodeShort: ArrayList<String>? = ArrayList()
    private var mobile: String? = ""
    /**
     * Built on the first date tap and reused for later taps.
     */
    private var datePicker: DatePickerDialog? = null
    private var animationDrawable: AnimationDrawable? = null

    override fun getLayoutResId(): Int? = R.layout.pwd_details_layout

    /**
     * Locks the drawer as a side effect and reports that this screen has no navigation drawer.
     */
    override fun hasNavigationDrawer(): Boolean {
        lockDrawer()
        return false
    }

    override fun shouldHideActionBar(): Boolean {
        return true
    }

    override fun showOptions(list: List<*>?, checkMultiple: Boolean) {

    }

    /**
     * Success path of a save: hides the progress bar, shows a short confirmation and closes the
     * screen.
     */
    override fun onFinished() {
        progress_bar.visibility = View.GONE
        Toast.makeText(this, "Saved..", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showError(msg: String) {

    }

    /**
     * Used here to inject mPresenter, which must happen before onResume attaches the presenter.
     */
    override fun setupToolbar() {
        DaggerControllerComponent.builder()
                .contextModule(ContextModule(this))
                .commonRepositoryComponent(appComponent)
                .build()
                .inject(this)

    }

    override fun setupViews() {
        setupNavigation(null)

        animationDrawable = CommonUtils.createGradientAnimation()
        progress_bar.setBackground(animationDrawable)
        animationDrawable?.start()
        // TextUtils.isEmpty is true for null, so a missing value becomes empty text.
        editText_password.setText(if(TextUtils.isEmpty(password)) "" else password)
        // The answer is HTML-decoded before display; the !! cannot fail because isEmpty is false
        // only for non-null text.
        editText_hint_answer.setText(HtmlCompat.fromHtml(if (TextUtils.isEmpty(hintAnswer)) "" else hintAnswer!!, HtmlCompat.FROM_HTML_MODE_COMPACT))
        editText_alternate_email.setText(if (TextUtils.isEmpty(alternateMail)) "" else alternateMail)
        editText_birth_city.setText(if (TextUtils.isEmpty(city)) "" else city)
        textView_select_date.setText(if (TextUtils.isEmpty(dob)) "" else dob)
        editText_mobile.setText(if (TextUtils.isEmpty(mobile)) "" else mobile)
        // Stays 0 when the code is missing or unmatched, so the first entry is selected; the loop
        // does not stop at a match, so with ["IN","US","IN"] and code "IN" the result is 2.
        var selectedCodeIndex = 0
        // The spinner gets an adapter only when both lists are non-empty.
        if (!mCountryCodeShort.isNullOrEmpty() && !countryCodes.isNullOrEmpty()) {
            mCountryCodeShort?.forEachIndexed { index, s ->
                if (s == code) {
                    selectedCodeIndex = index
                }
            }

            val countryAdapter = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, countryCodes!!)
            spinner_country_code.adapter = countryAdapter
            spinner_country_code.setSelection(selectedCodeIndex)
        }
        var selectedHintIndex = 0
        val questions = mutableListOf<String>()
        if (!hintQuestions.isNullOrEmpty()) {
            // Labels are shown HTML-decoded, but the match compares the raw string, so
            // hintSelectedQuestion must be in the same raw form as the list entries.
            hintQuestions?.forEachIndexed { index, s ->
                questions.add(HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
                if (s == hintSelectedQuestion) {
                    selectedHintIndex = index
                }
            }

            val countryAdapter = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, questions)
            spinner_hint_q.adapter = countryAdapter
            spinner_hint_q.setSelection(selectedHintIndex)
        }

        // A fresh captcha is requested every time the views are set up.
        loadCaptcha()
        setPasswordToggle(editText_password)
        setPasswordToggle(editText_hint_answer)

        textView_select_date.setOnClickListener {
            showDatePicker()
        }
        // The rotation is loaded once and restarted on each refresh tap.
        val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        imageView_refresh.setOnClickListener {
            loadCaptcha()
            imageView_refresh.startAnimation(rotation)
        }

    }

    // Loads the captcha image into the web view, passing the stored session cookies as a header.
    private fun loadCaptcha() {
        var cookies = ""
        // Builds one Cookie header from every non-null entry as "name=value; ", e.g. two cookies
        // give "a=1; b=2; ". Each value is cast to HttpCookie.
        for (key in AppSettings.cookies.keys) {
            if (AppSettings.cookies.containsKey(key) && AppSettings.cookies[key] != null) {
                val cookie = AppSettings.cookies[key] as HttpCookie
                cookies += key + "=" + cookie.value + "; "
            }
        }

        // Clears the WebView's stored cookies; the callback ignores the result.
        CookieManager.getInstance().removeAllCookies( this::onCookiesRemoved)

        // Picks the base address by account type; both choices end with "/", so the page path is
        // appended directly.
        val url = if (isFreeMail()) {
            "https://" + AppSettings.serverHost + "/"
        } else {
            "https://portal.example/"
        }

        val view = webView_captcha
        view.isVerticalScrollBarEnabled = true
        view.isHorizontalScrollBarEnabled = true
        view.loadUrl(
                ApiServiceModule.apiPage(url + "ajaxprism/displayimage"),
                mapOf(
                        "Cookie" to cookies,
                        "Accept" to "*/*",
                        "Accept-Encoding" to "gzip, deflate",
                        "Cache-Control" to "no-cache",
                        "Content-type" to "application/x-www-form-urlencoded")
        )
    }

    private fun onCookiesRemoved(removed: Boolean?) {

    }

    private fun setPasswordToggle(text: EditText) {
        text.setOnTouchListener(MyTouchListener(text))
    }

    // Toggles the masking of the field when the trailing drawable is tapped.
    class MyTouchListener(val text: EditText) : View.OnTouchListener {
        /**
         * Only the release of a touch is examined; every other event returns false so the EditText
         * handles it as usual.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {

            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-side drawable. The tap counts when it
                // lands in the rightmost strip that is as wide as that drawable, e.g. a 300 px
                // field with a 48 px icon reacts for x >= 252.
                if (event.x >= (text.width - text.compoundDrawables[2].bounds.width())) {
                    // A null transformation means the text is shown plainly, so a tap masks it;
                    // otherwise the mask is removed.
                    if (text.transformationMethod == null) {
                        val newTransform = PasswordTransformationMethod()
                        text.transformationMethod = newTransform
                    } else {
                        text.transformationMethod = null
                    }
                    // Consumes the release so the tap on the icon does not also reach the
                    // EditText.
                    return true
                }
            }

            return false
        }
    }

    private fun showDatePicker() {
        if (datePicker == null) {

            val calendar = Calendar.getInstance()
            // The picker opens on today's date the first time it is created.
            datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        }
        datePicker!!.setVersion(DatePickerDialog.Version.VERSION_1)
        datePicker!!.show(supportFragmentManager, "birthday_picker")
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH and is passed through unchanged; year 1990,
     * month 2, day 5 is formatted as "05-03-1990".
     */
    override fun onDateSet(dialog: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val date = calendar.time
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)

        // Writes the date only when the picker was shown with the "birthday_picker" tag used in
        // showDatePicker.
        if (datePicker!!.tag == "birthday_picker") {
            textView_select_date.setText(formatter.format(date))
        }
    }

    override fun setLoading(loading: Boolean) {

    }

    override fun populateNavItems(dynamicList: List<*>) {

    }

    override fun showMessage(msg: String) {

    }

    /**
     * Failure path of a save: shows the given message, or a default one when it is empty, hides
     * the progress bar, and clicks refresh so a new captcha loads and the icon spins.
     */
    override fun setPromotion(msg: String) {
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Profile details update failed. Please try again.", Toast.LENGTH_SHORT).show()
        }
        progress_bar.visibility = View.GONE
        imageView_refresh.performClick()
    }

    /**
     * The fields are read before super.onCreate so they are set before the base class builds the
     * views. Nothing in this class writes the fields later, so the bundle carries the values
     * received at first launch, not the user's edits.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            password = savedInstanceState.getString("password")
            alternateMail = savedInstanceState.getString("alternateMail")
            hintQuestions = savedInstanceState.getStringArrayList("hintQ")
            hintSelectedQuestion = savedInstanceState.getString("hintSelectedQ")
            hintAnswer = savedInstanceState.getString("hintAnswer")
            dob = savedInstanceState.getString("dob")
            city = savedInstanceState.getString("city")
            code = savedInstanceState.getString("code")
            countryCodes = savedInstanceState.getStringArrayList("countryCode")
            mCountryCodeShort = savedInstanceState.getStringArrayList("countryCodeList")
            mobile = savedInstanceState.getString("mobile")
        } else {
            password = intent.getStringExtra("password")
            alternateMail = intent.getStringExtra("alternateMail")
            hintQuestions = intent.getStringArrayListExtra("hintQ")
            hintSelectedQuestion = intent.getStringExtra("hintSelectedQ")
            hintAnswer = intent.getStringExtra("hintAnswer")
            dob = intent.getStringExtra("dob")
            city = intent.getStringExtra("city")
            code = intent.getStringExtra("code")
            countryCodes = intent.getStringArrayListExtra("countryCode")
            mCountryCodeShort = intent.getStringArrayListExtra("countryCodeList")
            mobile = intent.getStringExtra("mobile")
        }
        super.onCreate(savedInstanceState)

    }

    override fun setupNavigationMenu() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.save_profile_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_profile_menu -> {
                progress_bar.visibility = View.VISIBLE
                // The date text must be in "dd-MM-yyyy" form, as written by onDateSet; it is split
                // into day, month and year parts, e.g. "05-03-1990" gives day "05", month "03",
                // year "1990". Missing parts, as when no date is set, are sent as empty text.
                val dateStrings = textView_select_date.text.toString().split("-")
                val pwd = editText_password.text.toString()

                // The hint spinner's adapter holds Strings, so the cast succeeds whenever an item
                // is selected.
                val hQuestion = spinner_hint_q.selectedItem as String
                val hAns = editText_hint_answer.text.toString()
                val alternateEmail = editText_alternate_email.text.toString()
                val city = editText_birth_city.text.toString()
                val month = dateStrings.getOrElse(1) { "" }
                // split always returns at least one element, so index 0 exists even for empty
                // text, which gives "".
                val day = dateStrings[0]
                val year = dateStrings.getOrElse(2) { "" }
                // The spinner position is used as an index into the short-code list, which relies
                // on the two country lists lining up.
                val selectedCode = mCountryCodeShort!![spinner_country_code.selectedItemPosition]
                val mobileNo = editText_mobile.text.toString()
                // The date parts are passed in the order month, day, year.
                mPresenter.updateProfile(pwd, hQuestion, hAns, alternateEmail, city, month, day, year, selectedCode, mobileNo, textView_captcha_code.text.toString())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The keys must match those read in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("password", password)
        outState.putString("alternateMail", alternateMail)
        outState.putStringArrayList("hintQ", hintQuestions)
        outState.putString("hintSelectedQ", hintSelectedQuestion)
        outState.putString("hintAnswer", hintAnswer)
        outState.putString("dob", dob)
        outState.putString("city", city)
        outState.putString("code", code)
        outState.putStringArrayList("countryCode", countryCodes)
        outState.putStringArrayList("countryCodeList", mCountryCodeShort)
        outState.putString("mobile", mobile)
        super.onSaveInstanceState(outState)
    }

    override fun onPaymentOptions(composeMailConfigData: ComposeMailConfigData) {

    }

    /**
     * The gradient animation stops before the activity pauses, and the presenter is detached
     * afterwards, so no result reaches a paused screen.
     */
    override fun onPause() {
        animationDrawable?.stop()
        super.onPause()
        mPresenter.detachView()
    }

    /**
     * The presenter is attached only after the activity has resumed, and the animation restarts.
     */
    override fun onResume() {
        super.onResume()
        animationDrawable?.start()
        mPresenter.attachView(this)
    }
}
