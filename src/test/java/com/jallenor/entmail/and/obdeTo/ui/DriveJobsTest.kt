package com.jallenor.entmail.and.obdeTo.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The drive as the program reaches it: signed in, then the drawer's drive entry, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DriveJobsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty("entmail.api.url", server.baseUrl())
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; Android 15)")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("entmail.api.url")
            server.stop()
        }
    }

    @Before
    fun signedOut() = SystemParamsConfig.resetAllParams()

    @After
    fun clearSession() = SystemParamsConfig.resetAllParams()

    private fun <T : Any> await(what: String, get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signIn(): NavigationDrawerActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextEmail).setText("alice@jallenor.com")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        await("password step") { login.findViewById<View>(R.id.layoutPassword).takeIf { it.visibility == View.VISIBLE } }
        login.findViewById<EditText>(R.id.editTextPassword).setText("Alice#2024")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        val home = await("main screen") { shadowOf(login).nextStartedActivity }
        return Robolectric.buildActivity(NavigationDrawerActivity::class.java, home).setup().get()
    }

    @Test
    fun theDrawerOpensTheDriveWithItsFiles() {
        val main = signIn()
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView)
        val adapter = drawer.expandableListAdapter
        val g = (0 until adapter.groupCount).first { (adapter.getGroup(it) as MenuModel).id == "ObdeTo" }
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0)
        val toDrive: Intent = await("drive opened") { shadowOf(main).nextStartedActivity }
        assertEquals(ObdeToActivity::class.java.name, toDrive.component!!.className)

        val drive = Robolectric.buildActivity(ObdeToActivity::class.java, toDrive).setup().get()
        await("drive files") { texts(drive.window.decorView).takeIf { "Documents" in it } }

        // A folder's row opens the folder with its files.
        val list = drive.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Documents" in texts(it) }
        row.performClick()
        await("files of Documents") { texts(drive.window.decorView).takeIf { "notes.txt" in it } }
    }
}
