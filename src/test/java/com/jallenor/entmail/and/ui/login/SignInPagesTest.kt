package com.jallenor.entmail.and.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.saml.WebViewActivity
import com.jallenor.entmail.and.ui.settings.view.ChangePasswordActivity
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in and account jobs that run through web pages: single sign-on and two-step verification, whose pages hand the
 * sign-in back through WebViewActivity's "login_response" result, the settings rows that open the account pages, and the
 * captcha of the change-password screen. Robolectric's WebView loads nothing, so the test does what the browser would:
 * fetches the address the screen loaded (from the stand-in, as the program's own HTTP clients are pointed at it), posts the
 * page's form, and hands the page's result to the screen's JavaScript bridge.
 */
@RunWith(RobolectricTestRunner::class)
class SignInPagesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    private val client = OkHttpClient()

    /** The stand-in's address for a page the program loads: same path and query, this machine's host. */
    private fun local(url: String) = url.toHttpUrl().newBuilder().scheme("http").host(SignedIn.server.baseUrl().toHttpUrl().host)
        .port(SignedIn.server.port()).build()

    /** Posts the form of the page the web view loaded, as its browser would, and answers the page that comes back. */
    private fun post(web: WebView, vararg form: String): String {
        val page = local(shadowOf(web).lastLoadedUrl)
        val request = Request.Builder().url(page).post(FormBody.Builder().apply { for (i in form.indices step 2) add(form[i], form[i + 1]) }.build())
        shadowOf(web).lastAdditionalHttpHeaders?.get("Cookie")?.let { request.header("Cookie", it) }
        return client.newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** What the page's script does once it loads: hands its result to the screen's "userLogin" bridge. */
    private fun deliver(web: WebView, page: String) {
        val result = Regex("id=\"result\">(.*?)</script>").find(page)?.groupValues?.get(1) ?: throw AssertionError("no result in $page")
        (shadowOf(web).getJavascriptInterface("userLogin") as WebViewActivity.JsBridge).postMessage(result)
    }

    /** The sign-in screen's web page opened for its result; answers the page's activity. */
    private fun webPage(login: LoginActivity): Pair<Intent, WebViewActivity> {
        val sent = await("the web page") { shadowOf(login).nextStartedActivityForResult }
        assertEquals(WebViewActivity::class.java.name, sent.intent.component!!.className)
        return sent.intent to Robolectric.buildActivity(WebViewActivity::class.java, sent.intent).setup().get()
    }

    /** The next activity of the given class the program starts (other starts on the way are passed over). */
    private fun started(from: Activity, type: Class<*>): Intent = await(type.simpleName) {
        var next = shadowOf(from).nextStartedActivity
        while (next != null && next.component?.className != type.name) next = shadowOf(from).nextStartedActivity
        next
    }

    /** Hands the finished page's result back to the sign-in screen and waits for the main screen it opens. */
    private fun finish(login: LoginActivity, request: Intent, web: WebViewActivity) {
        assertTrue(web.isFinishing)
        shadowOf(login).receiveResult(request, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        started(login, NavigationDrawerActivity::class.java)
    }

    @Test
    fun singleSignOnDomainSignsInAtTheProvidersPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextEmail).setText("sam@sso.jallenor.com")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        val (request, web) = webPage(login)
        assertTrue(shadowOf(web.mBinding.webView).lastLoadedUrl.contains("saml/sso?domain=sso.jallenor.com"))
        assertEquals(View.GONE, login.findViewById<View>(R.id.layoutPassword).visibility)
        deliver(web.mBinding.webView, post(web.mBinding.webView, "username", "sam@sso.jallenor.com", "passwd", "Sam#2024pw"))
        finish(login, request, web)
        assertEquals("sam@sso.jallenor.com", SystemParamsConfig.email)
    }

    @Test
    fun twoStepSignInAsksForTheTextedCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextEmail).setText("tara@jallenor.com")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        await("password step") { login.findViewById<View>(R.id.layoutPassword).takeIf { it.visibility == View.VISIBLE } }
        login.findViewById<EditText>(R.id.editTextPassword).setText("Tara#2024pw")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        val (request, web) = webPage(login)
        val code = SignedIn.server.texts("9800000005").last().takeLast(6)
        assertTrue(post(web.mBinding.webView, "otp", "000000").contains("The code is not correct"))
        deliver(web.mBinding.webView, post(web.mBinding.webView, "otp", code))
        finish(login, request, web)
        assertEquals("tara@jallenor.com", SystemParamsConfig.email)
    }

    @Test
    fun settingsRowsOpenTheAccountPages() {
        val main = SignedIn.mainScreen("carol@corp.example", "Carol#2024")
        SignedIn.drawerEntry(main, "Settings")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started(main, SettingsActivity::class.java)).setup().get()
        fun open(row: Int): WebViewActivity {
            // The row has its address once the screen has read the stored sign-in.
            val intent = await("the page") {
                settings.findViewById<View>(row).performClick()
                shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == WebViewActivity::class.java.name }
            }
            return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        }
        val password = open(R.id.layoutChangePassword)
        assertTrue(shadowOf(password.mBinding.webView).lastLoadedUrl.startsWith(SignedIn.server.baseUrl() + "account/password?"))
        deliver(password.mBinding.webView, post(password.mBinding.webView, "oldpasswd", "Carol#2024", "newpasswd", "Sunny#2025x",
            "newpasswd1", "Sunny#2025x"))
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())
        assertTrue(password.isFinishing)
        val profile = open(R.id.layoutProfileInfo)
        deliver(profile.mBinding.webView, post(profile.mBinding.webView, "alternateEmail", "carol@mail.example", "mobile", "9800000003",
            "city", "Mysuru", "passwd", "Sunny#2025x"))
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        assertEquals("Mysuru", SignedIn.rmail("carol@corp.example", "Sunny#2025x", "ajaxprism/passret", "passwd", "Sunny#2025x")
            .get("city").asString)
    }

    @Test
    fun changePasswordNeedsTheCaptchaShown() {
        SignedIn.mainScreen("bob@corp.example", "Bob#2024pw")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val captcha = screen.findViewById<WebView>(R.id.change_pwd_captcha_container)
        /** What the captcha view's browser does: fetches the image with the screen's cookies, keeps its cookie, tells the screen. */
        fun showCaptcha(): String {
            val url = shadowOf(captcha).lastLoadedUrl
            val image = client.newCall(Request.Builder().url(local(url)).header("Cookie", shadowOf(captcha).lastAdditionalHttpHeaders["Cookie"]!!)
                .build()).execute()
            image.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(url, it) }
            shadowOf(captcha).webViewClient.onPageFinished(captcha, url)
            return Regex("<text[^>]*>(\\w+)</text>").find(image.use { it.body!!.string() })!!.groupValues[1]
        }
        val shown = showCaptcha()
        screen.findViewById<EditText>(R.id.change_pwd_et_current).setText("Bob#2024pw")
        screen.findViewById<EditText>(R.id.change_pwd_et_new).setText("Longer#2025")
        screen.findViewById<EditText>(R.id.change_pwd_et_retype).setText("Longer#2025")
        screen.findViewById<EditText>(R.id.change_pwd_et_captcha).setText(shown.reversed() + "X")
        screen.findViewById<Button>(R.id.change_pwd_btn_change).performClick()
        await("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The characters typed do not match the image" } }
        // The screen asked for a new image; its characters are accepted.
        screen.findViewById<EditText>(R.id.change_pwd_et_captcha).setText(showCaptcha())
        screen.findViewById<Button>(R.id.change_pwd_btn_change).performClick()
        await("the change") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Password changed" } }
    }
}
