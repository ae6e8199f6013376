/*
 * Sets up the app process: it builds the Dagger graph, fills the injected presenters and worker
 * factory, then schedules periodic background work and initialises push messaging, logging,
 * date-time support, Firebase, screen-state listening and the integrity token inside onCreate.
 * Navigation events go through one PublishSubject, and observers see them through
 * observeNavigation. Order matters, because initializeDependencies is the only place the lateinit
 * fields get set. Anything that reads them earlier, including workManagerConfiguration, throws
 * UninitializedPropertyAccessException.
 */
package com.jallenor.entmail.and

import com.moengage.core.config.NotificationConfig

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.jallenor.entmail.and.background.GetSyncDetailWorker
import java.util.concurrent.TimeUnit

import app.integrity.bridge.AppDeviceIntegrity

import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.moengage.core.MoEngage
import com.jallenor.entmail.and.background.DelegatingWorkerFactory
import com.jallenor.entmail.and.broadcast.ScreenStateReceiver

import app.util.DebugLogger

import com.jallenor.entmail.and.di.component.CommonRepositoryComponent
import com.jallenor.entmail.and.di.component.DaggerCommonRepositoryComponent
import com.jallenor.entmail.and.di.component.DaggerControllerComponent

import model.NavigationEvent

import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter

import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter

class RediffApplication : Application(), Configuration.Provider {
    /**
     * All lateinit fields here are set only by inject(this) in initializeDependencies.
     */
    @Inject
    lateinit var mPresenter: ApplicationPresenter
    @Inject
    lateinit var mObdeToPresenter: ObdeToPresenter
    @Inject
    lateinit var mNavigationPresenter: NavigationPresenter
    @Inject
    lateinit var mLoginPresenter: LoginPresenter
    /**
     * A PublishSubject delivers only events emitted after a subscriber attaches, so an event
     * emitted while no one is subscribed is lost.
     */
    private val mNavigationSubject = PublishSubject.create<NavigationEvent>()
    @Inject
    lateinit var backgroundManager: DelegatingWorkerFactory
    /**
     * Stays null until initializeDependencies runs, and only this class can set it.
     */
    var appComponent: CommonRepositoryComponent? = null
        private set

    /**
     * This non-null view throws NullPointerException if it is read before onCreate has built the
     * component.
     */
    val commonItemRepositoryComponent: CommonRepositoryComponent
        get() = appComponent!!

    private var mPendingNotification = false


    /**
     * navigator and navigationPresenter return the same injected instance.
     */
    val navigator: NavigationPresenter
        get() = mNavigationPresenter

    val navigationPresenter: NavigationPresenter
        get() = mNavigationPresenter

    var isActive: Boolean = false

    /** WorkManager builds its workers through the injected factory (GetSyncDetailWorker). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(backgroundManager).build()

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun initializeDependencies() {
        // The graph is built in two stages. The common repository component comes first, then the
        // controller component that depends on it, whose inject(this) fills every @Inject field of
        // this class.
        this.appComponent = DaggerCommonRepositoryComponent.builder().appModule(AppModule(this))
            .build()
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this)).commonRepositoryComponent(
                this.appComponent!!
            )
            .build().inject(this)

    }

    fun getCloudPresenter(): ObdeToPresenter {
        return mObdeToPresenter
    }

    fun getMPendingNotification(): Boolean = mPendingNotification

    fun setMPendingNotification(pending: Boolean) {
        mPendingNotification = pending
    }

    /**
     * Wraps the int in a NavigationEvent and passes it to the current subscribers on the calling
     * thread.
     */
    fun emitNavigationEvent(navigationEventType: Int) {
        mNavigationSubject.onNext(NavigationEvent(navigationEventType))
    }

    fun observeNavigation(): Observable<NavigationEvent> {
        // hide() returns a plain Observable, so callers cannot cast it back to the subject and
        // emit events themselves.
        return this.mNavigationSubject.hide()
    }

    override fun onCreate() {
        // The finally block reads this to log the total time, even when a step throws.
        val startTime = System.currentTimeMillis()
        // All setup steps share one try. The first exception skips every later step, and it is
        // logged; it is rethrown when the dependency graph is missing, so startup fails at once.
        try {
            super.onCreate()

            DebugLogger.log(DebugLogger.tag, "$TAG: super.onCreate() completed")
            // This must come before any use of an injected field, such as mPresenter below or
            // backgroundManager inside workManagerConfiguration.
            initializeDependencies()
            DebugLogger.log(DebugLogger.tag, "$TAG: initializeDependencies() done")
            // With KEEP, work already queued under this unique name keeps its schedule, so each
            // launch does not restart or duplicate it. Fifteen minutes is the shortest interval
            // WorkManager allows for periodic work.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork("GetSyncDetailWorker", ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(GetSyncDetailWorker::class.java, 15, TimeUnit.MINUTES).build())
            // The same small drawable is given for both notification icon arguments.
            val builder = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID", com.moengage.core.DataCenter.DATA_CENTER_3)
                .configureNotificationMetaData(
                    NotificationConfig(R.drawable.mcc_ic_stat_notification_small, R.drawable.mcc_ic_stat_notification_small)
                )

            com.moengage.flutter.MoEInitializer.initialiseDefaultInstance(this, builder)
            DebugLogger.log(DebugLogger.tag, "$TAG: MoEngage initialized")
            DebugLogger.init(this)
            AndroidThreeTen.init(this)
            DebugLogger.log(DebugLogger.tag, "$TAG: Logger and ThreeTen initialized")
            mPresenter.initSystemParams()
            DebugLogger.log(DebugLogger.tag, "$TAG: mPresenter.initSystemParams() done")
            initFirebase()
            DebugLogger.log(DebugLogger.tag, "$TAG: Firebase init done")
            registerScreenReceiver(this)
            DebugLogger.log(DebugLogger.tag, "$TAG: Broadcast receiver registered")
            // This is the last step, so it runs only if every earlier step in the try succeeded.
            AppDeviceIntegrity.prepareIntegrityToken(this@RediffApplication, 1005547550851L)
        } catch (e: Exception) {
            DebugLogger.log(
                DebugLogger.tag,
                "$TAG: onCreate exception: ${e.message}\n${Log.getStackTraceString(e)}"
            )
            // isInitialized is false only when inject(this) never ran. For example, if
            // initializeDependencies throws, startup fails. If the MoEngage setup throws instead,
            // the error is only logged, and Firebase, the receiver and the integrity token are
            // skipped.
            if (!this::mPresenter.isInitialized) throw e
        } finally {
            val endTime = System.currentTimeMillis()
            // For example, a start at 1000 and an end at 1350 log "onCreate finished in 350ms".
            DebugLogger.log(DebugLogger.tag, "$TAG: onCreate finished in ${endTime - startTime}ms")
        }
    }

    companion object {
        private const val TAG = "RediffApplication"

        /**
         * Each call registers a new receiver, so calling it twice delivers every screen broadcast
         * twice. Screen on/off broadcasts reach only receivers registered at runtime like this
         * one. The receiver is not unregistered here.
         */
        fun registerScreenReceiver(context: Context) {
            val screenStateReceiver = ScreenStateReceiver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_USER_PRESENT)
            context.registerReceiver(screenStateReceiver, filter)
        }
    }
}
