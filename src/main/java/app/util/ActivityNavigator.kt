/*
 * Starts the app's screens from an Intent the caller supplies. Each companion method sets that
 * Intent's target with setClass, which replaces any component already on it but keeps its extras
 * and flags, and then launches it from the given context. The Intent is changed in place, so a
 * caller that reuses it afterwards sees the new component and any added flags. The methods that
 * finish the caller or ask for a result cast context to Activity, and they throw
 * ClassCastException for any other Context.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.IxvoMexConfigureActivity
import com.jallenor.entmail.and.obdeTo.ui.ObdeToActivity
import com.jallenor.entmail.and.obdeTo.ui.ObdeToShareActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.saml.WebViewActivity
import com.jallenor.entmail.and.ui.settings.view.GeneralSettingsActivity
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity

abstract class ActivityNavigator {
    companion object {
        fun openCalendar(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, MainCalendarActivity::class.java)
                context.startActivity(intent)
            }
        }

        fun openGeneralSettings(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, GeneralSettingsActivity::class.java)
                context.startActivity(intent)
            }
        }

        fun openLoginAndFinish(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, LoginActivity::class.java)
                // Finishing removes the calling screen from the back stack, so pressing Back from
                // login does not return to it.
                context.startActivity(intent)
                (context as Activity).finish()
            }
        }

        /** After a logout signalled from outside any screen: the login screen in a new task. */
        fun navigateTo(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, LoginActivity::class.java)
                // NEW_TASK lets a non-Activity context such as a service or receiver start the
                // screen. CLEAR_TASK drops every activity already in that task, so login becomes
                // the only screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }

        fun openNavigationDrawer(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, NavigationDrawerActivity::class.java)
                // NEW_TASK is added to whatever flags the caller set, and finish() below then
                // takes the caller off the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                (context as Activity).finish()
            }
        }

        fun openComposeMailForResult(context: Context, intent: Intent, requestCode: Int) {
            intent.apply {
                setClass(context, NewComposeMailActivity::class.java)
                (context as Activity).startActivityForResult(
                    intent,
                    requestCode
                )
            }
        }

        fun openObdeTo(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, ObdeToActivity::class.java)
                context.startActivity(intent)
            }
        }

        fun openObdeToShare(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, ObdeToShareActivity::class.java)
                context.startActivity(intent)
            }
        }

        fun openSettings(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, SettingsActivity::class.java)
                context.startActivity(intent)
            }
        }

        fun openIxvoMexConfigure(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, IxvoMexConfigureActivity::class.java)
                context.startActivity(intent)
            }
        }

        fun openWebView(context: Context, intent: Intent) {
            intent.apply {
                setClass(context, WebViewActivity::class.java)
                // With CLEAR_TOP, if a WebViewActivity is already in the task, every activity
                // above it is closed instead of a new copy being pushed on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        }
    }
}
