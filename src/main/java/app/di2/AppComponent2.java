/*
 * Builds the application's dependency graph with Dagger's runtime helpers and fills the fields of
 * activities, fragments, services, receivers and the application object. A Builder collects an
 * AppModule and an AppDependencies, creates default scheduler, Room and account modules, and hands
 * all five to AppComponentImpl. Its constructor wires a small set of shared providers once in
 * initialize. Each public inject method forwards to a private helper that builds fresh presenters
 * from AppDependencies repositories, scheduler providers and one memoized Context, then passes
 * them to the matching static injector. Both required builder values must be set before build, and
 * initialize runs before any inject call can happen.
 */
package app.di2;

import accounts.AccountListFactory;
import accounts.AccountManagementModule;
import accounts.AccountSelectionFactory;
import application.AppModule;
import application.AppModuleContextFactory;
import application.AppPresenter;
import application.RediffApplicationInjector;
import app.calendar3.CalendarPresenter;
import calendar.EventPresenter;
import calendarevent.CalendarEventActivityInjector;
import app.calendar.day.CalendarFragment;
import calendarview.CalendarFragmentInjector;
import app.calendar.day.DayEventsFragment;
import calendarview.DayEventsFragmentInjector;
import app.calendar.day.MonthFragment;
import calendarview.MonthFragmentInjector;
import compose.ComposePresenter;
import composeview.NewComposeMailActivityInjector;
import datamanager.MailDataManager;
import datamanager.MailDataManagerInjector;
import drawer.DrawerHelper;
import drawer.DrawerSettings;
import app.login.LoginPresenter;
import login.LoginRepository;
import loginview.LoginActivityInjector;
import mailactions.MailActionPresenter;
import mailbox.MailboxPresenter;
import mail.repository.MailItemRepository;
import maillist.MailListFragment;
import maillist.MailListFragmentInjector;
import ralbenix.RalbeNixPresenter;
import maincalendar.MainCalendarActivityInjector;
import navigation.NavigationDrawerActivityInjector;
import obdeto.ObdeToAttachmentPresenter;
import obdeto.ObdeToSharePresenter;
import obdeto.ObdeToSyncPresenter;
import rclouddata.ObdeToRepository;
import app.filelist.FileListFragment;
import rcloudview.FileListFragmentInjector;
import rcloudview.ObdeToAttachmentActivityInjector;
import rcloudview.ObdeToShareActivityInjector;
import app.injection.ReadMailFragment;
import readmail.ReadMailFragmentInjector;
import receivers.AlarmReceiverInjector;
import receivers.MailSyncServiceInjector;
import room.IndexMailRepositoryFactory;
import room.ModifyLabelRepositoryFactory;
import room.OfflineCachingRepositoryFactory;
import room.RoomModule;
import room.SyncMailRepositoryFactory;
import schedulers.IoSchedulerProvider;
import schedulers.SchedulerModule;
import schedulers.UiSchedulerProvider;
import payment.host.SearchResultsFragment;
import search.SearchResultsFragmentInjector;
import settings.SettingsPresenter;
import settingsdata.SettingsRepository;
import settingsview.ChangePasswordActivityInjector;
import settingsview.GeneralSettingsActivityInjector;
import settingsview.PasswordRelatedActivityInjector;
import settingsview.SettingsActivityInjector;
import app.sharing.ui.ShareCalendarFragment;
import sharecalendarview.ShareCalendarFragmentInjector;
import app.sharing.ui.ShareCalendarListFragment;
import sharecalendarview.ShareCalendarListFragmentInjector;
import sharecalendarview.SharedCalendarActivityInjector;
import app.calendar2.SharedCalendarPresenter;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.jallenor.entmail.and.RediffApplication;
import com.jallenor.entmail.and.background.DelegatingWorkerFactory;
import com.jallenor.entmail.and.background.GetSyncDetailWorker;
import com.jallenor.entmail.and.background.SyncDetailWorkerFactory;
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver;
import com.jallenor.entmail.and.backgroundTask.RalbeNixService;
import com.jallenor.entmail.and.firebase.FCMService;
import com.jallenor.entmail.and.firebase.FCMServiceInjector;
import com.jallenor.entmail.and.obdeTo.ui.ObdeToAttachmentActivity;
import com.jallenor.entmail.and.obdeTo.ui.ObdeToShareActivity;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity;
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity;
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity;
import com.jallenor.entmail.and.ui.login.view.LoginActivity;
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity;
import com.jallenor.entmail.and.ui.saml.WebViewActivity;
import com.jallenor.entmail.and.ui.settings.view.ChangePasswordActivity;
import com.jallenor.entmail.and.ui.settings.view.GeneralSettingsActivity;
import com.jallenor.entmail.and.ui.settings.view.PasswordRelatedActivity;
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity;
import com.jallenor.entmail.and.ui.sharedCalendar.view.SharedCalendarActivity;
import com.jallenor.entmail.and.ui.splash.view.SplashActivity;
import com.jallenor.entmail.and.ui.splash.view.SplashActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds only the static builder entry point; the component itself is the nested AppComponentImpl,
 * which callers see through the AppComponent interface.
 */
