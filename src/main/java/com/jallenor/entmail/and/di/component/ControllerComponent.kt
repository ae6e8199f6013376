/*
 * Dagger component that performs members injection into the application class, background classes,
 * activities and fragments. Repository instances reach it only through the provision methods of
 * CommonRepositoryComponent, which is passed in as a dependency, and everything else comes from
 * its six modules. A CommonRepositoryComponent instance has to be supplied when this component is
 * built. Each target must call its inject overload before reading any injected field. Bindings
 * scoped with ControllerScope are shared across all targets injected by the same component
 * instance.
 */
package com.jallenor.entmail.and.di.component

import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.background.SyncModule
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.RalbeNixService
import com.jallenor.entmail.and.broadcast.BroadCastModule
import com.jallenor.entmail.and.connectivity.AppExecutors
import com.jallenor.entmail.and.connectivity.NetworkConnectivity
import com.jallenor.entmail.and.di.scope.ControllerScope
import com.jallenor.entmail.and.firebase.FCMService
import com.jallenor.entmail.and.obdeTo.ui.ObdeToAttachmentActivity
import com.jallenor.entmail.and.obdeTo.ui.ObdeToSaveAttachmentFragment
import com.jallenor.entmail.and.obdeTo.ui.ObdeToShareActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.DayFragment
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.MonthDayFragment
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.MonthFragment
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.WeekFragment
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationPresenterModule
import com.jallenor.entmail.and.ui.navigationDrawer.view.CreateFolderBottomSheetFragment
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.ui.saml.WebViewActivity
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment
import com.jallenor.entmail.and.ui.settings.view.ChangePasswordActivity
import com.jallenor.entmail.and.ui.settings.view.GeneralSettingsActivity
import com.jallenor.entmail.and.ui.settings.view.PasswordRelatedActivity
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity
import com.jallenor.entmail.and.ui.sharedCalendar.SharedCalendarPresenterModule
import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedByMeFragment
import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedWithMeFragment
import com.jallenor.entmail.and.ui.sharedCalendar.view.ShareCalendarDialogFragment
import com.jallenor.entmail.and.ui.sharedCalendar.view.SharedCalendarActivity
import com.jallenor.entmail.and.ui.splash.view.SplashActivity
import com.jallenor.entmail.and.utils.schedulers.SchedulerModule
import dagger.Component

/**
 * The component uses ControllerScope rather than Singleton because Dagger rejects a component that
 * shares its dependency's scope, and a Singleton component may not depend on a scoped one.
 */
@ControllerScope
@Component(
    dependencies = [CommonRepositoryComponent::class],
    modules = [
        SchedulerModule::class,
        NavigationPresenterModule::class,
        SharedCalendarPresenterModule::class,
        ContextModule::class,
        SyncModule::class,
        BroadCastModule::class
    ]
)
interface ControllerComponent {

    fun inject(application: RediffApplication)
    /**
     * The Android framework creates the application, receivers, services and UI classes, so these
     * classes get their dependencies through inject calls rather than through constructors.
     */
    fun inject(alarmReceiver: AlarmReceiver)
    fun inject(ralbeNixService: RalbeNixService)
    fun inject(appExecutors: AppExecutors)
    fun inject(networkConnectivity: NetworkConnectivity)
    fun inject(fcmService: FCMService)
    fun inject(obdeToAttachmentActivity: ObdeToAttachmentActivity)
    /**
     * The system recreates fragments after configuration changes, so each new fragment instance
     * must call inject again.
     */
    fun inject(obdeToSaveAttachmentFragment: ObdeToSaveAttachmentFragment)
    fun inject(obdeToShareActivity: ObdeToShareActivity)
    fun inject(mainCalendarActivity: MainCalendarActivity)
    fun inject(dayFragment: DayFragment)
    fun inject(monthDayFragment: MonthDayFragment)
    fun inject(monthFragment: MonthFragment)
    fun inject(weekFragment: WeekFragment)
    fun inject(calendarEventActivity: CalendarEventActivity)
    fun inject(newComposeMailActivity: NewComposeMailActivity)
    fun inject(inboxFragment: InboxFragment)
    fun inject(loginActivity: LoginActivity)
    fun inject(folderBottomSheetFragment: CreateFolderBottomSheetFragment)
    fun inject(navigationDrawerActivity: NavigationDrawerActivity)
    fun inject(readMailFragment: ReadMailFragment)
    fun inject(weekViewActivity: WebViewActivity)
    fun inject(globalSearchFragment: GlobalSearchFragment)
    fun inject(changePasswordActivity: ChangePasswordActivity)
    fun inject(generalSettingsActivity: GeneralSettingsActivity)
    fun inject(passwordRelatedActivity: PasswordRelatedActivity)
    fun inject(settingsActivity: SettingsActivity)
    fun inject(calendarSharedByMeFragment: CalendarSharedByMeFragment)
    fun inject(calendarSharedWithMeFragment: CalendarSharedWithMeFragment)
    fun inject(calendarDialogFragment: ShareCalendarDialogFragment)
    fun inject(sharedCalendarActivity: SharedCalendarActivity)
    fun inject(splashActivity: SplashActivity)
}
