/*
 * Drives the program's sign-in flows end to end under Robolectric, against a local HTTP server
 * that SignedIn starts before the class's first test and stops after its last. Each test reaches
 * the sign-in screen through openSignIn, which builds the launcher activity, sends the channel
 * call and accepts the splash dialog, then follows the intents the program starts with opened.
 * Robolectric's WebView fetches nothing, so two helpers act as its browser: post sends the loaded
 * page's form over OkHttp to the local server, and deliver takes the result script's text from the
 * returned page and hands it to the page screen's JavaScript bridge. Every wait goes through until
 * or SignedIn.await, which run the main looper between checks so work posted from background
 * threads is handled before a step goes on.
 */
package com.jallenor.entmail.and.ui.login

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.ClipboardManager
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import app.util.AppPlatform
import app.util.AppSettings
import com.jallenor.entmail.and.MainActivity
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.saml.WebViewActivity
import com.jallenor.entmail.and.ui.settings.view.ChangePasswordActivity
import com.jallenor.entmail.and.ui.settings.view.GeneralSettingsActivity
import com.jallenor.entmail.and.ui.settings.view.PasswordRelatedActivity
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity
import com.jallenor.entmail.and.ui.splash.view.SplashActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.customView.EditableWebView
import io.flutter.plugin.common.MethodChannel
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in jobs from the program's start: the manifest's Application, the launcher's "startMail" channel call, the
 * splash screen (EULA accepted, permissions granted) routing to the sign-in screen, then that screen's views, against the
 * API server stand-in; single sign-on and two-step sign-in through the web page the sign-in screen opens for its result.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    /**
     * JUnit runs this after every test, including failed ones, so screens left open by one test do
     * not reach the next.
     */
    @After
    fun closeScreens() = SignedIn.closeScreens()

    /**
     * The application Robolectric built from the manifest; its shadow queues each started intent,
     * and nextStartedActivity removes and returns the oldest one.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to 20 seconds. Each round first drains the main looper, so replies posted from
     * network threads are applied, then checks done, then sleeps 20 ms; on timeout the failure
     * names what and adds the latest toast text.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The deadline is checked after done(), so a condition that becomes true in the last
            // round still passes.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
            Thread.sleep(20)
        }
    }

    /** Waits for the program to start an activity of the given class and brings it to the resumed state. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Held outside the lambda because until returns nothing; the lambda leaves the matching
        // intent here.
        var intent: Intent? = null
        until("${type.simpleName} to be started") {
            intent = shadowOf(app).nextStartedActivity
            // Pops and discards every intent for another class, so intents started earlier by
            // other screens are lost to later calls; an intent of the wanted class that was
            // already popped is never seen again.
            while (intent != null && intent!!.component?.className != type.name) intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        // Builds the activity from the exact intent the program sent, so its extras (such as
        // forceLogout) reach it; setup runs it through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * What a device build gets from google-services.json and the merged library manifests, neither of which this build has:
     * the Firebase options and the component registrars of the Firebase libraries the program calls (messaging).
     */
    private fun configureFirebase() {
        // Registers the discovery service under the app's own package with its meta-data, so
        // Firebase's component discovery finds the registrars listed below in the package manager.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                for (registrar in listOf("com.google.firebase.messaging.FirebaseMessagingRegistrar",
                        "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                        "com.google.firebase.datatransport.TransportRegistrar")) {
                    // Each key is the components prefix plus a registrar class name; the value is
                    // the ComponentRegistrar name that discovery expects for an entry.
                    putString("com.google.firebase.components:$registrar", "com.google.firebase.components.ComponentRegistrar")
                }
            }
        })
        // initializeApp refuses a second default app, and the FirebaseApp list outlives a single
        // test, so any app from an earlier test is deleted first.
        FirebaseApp.getApps(app).forEach { it.delete() }
        // Must come after the service is registered, because registrars are discovered when the
        // app is initialized.
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0000000000000000")
            .setProjectId("entmail-test").setApiKey("AIzaSy" + "0".repeat(33)).setGcmSenderId("100000000000").build())
    }

    private fun openSignIn(): LoginActivity {
        // Fails early if Robolectric did not build the application class the manifest names.
        assertTrue(app is RediffApplication)
        configureFirebase()
        // Granted before any activity starts, so the splash screen's checks find them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS)
        // Comes from the manifest's launcher entry; the !! fails the test if there is none.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup must attach the Flutter engine, because the channel call below needs its
        // messenger.
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Sent on the engine's messenger as Dart would send it; the reply is not awaited, and
        // opened polls for the screen the call leads to.
        MethodChannel(main.flutterEngine!!.dartExecutor.binaryMessenger, "nativeChannel").invokeMethod("startMail",
            mapOf("idpFirstLogin" to false, "shareLogs" to false, "startMailWithStartActivity" to true))
        opened(SplashActivity::class.java)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return opened(LoginActivity::class.java)
    }

    /** Enters the e-mail (of a domain without single sign-on, so the password row opens), then the password. */
    private fun signIn(login: LoginActivity, email: String, password: String) {
        // The first click sends only the e-mail; the password is typed after the row opens, and
        // the same button is clicked again to send both.
        login.findViewById<TextInputEditText>(R.id.editTextEmail).setText(email)
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        // The row opens asynchronously, so the password must not be typed before this wait ends.
        until("the password row") { login.findViewById<View>(R.id.layoutPassword).visibility == View.VISIBLE }
        login.findViewById<TextInputEditText>(R.id.editTextPassword).setText(password)
        // Does not wait for the outcome; each caller waits for whatever result it expects.
        login.findViewById<Button>(R.id.btnSignIn).performClick()
    }

    private fun signedIn(email: String, password: String): NavigationDrawerActivity {
        signIn(openSignIn(), email, password)
        // Returns only after SignedIn.settle has run, so tests start from a screen that has
        // already been through it.
        return opened(NavigationDrawerActivity::class.java).also { SignedIn.settle() }
    }

    @Test
    fun signInWithPasswordReachesTheMailScreen() {
        val home = signedIn("alice@jallenor.com", "Alice#2024")
        // The program keeps the signed-in address in SystemParamsConfig.email; later tests check
        // it the same way.
        assertEquals("alice@jallenor.com", SystemParamsConfig.email)
        // The inbox fragment is added after the screen opens, so its presence is polled rather
        // than asserted at once.
        until("the inbox list") { home.supportFragmentManager.findFragmentById(R.id.frame_fragment) is InboxFragment }
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServerMessage() {
        val login = openSignIn()
        signIn(login, "alice@jallenor.com", "wrong-pass")
        // Searches every TextView in the window through texts, so the check does not depend on
        // which view shows the message.
        until("the error message") { texts(login.window.decorView).contains("Incorrect email id or password") }
        // The spinner must be hidden again after a refusal.
        assertEquals(View.GONE, login.findViewById<View>(R.id.progress_bar).visibility)
        // opened already popped the sign-in intent, so any intent left in the queue would mean the
        // program moved on despite the refusal.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun emptyPasswordIsRefusedOnTheField() {
        val login = openSignIn()
        signIn(login, "alice@jallenor.com", "")
        // The error is set within the click, so no wait is needed before reading it.
        assertEquals("Password is required", login.findViewById<TextInputEditText>(R.id.editTextPassword).error)
    }

    @Test
    fun forgotPasswordSignUpAndPrivacyOpenTheirPages() {
        val login = openSignIn()
        login.findViewById<TextInputEditText>(R.id.editTextEmail).setText("alice@jallenor.com")
        // Each click's intent is popped before the next click, so the pages list keeps the order
        // of the ids: forgot password, sign up, privacy.
        val pages = listOf(R.id.textViewForgotPwd, R.id.textViewSignUp, R.id.privacyPolicy).map { id ->
            login.findViewById<View>(id).performClick()
            shadowOf(app).nextStartedActivity.let { it.action to it.dataString }
        }
        // The forgot-password address is the link base followed by the e-mail exactly as typed.
        assertEquals(Intent.ACTION_VIEW to AppPlatform.MailLinks.forgotPasswordUrl + "alice@jallenor.com", pages[0])
        // The sign-up and privacy links are checked only for a word in their address, not for a
        // full address.
        assertTrue(pages[1].second!!.contains("register"))
        assertTrue(pages[2].second!!.contains("policy"))
    }

    @Test
    fun deviceIdIsCopied() {
        val login = openSignIn()
        login.findViewById<View>(R.id.copyDeviceId).performClick()
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!
        // The copied text is "a-" followed by the device's ANDROID_ID read from Settings.Secure.
        assertEquals("a-" + Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), clip.getItemAt(0).text)
    }

    @Test
    fun forcedLogoutReturnsToSignInWithItsDialog() {
        signedIn("alice@jallenor.com", "Alice#2024")
        // The server forgets every session (a restart on the same port); the next call the program makes is refused.
        SignedIn.reseed()
        // Built directly rather than through an intent, so its first server call is refused by the
        // reseeded server.
        Robolectric.buildActivity(ChangePasswordActivity::class.java).setup()
        // The refusal must make the program open the sign-in screen on its own.
        val login = opened(LoginActivity::class.java)
        // The extra is read from the intent the program started, which opened passed through
        // unchanged.
        assertTrue(login.intent.getBooleanExtra("forceLogout", false))
        assertEquals(login.getString(R.string.force_logout_msg), shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
    }

    @Test
    fun signOutReturnsToSignInAndClearsTheUser() {
        val home = signedIn("alice@jallenor.com", "Alice#2024")
        SignedIn.drawerEntry(home, "Logout")
        opened(LoginActivity::class.java)
        // One more drain lets any start still posted after sign-out reach the queue before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Pops every intent still queued; the list is the failure message, so an unexpected return
        // to the mail screen shows what else started.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), started.contains(NavigationDrawerActivity::class.java.name))
    }

    @Test
    fun signatureIsEditedAndSaved() {
        val home = signedIn("alice@jallenor.com", "Alice#2024")
        SignedIn.drawerEntry(home, "Settings")
        val settings = opened(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.layoutSignature).performClick()
        // The dialog is built asynchronously; the wait ends once the latest dialog holds the
        // signature editor.
        until("the signature dialog") { ShadowDialog.getLatestDialog()?.findViewById<EditableWebView>(R.id.dialog_edit_signature) != null }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Sets the editor's content as typing would, before the save button reads it.
        dialog.findViewById<EditableWebView>(R.id.dialog_edit_signature)!!.loadContent("Cheers,<br/>A.", false, "")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("the saved toast") { ShadowToast.getTextOfLatestToast() == "Successfully updated signature." }
        // Reads the signature back from the server through SignedIn.rmail, so the test checks what
        // was stored, not only the toast.
        assertEquals("Cheers,<br/>A.", SignedIn.rmail("alice@jallenor.com", "Alice#2024", "ajaxprism/signature",
            "action", "getsignature").get("signature").asString)
    }

    @Test
    fun generalSettingsPersist() {
        val home = signedIn("alice@jallenor.com", "Alice#2024")
        SignedIn.drawerEntry(home, "Settings")
        opened(SettingsActivity::class.java).findViewById<View>(R.id.layoutChangeGeneralSettings).performClick()
        val general = opened(GeneralSettingsActivity::class.java)
        // One click flips the switch, which must write the preference at once.
        general.findViewById<SwitchCompat>(R.id.general_settings_toggle_prefetch).performClick()
        val prefs: SharedPreferences = app.getSharedPreferences("type_settings", 0)
        // The default passed to getBoolean is true, so a false result shows the click stored
        // false; a missing key would read as true.
        assertFalse(prefs.getBoolean("key_prefetch_setting", true))
        // A fresh instance must show the stored value, so the switch state is not kept only in the
        // first screen.
        val again = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        assertFalse(again.findViewById<SwitchCompat>(R.id.general_settings_toggle_prefetch).isChecked)
    }

    @Test
    fun recoveryDetailsAreSaved() {
        signedIn("alice@jallenor.com", "Alice#2024")
        val questions = arrayListOf("What is your favourite food?", "What is your pet's name?")
        // The intent extras give the screen all its starting values.
        val screen = Robolectric.buildActivity(PasswordRelatedActivity::class.java, Intent()
            .putStringArrayListExtra("hintQ", questions).putExtra("hintSelectedQ", questions[0]).putExtra("hintAnswer", "rice")
            .putExtra("dob", "05-03-1990").putExtra("city", "Pune").putExtra("code", "91")
            .putStringArrayListExtra("countryCode", arrayListOf("India (+91)", "United States (+1)"))
            .putStringArrayListExtra("countryCodeList", arrayListOf("91", "1")).putExtra("mobile", "9800000001")).setup().get()
        screen.findViewById<EditText>(R.id.et_profile_pwd).setText("Alice#2024")
        screen.findViewById<EditText>(R.id.et_profile_alternate_email).setText("alice.home@mail.example")
        // Picks the second question, which the server must then hold as hintq.
        screen.findViewById<Spinner>(R.id.spinner_hint).setSelection(1)
        shadowOf(screen).clickMenuItem(R.id.save_profile_menu)
        until("the saved toast") { ShadowToast.getTextOfLatestToast() == "Saved.." }
        // Reads the saved details back with the account password.
        val saved = SignedIn.rmail("alice@jallenor.com", "Alice#2024", "ajaxprism/passret", "passwd", "Alice#2024")
        assertEquals("alice.home@mail.example", saved.get("alternate_email").asString)
        assertEquals(questions[1], saved.get("hintq").asString)
        // Only the year of the dob extra is checked: "05-03-1990" is stored as year "1990".
        assertEquals("1990", saved.get("year").asString)
    }

    @Test
    fun recoveryDetailsAreSavedWithoutABirthDate() {
        signedIn("alice@jallenor.com", "Alice#2024")
        // Only the questions, city and country lists are given; there is no dob, mobile, answer or
        // selected question.
        val screen = Robolectric.buildActivity(PasswordRelatedActivity::class.java, Intent()
            .putStringArrayListExtra("hintQ", arrayListOf("What is your pet's name?")).putExtra("city", "Pune")
            .putStringArrayListExtra("countryCode", arrayListOf("India (+91)")).putStringArrayListExtra("countryCodeList", arrayListOf("91")))
            .setup().get()
        screen.findViewById<EditText>(R.id.et_profile_pwd).setText("Alice#2024")
        // Saving must succeed with those fields absent; the city read back shows the save reached
        // the server.
        shadowOf(screen).clickMenuItem(R.id.save_profile_menu)
        until("the saved toast") { ShadowToast.getTextOfLatestToast() == "Saved.." }
        assertEquals("Pune", SignedIn.rmail("alice@jallenor.com", "Alice#2024", "ajaxprism/passret", "passwd", "Alice#2024")
            .get("city").asString)
    }

    @Test
    fun changePasswordChecksTheCaptchaAndTheRules() {
        signedIn("bob@corp.example", "Bob#2024pw")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // The rules text arrives after the screen opens, so the test polls for it before filling
        // the form.
        until("the password rules") { screen.findViewById<TextView>(R.id.change_pwd_tv_rules).text.contains("at least 8 characters") }
        val captcha = screen.findViewById<WebView>(R.id.change_pwd_captcha_container)
        /** What the captcha view's browser does: fetches the image with the screen's cookies, keeps its cookie, tells the screen. */
        fun showCaptcha(): String {
            // The captcha view's last loaded address is the image; the cookie the screen passed
            // with it must go with the fetch, and !! fails the test if it is missing.
            val url = shadowOf(captcha).lastLoadedUrl
            val image = OkHttpClient().newCall(Request.Builder().url(url)
                .header("Cookie", shadowOf(captcha).lastAdditionalHttpHeaders["Cookie"]!!).build()).execute()
            // Stores each cookie the image response sets, as a browser would.
            image.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(url, it) }
            // Tells the screen that loading finished, just as the view's browser would once the
            // image arrived.
            shadowOf(captcha).webViewClient.onPageFinished(captcha, url)
            // Reads the word characters of the first text element in the image body; use closes
            // the response after reading.
            return Regex("<text[^>]*>(\\w+)</text>").find(image.use { it.body!!.string() })!!.groupValues[1]
        }
        fun change(password: String, typed: String, answer: String) {
            screen.findViewById<TextInputEditText>(R.id.change_pwd_et_current).setText("Bob#2024pw")
            screen.findViewById<TextInputEditText>(R.id.change_pwd_et_new).setText(password)
            screen.findViewById<TextInputEditText>(R.id.change_pwd_et_retype).setText(password)
            screen.findViewById<TextInputEditText>(R.id.change_pwd_et_captcha).setText(typed)
            // Fields are filled on the same screen each time, so every attempt overwrites the last
            // one's values before the click.
            screen.findViewById<Button>(R.id.change_pwd_btn_change).performClick()
            until(answer) { ShadowToast.getTextOfLatestToast() == answer }
        }
        // The answer is reversed with "X" appended, so it never matches, even for a palindrome:
        // "ab12" becomes "21baX".
        change("Longer#2025", showCaptcha().reversed() + "X", "The characters typed do not match the image")
        // With a correct captcha, the 6-character "short1" fails the 8-character rule. showCaptcha
        // runs before each attempt, so every attempt answers a new image.
        change("short1", showCaptcha(), "Password must be at least 8 characters long")
        change("Longer#2025", showCaptcha(), "Password changed")
        // Checks the new password with a direct sign-in at the server, independent of the screen.
        assertEquals("success", signInStatus("bob@corp.example", "Longer#2025"))
    }

    /** The sign-in screen's web page (WebViewActivity) opened for its result: the request and the page's screen. */
    private fun webPage(login: LoginActivity): Pair<Intent, WebViewActivity> {
        // Polls until the sign-in screen has started the page for a result, popping and skipping
        // any other result request on the way.
        val sent = SignedIn.await("the web page") {
            var next = shadowOf(login).nextStartedActivityForResult
            while (next != null && next.intent.component?.className != WebViewActivity::class.java.name) next = shadowOf(login).nextStartedActivityForResult
            next
        }
        // Keeps the request so its result can be routed back to the sign-in screen, and builds the
        // page from that same intent.
        return sent.intent to Robolectric.buildActivity(WebViewActivity::class.java, sent.intent).setup().get()
    }

    /** Hands the finished page's result back to the sign-in screen, which opens the main screen. */
    private fun returnToSignIn(login: LoginActivity, request: Intent, page: WebViewActivity) {
        // The page must have finished itself after its bridge received a result.
        assertTrue(page.isFinishing)
        // Passes the page's result code and data to the sign-in screen as the framework would when
        // the page closes.
        shadowOf(login).receiveResult(request, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        opened(NavigationDrawerActivity::class.java)
    }

    @Test
    fun singleSignOnDomainSignsInAtTheProvidersPage() {
        val login = openSignIn()
        login.findViewById<TextInputEditText>(R.id.editTextEmail).setText("sam@sso.jallenor.com")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        val (request, page) = webPage(login)
        // The page opened at the single sign-on path, with the e-mail's domain as the query.
        assertTrue(shadowOf(page.mBinding.webView).lastLoadedUrl.contains("saml/sso?domain=sso.jallenor.com"))
        // The password row must stay hidden for a single sign-on domain.
        assertEquals(View.GONE, login.findViewById<View>(R.id.layoutPassword).visibility)
        // Posts the provider's form with the credentials, then runs the returned page's script.
        deliver(page.mBinding.webView, post(page.mBinding.webView, "username", "sam@sso.jallenor.com", "passwd", "Sam#2024pw"))
        returnToSignIn(login, request, page)
        assertEquals("sam@sso.jallenor.com", SystemParamsConfig.email)
    }

    @Test
    fun singleSignOnOpensOneWebPage() {
        val login = openSignIn()
        login.findViewById<TextInputEditText>(R.id.editTextEmail).setText("sam@sso.jallenor.com")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        webPage(login)
        // Pops every start still queued; the list is the failure message, and exactly one page is
        // allowed.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(started.toString(), 1, started.count { it == WebViewActivity::class.java.name })
    }

    @Test
    fun singleSignOnTakesNoSignInFromAnotherSite() {
        val login = openSignIn()
        login.findViewById<TextInputEditText>(R.id.editTextEmail).setText("sam@sso.jallenor.com")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        val page = webPage(login).second
        // The answer is fetched while the provider's page is still loaded, so it holds a valid
        // result.
        val answer = post(page.mBinding.webView, "username", "sam@sso.jallenor.com", "passwd", "Sam#2024pw")
        // A link on the provider's page leads the web view to another site, whose script calls the bridge.
        page.mBinding.webView.loadUrl("https://elsewhere.example/")
        deliver(page.mBinding.webView, answer)
        // The test expects the page to stay open, refusing a result delivered while another site
        // is loaded.
        assertFalse(page.isFinishing)
    }

    @Test
    fun twoStepSignInAsksForTheTextedCode() {
        val login = openSignIn()
        signIn(login, "tara@jallenor.com", "Tara#2024pw")
        val (request, page) = webPage(login)
        // The server records each text sent to a number; the code is the last six characters of
        // the newest text.
        val code = SignedIn.server.texts("9800000005").last().takeLast(6)
        // A wrong code returns the page with an error and no result, so it is not delivered.
        assertTrue(post(page.mBinding.webView, "otp", "000000").contains("The code is not correct"))
        // The page returned for the right code holds the result, which is delivered.
        deliver(page.mBinding.webView, post(page.mBinding.webView, "otp", code))
        returnToSignIn(login, request, page)
        assertEquals("tara@jallenor.com", SystemParamsConfig.email)
    }

    @Test
    fun threeWrongCodesEndTheSignInWithTheServerMessage() {
        val login = openSignIn()
        signIn(login, "tara@jallenor.com", "Tara#2024pw")
        val (request, page) = webPage(login)
        // The first two wrong codes only return pages; their results are not delivered.
        post(page.mBinding.webView, "otp", "000000")
        post(page.mBinding.webView, "otp", "000000")
        // The page for the third wrong code carries a result, which is delivered.
        deliver(page.mBinding.webView, post(page.mBinding.webView, "otp", "000000"))
        // Routed back by hand, without waiting for the main screen, because none may open.
        shadowOf(login).receiveResult(request, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals("Too many wrong codes, sign in again", ShadowToast.getTextOfLatestToast())
        // No address may be stored after the refused sign-in.
        assertTrue(SystemParamsConfig.email.isNullOrEmpty())
    }

    @Test
    fun settingsRowsOpenTheAccountPages() {
        SignedIn.drawerEntry(signedIn("carol@corp.example", "Carol#2024"), "Settings")
        val settings = opened(SettingsActivity::class.java)
        fun open(row: Int): WebView {
            // The row has its page's address once the screen has read the stored sign-in.
            val intent = SignedIn.await("the page") {
                settings.findViewById<View>(row).performClick()
                shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == WebViewActivity::class.java.name }
            }
            return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().mBinding.webView
        }
        val password = open(R.id.layoutChangePassword)
        // The password page must be loaded from the server's own account/password path.
        assertTrue(shadowOf(password).lastLoadedUrl.startsWith(SignedIn.server.baseUrl() + "account/password?"))
        // Old password, new password and its repeat; the result is delivered straight from the
        // returned page.
        deliver(password, post(password, "oldpasswd", "Carol#2024", "newpasswd", "Sunny#2025x", "newpasswd1", "Sunny#2025x"))
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())
        val profile = open(R.id.layoutProfileInfo)
        // The profile form needs the current password, which is now the one just set.
        deliver(profile, post(profile, "alternateEmail", "carol@mail.example", "mobile", "9800000003", "city", "Mysuru",
            "passwd", "Sunny#2025x"))
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        // Read back with the new password, since the change above replaced the old one.
        assertEquals("Mysuru", SignedIn.rmail("carol@corp.example", "Sunny#2025x", "ajaxprism/passret", "passwd", "Sunny#2025x")
            .get("city").asString)
    }

    /**
     * Robolectric's WebView loads nothing, so the tests do what its browser would: fetch the address the screen loaded (from the
     * stand-in, at which the program's own HTTP clients point), post the page's form, run the page's script.
     */
    private fun local(url: String) = url.toHttpUrl().newBuilder().scheme("http").host(SignedIn.server.baseUrl().toHttpUrl().host)
        .port(SignedIn.server.port()).build()

    /** Posts the form of the page the web view loaded, with the cookies the screen gave it, and answers the page that comes back. */
    private fun post(web: WebView, vararg form: String): String {
        // Sends the form to the same path and query on the local server.
        val request = Request.Builder().url(local(shadowOf(web).lastLoadedUrl))
            .post(FormBody.Builder().apply { for (i in form.indices step 2) add(form[i], form[i + 1]) }.build())
        // Adds the cookie only when the screen gave the web view one.
        shadowOf(web).lastAdditionalHttpHeaders?.get("Cookie")?.let { request.header("Cookie", it) }
        // Reads the whole body and closes the response before returning.
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** The page's script: hands its result to the screen's "userLogin" bridge. */
    private fun deliver(web: WebView, page: String) {
        // Takes the script's text between id="result"> and the first </script> after it; . does
        // not match line breaks, so the result must fit on one line. Fails with the page shown if
        // there is none.
        val result = Regex("id=\"result\">(.*?)</script>").find(page)?.groupValues?.get(1) ?: throw AssertionError("no result in $page")
        (shadowOf(web).getJavascriptInterface("userLogin") as WebViewActivity.JsBridge).postMessage(result)
    }

    /**
     * Collects the text of every TextView (buttons and edit fields included) depth-first in child
     * order; views of other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The status of a direct sign-in at the stand-in: "success" when it accepts the password. */
    private fun signInStatus(email: String, password: String): String =
        OkHttpClient().newCall(Request.Builder().url(SignedIn.server.baseUrl() + "applogin.php")
            .post(FormBody.Builder().add("username", email).add("passwd", password).build()).build()).execute()
            .use { if (it.body!!.string().contains("\"failure\"")) "failure" else "success" }

    @Test
    fun settingsRowsAreShownWithTheirLabels() {
        val home = signedIn("alice@jallenor.com", "Alice#2024")
        // The two log rows show when the launcher starts the mail with its debug flag (shareLogs), which sets this one.
        AppSettings.isAutoDownload = true
        // The flag is global, so finally resets it even when an assertion fails, and later tests
        // do not see the extra rows.
        try {
            SignedIn.drawerEntry(home, "Settings")
            val settings = opened(SettingsActivity::class.java)
            // Drains the looper so the rows are laid out before their sizes and visibility are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val rows = listOf(R.id.layoutProfileInfo to "Profile", R.id.layoutChangeGeneralSettings to "General settings",
                R.id.layoutSignature to "Signature", R.id.layoutPrivacyPolicy to "Privacy policy",
                R.id.layoutChangePassword to "Change password", R.id.layoutLog to "Share logs",
                R.id.layoutLogNetwork to "Share network logs", R.id.layoutSharedMail to "Shared mailbox")
            for ((id, label) in rows) {
                val row = settings.findViewById<View>(id)
                // A row counts as on screen only if it is shown, has a nonzero width and height,
                // and has a visible rectangle in the window.
                assertTrue("$label on screen", row.isShown && row.width > 0 && row.height > 0 && row.getGlobalVisibleRect(Rect()))
                // Each row's only text must be its label; any other text in the row fails the
                // check.
                assertEquals(listOf(label), texts(row))
            }
        } finally {
            AppSettings.isAutoDownload = false
        }
    }
}