public abstract class AppComponent2 {

  /**
   * Returns a new, empty Builder on each call, so builder state is never shared between two
   * components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs of one component. Only appModule and dependencies have setters; the other
   * three modules are created inside build.
   */
  public static final class Builder {

    /**
     * Stays null until build creates it; no setter exists, so the component always gets a
     * default-constructed SchedulerModule.
     */
    private SchedulerModule schedulerModule;

    private RoomModule roomModule;

    private AccountManagementModule accountManagementModule;

    /**
     * Required input: build throws if appModule was never called.
     */
    private AppModule appModuleInstance;

    /**
     * Required input that supplies every repository the presenters need; build throws if
     * dependencies was never called.
     */
    private AppDependencies appDependencies;

    /**
     * Creates any missing optional module first, then checks the two required inputs, so a failed
     * check leaves the defaults created. Calling build twice reuses the same module instances,
     * because the null checks only fill empty fields, but returns two separate components.
     */
    public AppComponent build() {
      if (this.schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (this.roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (this.accountManagementModule == null) {
        this.accountManagementModule = new AccountManagementModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming AppModule when the field is
      // still null, rather than letting a null reach initialize.
      Preconditions.checkBuilderRequirement(appModuleInstance, AppModule.class);
      Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      // The returned object is typed as AppComponent, so callers reach only its inject methods and
      // never the private helpers.
      return new AppComponentImpl(schedulerModule, roomModule, accountManagementModule, appModuleInstance,
          appDependencies);
    }

    /**
     * Rejects null at once with checkNotNullFromComponent's sibling checkNotNull, so a null
     * argument fails here and not later inside build. Returns this to allow chaining.
     */
    public Builder dependencies(AppDependencies appDependencies) {
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    /**
     * Same null rule as dependencies; a second call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModuleInstance = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Private so that builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }
  }

  /**
   * Holds the providers created once per component and exposes one inject method per target type.
   * Presenters are not cached here: each helper call constructs a new presenter, so two targets,
   * or two inject calls on one target, get distinct presenter objects.
   */
  private static final class AppComponentImpl implements AppComponent {

    /**
     * Wrapped in DoubleCheck in initialize, so the Context from AppModule is created at most once
     * per component and then returned on every get.
     */
    private Provider<Context> contextProvider;

    /**
     * Raw provider from the Room module factory, handed as a provider (not an instance) to the
     * search, mail list and drawer targets so they can fetch the repository when they need it.
     */
    private Provider indexMailRepositoryProvider;

    private Provider modifyLabelRepositoryProvider;

    private Provider syncMailRepositoryProvider;

    /**
     * Delegates to AppDependencies on each get through CoreProvider; it exists mainly so
     * SyncDetailWorkerFactory can receive a Provider.
     */
    private Provider mailItemRepositoryProvider;

    private Provider loginRepositoryProvider;

    /**
     * Built from the mail item and login providers; it is the only entry in the worker map given
     * to DelegatingWorkerFactory.
     */
    private Provider getSyncDetailWorkerProvider;

    private Provider offlineCachingRepositoryProvider;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Source of every repository used by the presenters; each access goes through
     * checkNotNullFromComponent, so a null repository throws NullPointerException at the point of
     * use.
     */
    private final AppDependencies appDependencies;

    private final SchedulerModule schedulerModule;

    private final RoomModule roomModule;

    private final AccountManagementModule accountManagementModule;

    /**
     * Stores the modules needed by later helper calls, then wires providers. The AppModule is used
     * only inside initialize, so it is not kept as a field.
     */
    private AppComponentImpl(SchedulerModule schedulerModule, RoomModule roomModule,
        AccountManagementModule accountManagementModule, AppModule appModuleInstance,
        AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
      this.schedulerModule = schedulerModule;
      this.roomModule = roomModule;
      this.accountManagementModule = accountManagementModule;
      // Must run inside the constructor: every presenter helper reads contextProvider, and the
      // inject helpers read the repository providers, so an inject before this call would hit null
      // fields.
      initialize(schedulerModule, roomModule, accountManagementModule, appModuleInstance, appDependencies);
    }

    /**
     * Builds a new AppPresenter per call from the login, mail item and settings repositories plus
     * the IO and UI schedulers from the scheduler module.
     */
    private AppPresenter appPresenter() {
      return new AppPresenter(Preconditions.checkNotNullFromComponent(appDependencies.loginRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.settingsRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule));
    }

    /**
     * The Context comes from the memoized provider, so every EventPresenter built by this
     * component shares the same Context object.
     */
    private EventPresenter eventPresenter() {
      return new EventPresenter(Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    private CalendarPresenter calendarPresenter() {
      return new CalendarPresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          contextProvider.get(), IoSchedulerProvider.provide(schedulerModule),
          UiSchedulerProvider.provide(schedulerModule));
    }

    private ComposePresenter composePresenter() {
      return new ComposePresenter(contextProvider.get(),
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.obdeToRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule));
    }

    /**
     * Wraps the one-entry worker map; a new factory is built each time the application object is
     * injected.
     */
    private DelegatingWorkerFactory delegatingWorkerFactory() {
      return new DelegatingWorkerFactory(workerProviders());
    }

    /**
     * Argument order here (mail item, login, settings, schedulers, Context) must match the
     * MailboxPresenter constructor; this helper is shared by the mail list, read mail and drawer
     * targets.
     */
    private MailboxPresenter mailboxPresenter() {
      return new MailboxPresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.loginRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.settingsRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    /**
     * Order matters: mailItemRepositoryProvider and loginRepositoryProvider must be assigned
     * before SyncDetailWorkerFactory.create reads them, otherwise the worker provider would
     * capture null providers.
     */
    private void initialize(final SchedulerModule schedulerModule, final RoomModule roomModule,
        final AccountManagementModule accountManagementModule, final AppModule appModuleInstance,
        final AppDependencies appDependencies) {
      // DoubleCheck.provider memoizes the factory with thread-safe double-checked locking, giving
      // one Context per component.
      this.contextProvider = DoubleCheck.provider(AppModuleContextFactory.create(appModuleInstance));
      this.indexMailRepositoryProvider = IndexMailRepositoryFactory.create(roomModule);
      this.modifyLabelRepositoryProvider = ModifyLabelRepositoryFactory.create(roomModule);
      this.syncMailRepositoryProvider = SyncMailRepositoryFactory.create(roomModule);
      // CoreProvider and ServiceProvider fetch from AppDependencies lazily on each get, so nothing
      // is read from dependencies during construction.
      this.mailItemRepositoryProvider = new CoreProvider(appDependencies);
      this.loginRepositoryProvider = new ServiceProvider(appDependencies);
      // Receives the two providers, not their values, so repository lookups are deferred until the
      // worker provider is asked for a worker.
      this.getSyncDetailWorkerProvider = SyncDetailWorkerFactory.create(mailItemRepositoryProvider,
          loginRepositoryProvider);
      this.offlineCachingRepositoryProvider = OfflineCachingRepositoryFactory.create(roomModule);
    }

    /**
     * Each inject helper calls its presenter helpers in sequence, so every injected field gets its
     * own new presenter; here the receiver gets two separate presenters.
     */
    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
      AlarmReceiverInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      AlarmReceiverInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private CalendarEventActivity injectCalendarEventActivity(CalendarEventActivity instance) {
      CalendarEventActivityInjector.injectEventPresenter(instance, eventPresenter());
      return instance;
    }

    private ShareCalendarFragment injectShareCalendarFragment(ShareCalendarFragment instance) {
      ShareCalendarFragmentInjector.injectSharedCalendarPresenter(instance, sharedCalendarPresenter());
      return instance;
    }

    private ShareCalendarListFragment injectShareCalendarListFragment(ShareCalendarListFragment instance) {
      ShareCalendarListFragmentInjector.injectSharedCalendarPresenter(instance, sharedCalendarPresenter());
      return instance;
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivityInjector.injectSettingsPresenter(instance, settingsPresenter());
      return instance;
    }

    private DayEventsFragment injectDayEventsFragment(DayEventsFragment instance) {
      DayEventsFragmentInjector.injectCalendarPresenter(instance, calendarPresenter());
      return instance;
    }

    private FCMService injectFCMService(FCMService instance) {
      FCMServiceInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      FCMServiceInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
      GeneralSettingsActivityInjector.injectSettingsPresenter(instance, settingsPresenter());
      return instance;
    }

    /**
     * The index repository is passed as a provider, so the fragment decides when to obtain an
     * instance.
     */
    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      SearchResultsFragmentInjector.injectIndexMailRepositoryProvider(instance, indexMailRepositoryProvider);
      SearchResultsFragmentInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      return instance;
    }

    /**
     * Gets four dependencies; the mailbox, RalbeNix and compose presenters are new objects, not
     * the same ones the drawer activity receives.
     */
    private MailListFragment injectMailListFragment(MailListFragment instance) {
      MailListFragmentInjector.injectMailboxPresenter(instance, mailboxPresenter());
      MailListFragmentInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      MailListFragmentInjector.injectComposePresenter(instance, composePresenter());
      MailListFragmentInjector.injectIndexMailRepositoryProvider(instance, indexMailRepositoryProvider);
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private RalbeNixService injectRalbeNixService(RalbeNixService instance) {
      MailSyncServiceInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      return instance;
    }

    private MainCalendarActivity injectMainCalendarActivity(MainCalendarActivity instance) {
      MainCalendarActivityInjector.injectCalendarPresenter(instance, calendarPresenter());
      MainCalendarActivityInjector.injectEventPresenter(instance, eventPresenter());
      return instance;
    }

    private MonthFragment injectMonthFragment(MonthFragment instance) {
      MonthFragmentInjector.injectCalendarPresenter(instance, calendarPresenter());
      return instance;
    }

    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
      CalendarFragmentInjector.injectCalendarPresenter(instance, calendarPresenter());
      return instance;
    }

    /**
     * Receives the most dependencies of any target: seven presenter or helper objects, each newly
     * built, plus three repository providers and one direct repository.
     */
    private NavigationDrawerActivity injectNavigationDrawerActivity(
        NavigationDrawerActivity instance) {
      NavigationDrawerActivityInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      NavigationDrawerActivityInjector.injectLoginPresenter(instance, loginPresenter());
      NavigationDrawerActivityInjector.injectMailActionPresenter(instance, mailActionPresenter());
      NavigationDrawerActivityInjector.injectDrawerHelper(instance, drawerHelper());
      NavigationDrawerActivityInjector.injectCalendarPresenter(instance, calendarPresenter());
      NavigationDrawerActivityInjector.injectComposePresenter(instance, composePresenter());
      NavigationDrawerActivityInjector.injectMailboxPresenter(instance, mailboxPresenter());
      NavigationDrawerActivityInjector.injectModifyLabelRepositoryProvider(instance, modifyLabelRepositoryProvider);
      NavigationDrawerActivityInjector.injectIndexMailRepositoryProvider(instance, indexMailRepositoryProvider);
      // Receives the sync mail repository twice: once as an instance from
      // SyncMailRepositoryFactory.provide on the room module, and once as the provider on the next
      // line.
      NavigationDrawerActivityInjector.injectSyncMailRepository(instance, SyncMailRepositoryFactory.provide(roomModule));
      NavigationDrawerActivityInjector.injectSyncMailRepositoryProvider(instance, syncMailRepositoryProvider);
      return instance;
    }

    private NewComposeMailActivity injectNewComposeMailActivity(NewComposeMailActivity instance) {
      NewComposeMailActivityInjector.injectComposePresenter(instance, composePresenter());
      NewComposeMailActivityInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      NewComposeMailActivityInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private PasswordRelatedActivity injectPasswordRelatedActivity(PasswordRelatedActivity instance) {
      PasswordRelatedActivityInjector.injectSettingsPresenter(instance, settingsPresenter());
      return instance;
    }

    private ObdeToAttachmentActivity injectObdeToAttachmentActivity(
        ObdeToAttachmentActivity instance) {
      ObdeToAttachmentActivityInjector.injectOfflineCachingRepositoryProvider(instance,
          offlineCachingRepositoryProvider);
      ObdeToAttachmentActivityInjector.injectObdeToAttachmentPresenter(instance, obdeToAttachmentPresenter());
      return instance;
    }

    private FileListFragment injectFileListFragment(FileListFragment instance) {
      FileListFragmentInjector.injectOfflineCachingRepositoryProvider(instance, offlineCachingRepositoryProvider);
      FileListFragmentInjector.injectObdeToAttachmentPresenter(instance, obdeToAttachmentPresenter());
      return instance;
    }

    private ObdeToShareActivity injectObdeToShareActivity(ObdeToShareActivity instance) {
      ObdeToShareActivityInjector.injectObdeToSharePresenter(instance, obdeToSharePresenter());
      return instance;
    }

    private ReadMailFragment injectReadMailFragment(ReadMailFragment instance) {
      ReadMailFragmentInjector.injectMailActionPresenter(instance, mailActionPresenter());
      ReadMailFragmentInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      ReadMailFragmentInjector.injectMailboxPresenter(instance, mailboxPresenter());
      return instance;
    }

    /**
     * Supplies the worker factory along with four presenters; the worker factory holds the worker
     * map built from getSyncDetailWorkerProvider.
     */
    private RediffApplication injectRediffApplication(RediffApplication instance) {
      RediffApplicationInjector.injectWorkerFactory(instance, delegatingWorkerFactory());
      RediffApplicationInjector.injectAppPresenter(instance, appPresenter());
      RediffApplicationInjector.injectObdeToSyncPresenter(instance, obdeToSyncPresenter());
      RediffApplicationInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      RediffApplicationInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    /**
     * Unlike the other targets, MailDataManager receives the four repositories directly from
     * AppDependencies and no presenters. A null from any of them throws before the later fields
     * are set, so earlier fields may already be filled.
     */
    private MailDataManager injectMailDataManager(MailDataManager instance) {
      MailDataManagerInjector.injectMailItemRepository(instance,
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()));
      MailDataManagerInjector.injectLoginRepository(instance,
          Preconditions.checkNotNullFromComponent(appDependencies.loginRepositoryProvider()));
      MailDataManagerInjector.injectObdeToRepository(instance,
          Preconditions.checkNotNullFromComponent(appDependencies.obdeToRepositoryProvider()));
      MailDataManagerInjector.injectSettingsRepository(instance,
          Preconditions.checkNotNullFromComponent(appDependencies.settingsRepositoryProvider()));
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityInjector.injectSettingsPresenter(instance, settingsPresenter());
      return instance;
    }

    private SharedCalendarActivity injectSharedCalendarActivity(SharedCalendarActivity instance) {
      SharedCalendarActivityInjector.injectSharedCalendarPresenter(instance, sharedCalendarPresenter());
      // Account list and selection come straight from the account management module on each
      // injection, with no provider or caching in this component.
      SharedCalendarActivityInjector.injectAccountList(instance, AccountListFactory.provide(accountManagementModule));
      SharedCalendarActivityInjector.injectAccountSelection(instance,
          AccountSelectionFactory.provide(accountManagementModule));
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectLoginPresenter(instance, loginPresenter());
      SplashActivityInjector.injectRalbeNixPresenter(instance, ralbeNixPresenter());
      return instance;
    }

    /**
     * Needs all four repositories; since several targets call this helper, each builds and holds
     * its own LoginPresenter.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(Preconditions.checkNotNullFromComponent(appDependencies.loginRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.obdeToRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.settingsRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    /**
     * Immutable single-entry map from the GetSyncDetailWorker class to its provider; the raw Map
     * type leaves key and value types unchecked at compile time.
     */
    private Map workerProviders() {
      return ImmutableMap.of(GetSyncDetailWorker.class, getSyncDetailWorkerProvider);
    }

    /**
     * Used by more targets than any other presenter helper, and builds a new instance per call.
     * Repositories are passed in the order settings, file storage, mail item, login.
     */
    private RalbeNixPresenter ralbeNixPresenter() {
      return new RalbeNixPresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.settingsRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.obdeToRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.loginRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    /**
     * Builds a fresh DrawerSettings each time along with the shared Context.
     */
    private DrawerHelper drawerHelper() {
      return new DrawerHelper(new DrawerSettings(), contextProvider.get());
    }

    /**
     * Only the application object receives this presenter.
     */
    private ObdeToSyncPresenter obdeToSyncPresenter() {
      return new ObdeToSyncPresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.obdeToRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    private ObdeToAttachmentPresenter obdeToAttachmentPresenter() {
      return new ObdeToAttachmentPresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.obdeToRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    /**
     * Takes no Context, unlike most presenters here; only the two repositories and the schedulers.
     */
    private ObdeToSharePresenter obdeToSharePresenter() {
      return new ObdeToSharePresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.obdeToRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule));
    }

    private MailActionPresenter mailActionPresenter() {
      return new MailActionPresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.obdeToRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    private SettingsPresenter settingsPresenter() {
      return new SettingsPresenter(Preconditions.checkNotNullFromComponent(appDependencies.loginRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          Preconditions.checkNotNullFromComponent(appDependencies.settingsRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    private SharedCalendarPresenter sharedCalendarPresenter() {
      return new SharedCalendarPresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider()),
          IoSchedulerProvider.provide(schedulerModule), UiSchedulerProvider.provide(schedulerModule),
          contextProvider.get());
    }

    /**
     * Each public inject method only forwards to its private helper and discards the returned
     * instance, since the helper fills the given object in place.
     */
    @Override
    public void inject(MailListFragment fragment) {
      injectMailListFragment(fragment);
    }

    @Override
    public void inject(MailDataManager dataManager) {
      injectMailDataManager(dataManager);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(SearchResultsFragment fragment) {
      injectSearchResultsFragment(fragment);
    }

    @Override
    public void inject(ShareCalendarFragment fragment) {
      injectShareCalendarFragment(fragment);
    }

    @Override
    public void inject(CalendarEventActivity activity) {
      injectCalendarEventActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(CalendarFragment fragment) {
      injectCalendarFragment(fragment);
    }

    /**
     * WebViewActivity receives no members from this component; the call returns without touching
     * the instance.
     */
    @Override
    public void inject(WebViewActivity activity) {
    }

    @Override
    public void inject(FileListFragment fragment) {
      injectFileListFragment(fragment);
    }

    @Override
    public void inject(GeneralSettingsActivity activity) {
      injectGeneralSettingsActivity(activity);
    }

    @Override
    public void inject(AlarmReceiver receiver) {
      injectAlarmReceiver(receiver);
    }

    @Override
    public void inject(ObdeToShareActivity activity) {
      injectObdeToShareActivity(activity);
    }

    @Override
    public void inject(MainCalendarActivity activity) {
      injectMainCalendarActivity(activity);
    }

    @Override
    public void inject(ReadMailFragment fragment) {
      injectReadMailFragment(fragment);
    }

    @Override
    public void inject(RediffApplication application) {
      injectRediffApplication(application);
    }

    @Override
    public void inject(DayEventsFragment fragment) {
      injectDayEventsFragment(fragment);
    }

    @Override
    public void inject(MonthFragment fragment) {
      injectMonthFragment(fragment);
    }

    @Override
    public void inject(NewComposeMailActivity activity) {
      injectNewComposeMailActivity(activity);
    }

    @Override
    public void inject(PasswordRelatedActivity activity) {
      injectPasswordRelatedActivity(activity);
    }

    @Override
    public void inject(RalbeNixService service) {
      injectRalbeNixService(service);
    }

    @Override
    public void inject(NavigationDrawerActivity activity) {
      injectNavigationDrawerActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(ShareCalendarListFragment fragment) {
      injectShareCalendarListFragment(fragment);
    }

    @Override
    public void inject(SharedCalendarActivity activity) {
      injectSharedCalendarActivity(activity);
    }

    @Override
    public void inject(FCMService service) {
      injectFCMService(service);
    }

    @Override
    public void inject(ObdeToAttachmentActivity activity) {
      injectObdeToAttachmentActivity(activity);
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    /**
     * Adapts AppDependencies to a Provider of MailItemRepository. It holds no cached value, so
     * each get asks AppDependencies again and throws NullPointerException if that returns null.
     */
    private static final class CoreProvider implements Provider<MailItemRepository> {

      private final AppDependencies appDependencies;

      CoreProvider(AppDependencies appDependencies) {
        this.appDependencies = appDependencies;
      }

      @Override
      public MailItemRepository get() {
        return Preconditions.checkNotNullFromComponent(appDependencies.mailItemRepositoryProvider());
      }
    }

    /**
     * Same pattern as CoreProvider for LoginRepository: a fresh lookup on every get, and null
     * results are rejected.
     */
    private static final class ServiceProvider implements Provider<LoginRepository> {

      private final AppDependencies appDependencies;

      ServiceProvider(AppDependencies appDependencies) {
        this.appDependencies = appDependencies;
      }

      @Override
      public LoginRepository get() {
        return Preconditions.checkNotNullFromComponent(appDependencies.loginRepositoryProvider());
      }
    }
  }
}
