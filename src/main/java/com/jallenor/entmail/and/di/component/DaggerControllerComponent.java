/*
 * Builds the objects that fill the presenter, fragment-provider and worker-factory fields of the
 * app's activities, fragments, services, receiver and application object. A caller gets a Builder
 * and must supply a ContextModule and a CommonRepositoryComponent; the other three modules get
 * defaults. build() hands these parts to ControllerComponentImpl, whose initialize creates the
 * long-lived providers. Each inject overload then forwards to a private injectX method, which
 * builds fresh presenters from the repository component, the two scheduler factories and the
 * Context, and passes them to that class's members injector. Between injections the component
 * keeps only the modules, the repository component and the providers from initialize, and only the
 * Context provider caches its value.
 */
package com.jallenor.entmail.and.di.component;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.jallenor.entmail.and.ApplicationPresenter;
import com.jallenor.entmail.and.ContextModule;
import com.jallenor.entmail.and.ContextModule_ProvideContextFactory;
import com.jallenor.entmail.and.RediffApplication;
import com.jallenor.entmail.and.RediffApplication_MembersInjector;
import com.jallenor.entmail.and.background.DelegatingWorkerFactory;
import com.jallenor.entmail.and.background.GetSyncDetailWorker;
import com.jallenor.entmail.and.background.GetSyncDetailWorker_Factory_Factory;
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver;
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver_MembersInjector;
import com.jallenor.entmail.and.backgroundTask.RalbeNixService;
import com.jallenor.entmail.and.backgroundTask.RalbeNixService_MembersInjector;
import com.jallenor.entmail.and.broadcast.BroadCastModule;
import com.jallenor.entmail.and.connectivity.AppExecutors;
import com.jallenor.entmail.and.connectivity.NetworkConnectivity;
import com.jallenor.entmail.and.data.repository.login.LoginRepository;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.firebase.FCMService;
import com.jallenor.entmail.and.firebase.FCMService_MembersInjector;
import com.jallenor.entmail.and.obdeTo.ui.ObdeToAttachmentActivity;
import com.jallenor.entmail.and.obdeTo.ui.ObdeToAttachmentActivity_MembersInjector;
import com.jallenor.entmail.and.obdeTo.ui.ObdeToSaveAttachmentFragment;
import com.jallenor.entmail.and.obdeTo.ui.ObdeToSaveAttachmentFragment_MembersInjector;
import com.jallenor.entmail.and.obdeTo.ui.ObdeToShareActivity;
import com.jallenor.entmail.and.obdeTo.ui.ObdeToShareActivity_MembersInjector;
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarEventPresenter;
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity_MembersInjector;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.DayFragment;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.DayFragment_MembersInjector;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.MonthDayFragment;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.MonthDayFragment_MembersInjector;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.MonthFragment;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.MonthFragment_MembersInjector;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.WeekFragment;
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity;
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity_MembersInjector;
import com.jallenor.entmail.and.ui.createMail.presenter.ComposeMailPresenter;
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity;
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity_MembersInjector;
import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter;
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment;
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment_MembersInjector;
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;
import com.jallenor.entmail.and.ui.login.view.LoginActivity;
import com.jallenor.entmail.and.ui.login.view.LoginActivity_MembersInjector;
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationPresenterModule;
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationPresenterModule_ProvideGlobalSearchFragmentFactory;
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationPresenterModule_ProvideInboxFragmentFactory;
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationPresenterModule_ProvideObdeToSaveAttachmentFragmentFactory;
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationPresenterModule_ProvideReadMailFragmentFactory;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.view.CreateFolderBottomSheetFragment;
import com.jallenor.entmail.and.ui.navigationDrawer.view.CreateFolderBottomSheetFragment_MembersInjector;
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity;
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity_MembersInjector;
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter;
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToShareAttachmentPresenter;
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToSharePresenter;
import com.jallenor.entmail.and.ui.readMail.presenter.ReadMailPresenter;
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment;
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment_MembersInjector;
import com.jallenor.entmail.and.ui.saml.WebViewActivity;
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment;
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment_MembersInjector;
import profile.ProfilePresenter;
import com.jallenor.entmail.and.ui.settings.view.ChangePasswordActivity;
import com.jallenor.entmail.and.ui.settings.view.ChangePasswordActivity_MembersInjector;
import com.jallenor.entmail.and.ui.settings.view.GeneralSettingsActivity;
import com.jallenor.entmail.and.ui.settings.view.GeneralSettingsActivity_MembersInjector;
import com.jallenor.entmail.and.ui.settings.view.PasswordRelatedActivity;
import com.jallenor.entmail.and.ui.settings.view.PasswordRelatedActivity_MembersInjector;
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity;
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity_MembersInjector;
import com.jallenor.entmail.and.ui.sharedCalendar.SharedCalendarPresenterModule;
import com.jallenor.entmail.and.ui.sharedCalendar.SharedCalendarPresenterModule_ProvideReadMailFragmentFactory;
import com.jallenor.entmail.and.ui.sharedCalendar.SharedCalendarPresenterModule_ProvideSharedByMeFragmentFactory;
import com.jallenor.entmail.and.ui.sharedCalendar.presenter.SharedCalendarPresenter;
import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedByMeFragment;
import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedByMeFragment_MembersInjector;
import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedWithMeFragment;
import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedWithMeFragment_MembersInjector;
import com.jallenor.entmail.and.ui.sharedCalendar.view.ShareCalendarDialogFragment;
import com.jallenor.entmail.and.ui.sharedCalendar.view.SharedCalendarActivity;
import com.jallenor.entmail.and.ui.sharedCalendar.view.SharedCalendarActivity_MembersInjector;
import com.jallenor.entmail.and.ui.splash.view.SplashActivity;
import com.jallenor.entmail.and.ui.splash.view.SplashActivity_MembersInjector;
import com.jallenor.entmail.and.utils.schedulers.SchedulerModule;
import com.jallenor.entmail.and.utils.schedulers.SchedulerModule_ProvideIoSchedulerFactory;
import com.jallenor.entmail.and.utils.schedulers.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Cannot be instantiated and exposes only builder(). The working component is the nested
 * ControllerComponentImpl, which can only be reached through Builder.build().
 */
public final class DaggerControllerComponent {
  private DaggerControllerComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Components built from separate builders each get their
   * own DoubleCheck Context provider, so they hold separate cached Context references.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Implements every inject overload of ControllerComponent. Presenters are never stored: each
   * private presenter method runs new on every call. Two injected targets, or two fields of one
   * target, therefore never share a presenter object, even when both are NavigationPresenter.
   */
  private static final class ControllerComponentImpl implements ControllerComponent {
    private final ControllerComponentImpl controllerComponentImpl = this;

    /**
     * Asked for repositories each time a presenter is built and on each get() of the two
     * repository providers below. A null from any of its methods fails at that moment with
     * NullPointerException from checkNotNullFromComponent.
     */
    private final CommonRepositoryComponent commonRepositoryComponent;

    /**
     * Passed to both scheduler factory methods each time a presenter is built, so every presenter
     * asks the module for its IO and UI schedulers again.
     */
    private final SchedulerModule schedulerModule;

    /**
     * Kept as well as turned into providers, because injectNavigationDrawerActivity also calls
     * provideGlobalSearchFragment on it directly.
     */
    private final NavigationPresenterModule navigationPresenterModule;

    /**
     * Read only by injectSharedCalendarActivity, which takes both shared-calendar fragments
     * straight from it on each injection.
     */
    private final SharedCalendarPresenterModule sharedCalendarPresenterModule;

    /**
     * initialize wraps this provider in DoubleCheck, so ContextModule is asked at most once. Every
     * presenter and NetworkConnectivity built by this component then receives the same Context.
     */
    private Provider<Context> provideContextProvider;

    /**
     * This field and the provider fields below are not final because initialize sets them, not the
     * constructor's own assignments. They are filled before the constructor returns, so inject
     * methods always see them set.
     */
    private Provider<ReadMailFragment> provideReadMailFragmentProvider;

    private Provider<InboxFragment> provideInboxFragmentProvider;

    private Provider<GlobalSearchFragment> provideGlobalSearchFragmentProvider;

    private Provider<MailItemRepository> provideMailItemRepositoryProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    /**
     * Built from the two repository providers rather than from repository instances. The nested
     * provider classes only store the component when constructed, so initialize hands this factory
     * providers, not repositories.
     */
    private Provider<GetSyncDetailWorker.Factory> factoryProvider;

    private Provider<ObdeToSaveAttachmentFragment> provideObdeToSaveAttachmentFragmentProvider;

    /**
     * Stores the three modules and the repository component that the presenter methods read later,
     * then runs initialize. The ContextModule is not kept in a field; only the provider built from
     * it is.
     */
    private ControllerComponentImpl(SchedulerModule schedulerModule,
        NavigationPresenterModule navigationPresenterModule,
        SharedCalendarPresenterModule sharedCalendarPresenterModule, ContextModule contextModule,
        CommonRepositoryComponent commonRepositoryComponent) {
      this.commonRepositoryComponent = commonRepositoryComponent;
      this.schedulerModule = schedulerModule;
      this.navigationPresenterModule = navigationPresenterModule;
      this.sharedCalendarPresenterModule = sharedCalendarPresenterModule;
      initialize(schedulerModule, navigationPresenterModule, sharedCalendarPresenterModule, contextModule, commonRepositoryComponent);

    }

    /**
     * Fetches four repositories from the component, takes both schedulers and the cached Context.
     * Used by LoginActivity, NavigationDrawerActivity, SplashActivity, NewComposeMailActivity,
     * RediffApplication, FCMService and AlarmReceiver, each getting its own instance.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideLoginRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideObdeToRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideSharedPreferenceRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    /**
     * Used by InboxFragment, NavigationDrawerActivity and ReadMailFragment; each of the three gets
     * a separate InboxPresenter.
     */
    private InboxPresenter inboxPresenter() {
      return new InboxPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideLoginRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideSharedPreferenceRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    /**
     * The most used presenter: eleven injectX methods call this, so a NavigationDrawerActivity and
     * the InboxFragment or ReadMailFragment it shows hold different NavigationPresenter objects.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideSharedPreferenceRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideObdeToRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideLoginRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    /**
     * Unlike most presenters here, its constructor takes the Context first. InboxFragment and
     * NavigationDrawerActivity use this method. NewComposeMailActivity instead gets a
     * compose.ComposeMailPresenter, a different class built inline with the same arguments.
     */
    private ComposeMailPresenter composeMailPresenter() {
      return new ComposeMailPresenter(provideContextProvider.get(), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideObdeToRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule));
    }

    /**
     * Shared by type, not by instance, between NavigationDrawerActivity and ReadMailFragment.
     */
    private ReadMailPresenter readMailPresenter() {
      return new ReadMailPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideObdeToRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    /**
     * Creates a new AppExecutors object for every NetworkConnectivity. It builds AppExecutors with
     * new rather than through inject(AppExecutors), which does nothing.
     */
    private NetworkConnectivity networkConnectivity() {
      return new NetworkConnectivity(new AppExecutors(), provideContextProvider.get());
    }

    /**
     * Five targets receive one each: NavigationDrawerActivity, MainCalendarActivity,
     * MonthFragment, MonthDayFragment and DayFragment.
     */
    private CalendarViewPresenter calendarViewPresenter() {
      return new CalendarViewPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), provideContextProvider.get(), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule));
    }

    /**
     * Used by CalendarEventActivity and, alongside a CalendarViewPresenter, by
     * MainCalendarActivity.
     */
    private CalendarEventPresenter calendarEventPresenter() {
      return new CalendarEventPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ListenableWorker>, Provider<DelegatingWorkerFactory.ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
        ) {
      // Only GetSyncDetailWorker is mapped, and singletonMap is immutable, so a worker of any
      // other class has no entry in the worker factory. The raw Provider cast puts the
      // GetSyncDetailWorker.Factory provider under the ChildWorkerFactory value type. The cast is
      // unchecked, so GetSyncDetailWorker.Factory must be assignable to
      // DelegatingWorkerFactory.ChildWorkerFactory, or the mismatch surfaces only when the value is
      // used.
      return Collections.<Class<? extends ListenableWorker>, Provider<DelegatingWorkerFactory.ChildWorkerFactory>>singletonMap(GetSyncDetailWorker.class, (Provider) factoryProvider);
    }

    /**
     * Each call builds a new map and a new outer factory, but both wrap the single factoryProvider
     * created in initialize.
     */
    private DelegatingWorkerFactory daggerWorkerFactory() {
      // A new DelegatingWorkerFactory over the worker map. In this class it is built only when
      // RediffApplication is injected.
      return new DelegatingWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * Takes no Context, unlike the other presenters that receive the login repository. Used only
     * for RediffApplication's MPresenter field.
     */
    private ApplicationPresenter applicationPresenter() {
      return new ApplicationPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideLoginRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideSharedPreferenceRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule));
    }

    /**
     * Fills RediffApplication's MRCloudPresenter field.
     */
    private ObdeToPresenter obdeToPresenter() {
      return new ObdeToPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideObdeToRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    /**
     * Takes no Context. Used only by ObdeToShareActivity.
     */
    private ObdeToSharePresenter obdeToSharePresenter() {
      return new ObdeToSharePresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideObdeToRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule));
    }

    /**
     * ChangePasswordActivity, PasswordRelatedActivity, SettingsActivity and
     * GeneralSettingsActivity each receive their own instance.
     */
    private ProfilePresenter profilePresenter() {
      return new ProfilePresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideLoginRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideSharedPreferenceRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    /**
     * SharedCalendarActivity and its two fragment classes each get a separate instance.
     */
    private SharedCalendarPresenter sharedCalendarPresenter() {
      return new SharedCalendarPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    /**
     * Needs only the ObdeTo repository of the four repositories. Both ObdeToSaveAttachmentFragment
     * and ObdeToAttachmentActivity get one.
     */
    private ObdeToShareAttachmentPresenter obdeToShareAttachmentPresenter() {
      return new ObdeToShareAttachmentPresenter(Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideObdeToRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule), provideContextProvider.get());
    }

    /**
     * Called once, from the constructor. The two repository provider fields must be assigned
     * before factoryProvider, because GetSyncDetailWorker_Factory_Factory.create reads their
     * current values. Moving that line above them would pass it nulls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SchedulerModule schedulerModule,
        final NavigationPresenterModule navigationPresenterModule,
        final SharedCalendarPresenterModule sharedCalendarPresenterModule,
        final ContextModule contextModule,
        final CommonRepositoryComponent commonRepositoryComponent) {
      // DoubleCheck caches the first result and guards it with a lock. Concurrent first calls,
      // such as from a service and the application, still end up with one Context.
      this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModule));
      // The fragment providers are not wrapped in DoubleCheck, so each get() goes back to
      // NavigationPresenterModule.
      this.provideReadMailFragmentProvider = NavigationPresenterModule_ProvideReadMailFragmentFactory.create(navigationPresenterModule);
      this.provideInboxFragmentProvider = NavigationPresenterModule_ProvideInboxFragmentFactory.create(navigationPresenterModule);
      this.provideGlobalSearchFragmentProvider = NavigationPresenterModule_ProvideGlobalSearchFragmentFactory.create(navigationPresenterModule);
      // These adapters expose the repository component's methods as Provider objects, the form the
      // worker factory's create method takes.
      this.provideMailItemRepositoryProvider = new ProvideMailItemRepositoryProvider(commonRepositoryComponent);
      this.provideLoginRepositoryProvider = new ProvideLoginRepositoryProvider(commonRepositoryComponent);
      this.factoryProvider = GetSyncDetailWorker_Factory_Factory.create(provideMailItemRepositoryProvider, provideLoginRepositoryProvider);
      // One provider object serves both ObdeToSaveAttachmentFragment and ObdeToAttachmentActivity.
      this.provideObdeToSaveAttachmentFragmentProvider = NavigationPresenterModule_ProvideObdeToSaveAttachmentFragmentFactory.create(navigationPresenterModule);
    }

    /**
     * Each inject overload only forwards to its injectX method. The returned instance is ignored
     * because the target's fields are filled in place.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(InboxFragment inboxFragment) {
      injectInboxFragment(inboxFragment);
    }

    @Override
    public void inject(GlobalSearchFragment globalSearchFragment) {
      injectGlobalSearchFragment(globalSearchFragment);
    }

    @Override
    public void inject(WebViewActivity weekViewActivity) {
      // This class has no dependencies.
    }

    @Override
    public void inject(NavigationDrawerActivity navigationDrawerActivity) {
      injectNavigationDrawerActivity(navigationDrawerActivity);
    }

    @Override
    public void inject(CreateFolderBottomSheetFragment folderBottomSheetFragment) {
      injectCreateFolderBottomSheetFragment(folderBottomSheetFragment);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(NewComposeMailActivity newComposeMailActivity) {
      injectNewComposeMailActivity(newComposeMailActivity);
    }

    @Override
    public void inject(ReadMailFragment readMailFragment) {
      injectReadMailFragment(readMailFragment);
    }

    @Override
    public void inject(CalendarEventActivity calendarEventActivity) {
      injectCalendarEventActivity(calendarEventActivity);
    }

    @Override
    public void inject(RalbeNixService ralbeNixService) {
      injectRalbeNixService(ralbeNixService);
    }

    @Override
    public void inject(RediffApplication application) {
      injectRediffApplication(application);
    }

    @Override
    public void inject(AppExecutors appExecutors) {
      // This class has no dependencies.
    }

    @Override
    public void inject(NetworkConnectivity networkConnectivity) {
      // This class has no dependencies.
    }

    @Override
    public void inject(ObdeToShareActivity obdeToShareActivity) {
      injectObdeToShareActivity(obdeToShareActivity);
    }

    @Override
    public void inject(FCMService fcmService) {
      injectFCMService(fcmService);
    }

    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
      injectChangePasswordActivity(changePasswordActivity);
    }

    @Override
    public void inject(PasswordRelatedActivity passwordRelatedActivity) {
      injectPasswordRelatedActivity(passwordRelatedActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(GeneralSettingsActivity generalSettingsActivity) {
      injectGeneralSettingsActivity(generalSettingsActivity);
    }

    @Override
    public void inject(SharedCalendarActivity SharedCalendarActivity) {
      injectSharedCalendarActivity(SharedCalendarActivity);
    }

    @Override
    public void inject(CalendarSharedWithMeFragment calendarSharedWithMeFragment) {
      injectCalendarSharedWithMeFragment(calendarSharedWithMeFragment);
    }

    @Override
    public void inject(CalendarSharedByMeFragment calendarSharedByMeFragment) {
      injectCalendarSharedByMeFragment(calendarSharedByMeFragment);
    }

    @Override
    public void inject(ShareCalendarDialogFragment calendarDialogFragment) {
      // This class has no dependencies.
    }

    @Override
    public void inject(ObdeToSaveAttachmentFragment obdeToSaveAttachmentFragment) {
      injectObdeToSaveAttachmentFragment(obdeToSaveAttachmentFragment);
    }

    @Override
    public void inject(ObdeToAttachmentActivity obdeToAttachmentActivity) {
      injectObdeToAttachmentActivity(obdeToAttachmentActivity);
    }

    @Override
    public void inject(WeekFragment weekFragment) {
      // This class has no dependencies.
    }

    @Override
    public void inject(MainCalendarActivity mainCalendarActivity) {
      injectMainCalendarActivity(mainCalendarActivity);
    }

    @Override
    public void inject(MonthFragment monthFragment) {
      injectMonthFragment(monthFragment);
    }

    @Override
    public void inject(MonthDayFragment monthDayFragment) {
      injectMonthDayFragment(monthDayFragment);
    }

    @Override
    public void inject(DayFragment dayFragment) {
      injectDayFragment(dayFragment);
    }

    @Override
    public void inject(AlarmReceiver alarmReceiver) {
      injectAlarmReceiver(alarmReceiver);
    }

    /**
     * Each injectX sets fields through the target class's members injector and returns the same
     * instance it was given.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
      return instance;
    }

    /**
     * The presenters here are separate from those given to a NavigationDrawerActivity. For read
     * mail it receives the shared provider rather than a fragment instance.
     */
    private InboxFragment injectInboxFragment(InboxFragment instance) {
      InboxFragment_MembersInjector.injectMPresenter(instance, inboxPresenter());
      InboxFragment_MembersInjector.injectMNavigationPresenter(instance, navigationPresenter());
      InboxFragment_MembersInjector.injectMComposeMailPresenter(instance, composeMailPresenter());
      InboxFragment_MembersInjector.injectMReadMailFragmentProvider(instance, provideReadMailFragmentProvider);
      return instance;
    }

    /**
     * The MPresenter field of this fragment receives a NavigationPresenter.
     */
    private GlobalSearchFragment injectGlobalSearchFragment(GlobalSearchFragment instance) {
      GlobalSearchFragment_MembersInjector.injectMReadMailFragmentProvider(instance, provideReadMailFragmentProvider);
      GlobalSearchFragment_MembersInjector.injectMPresenter(instance, navigationPresenter());
      return instance;
    }

    /**
     * The heaviest injection builds six presenters and a NetworkConnectivity. That means six calls
     * to provideMailItemRepository and seven calls to provideContextProvider.get(), though
     * ContextModule itself is reached at most once.
     */
    private NavigationDrawerActivity injectNavigationDrawerActivity(
        NavigationDrawerActivity instance) {
      NavigationDrawerActivity_MembersInjector.injectMPresenter(instance, navigationPresenter());
      NavigationDrawerActivity_MembersInjector.injectLoginPresenter(instance, loginPresenter());
      NavigationDrawerActivity_MembersInjector.injectMReadMailPresenter(instance, readMailPresenter());
      NavigationDrawerActivity_MembersInjector.injectMNetworkConnectivity(instance, networkConnectivity());
      NavigationDrawerActivity_MembersInjector.injectMCalendarPresenter(instance, calendarViewPresenter());
      NavigationDrawerActivity_MembersInjector.injectMComposeMailPresenter(instance, composeMailPresenter());
      NavigationDrawerActivity_MembersInjector.injectMInboxPresenter(instance, inboxPresenter());
      // MFragmentProvider receives the InboxFragment provider.
      NavigationDrawerActivity_MembersInjector.injectMFragmentProvider(instance, provideInboxFragmentProvider);
      NavigationDrawerActivity_MembersInjector.injectMReadMailFragmentProvider(instance, provideReadMailFragmentProvider);
      // The activity gets a GlobalSearchFragment made directly from the module at injection time,
      // and the provider on the next line as a separate route to the same module method.
      NavigationDrawerActivity_MembersInjector.injectMGlobalSearchFragment(instance, NavigationPresenterModule_ProvideGlobalSearchFragmentFactory.provideGlobalSearchFragment(navigationPresenterModule));
      NavigationDrawerActivity_MembersInjector.injectMGlobalSearchFragmentProvider(instance, provideGlobalSearchFragmentProvider);
      return instance;
    }

    private CreateFolderBottomSheetFragment injectCreateFolderBottomSheetFragment(
        CreateFolderBottomSheetFragment instance) {
      CreateFolderBottomSheetFragment_MembersInjector.injectMPresenter(instance, navigationPresenter());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
      SplashActivity_MembersInjector.injectMNavigationPresenter(instance, navigationPresenter());
      return instance;
    }

    private NewComposeMailActivity injectNewComposeMailActivity(NewComposeMailActivity instance) {
      // The field receives a compose.ComposeMailPresenter, not the ComposeMailPresenter that
      // composeMailPresenter() returns. It is built inline with the same five arguments, so a
      // change to the compose presenter's constructor must be made here.
      NewComposeMailActivity_MembersInjector.injectMPresenter(instance, new compose.ComposeMailPresenter(provideContextProvider.get(), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository()), Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideObdeToRepository()), SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule), SchedulerModule_ProvideUiSchedulerFactory.provideUiScheduler(schedulerModule)));
      NewComposeMailActivity_MembersInjector.injectMNavigationPresenter(instance, navigationPresenter());
      NewComposeMailActivity_MembersInjector.injectMLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private ReadMailFragment injectReadMailFragment(ReadMailFragment instance) {
      ReadMailFragment_MembersInjector.injectMPresenter(instance, readMailPresenter());
      ReadMailFragment_MembersInjector.injectMNavigationPresenter(instance, navigationPresenter());
      ReadMailFragment_MembersInjector.injectMInboxPresenter(instance, inboxPresenter());
      return instance;
    }

    private CalendarEventActivity injectCalendarEventActivity(CalendarEventActivity instance) {
      CalendarEventActivity_MembersInjector.injectMPresenter(instance, calendarEventPresenter());
      return instance;
    }

    private RalbeNixService injectRalbeNixService(RalbeNixService instance) {
      RalbeNixService_MembersInjector.injectMPresenter(instance, navigationPresenter());
      return instance;
    }

    /**
     * The only injectX that reaches the worker map, so GetSyncDetailWorker gets its factory only
     * in an application injected through this method. The other four fields each get a fresh
     * presenter.
     */
    private RediffApplication injectRediffApplication(RediffApplication instance) {
      RediffApplication_MembersInjector.injectWorkerFactory(instance, daggerWorkerFactory());
      RediffApplication_MembersInjector.injectMPresenter(instance, applicationPresenter());
      RediffApplication_MembersInjector.injectMRCloudPresenter(instance, obdeToPresenter());
      RediffApplication_MembersInjector.injectMNavigationPresenter(instance, navigationPresenter());
      RediffApplication_MembersInjector.injectMLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private ObdeToShareActivity injectObdeToShareActivity(ObdeToShareActivity instance) {
      ObdeToShareActivity_MembersInjector.injectMPresenter(instance, obdeToSharePresenter());
      return instance;
    }

    private FCMService injectFCMService(FCMService instance) {
      FCMService_MembersInjector.injectMPresenter(instance, navigationPresenter());
      FCMService_MembersInjector.injectMLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivity_MembersInjector.injectMPresenter(instance, profilePresenter());
      return instance;
    }

    private PasswordRelatedActivity injectPasswordRelatedActivity(PasswordRelatedActivity instance) {
      PasswordRelatedActivity_MembersInjector.injectMPresenter(instance, profilePresenter());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectMPresenter(instance, profilePresenter());
      return instance;
    }

    private GeneralSettingsActivity injectGeneralSettingsActivity(
        GeneralSettingsActivity instance) {
      GeneralSettingsActivity_MembersInjector.injectMPresenter(instance, profilePresenter());
      return instance;
    }

    private SharedCalendarActivity injectSharedCalendarActivity(SharedCalendarActivity instance) {
      SharedCalendarActivity_MembersInjector.injectMPresenter(instance, sharedCalendarPresenter());
      // Both fragments come straight from the module on each injection, not through a provider, so
      // the activity holds exactly the two instances created here.
      SharedCalendarActivity_MembersInjector.injectMSharedByMeFragment(instance, SharedCalendarPresenterModule_ProvideSharedByMeFragmentFactory.provideSharedByMeFragment(sharedCalendarPresenterModule));
      // The shared-with-me field is filled by the module's provideReadMailFragment method.
      SharedCalendarActivity_MembersInjector.injectMSharedWithMeFragment(instance, SharedCalendarPresenterModule_ProvideReadMailFragmentFactory.provideReadMailFragment(sharedCalendarPresenterModule));
      return instance;
    }

    private CalendarSharedWithMeFragment injectCalendarSharedWithMeFragment(
        CalendarSharedWithMeFragment instance) {
      CalendarSharedWithMeFragment_MembersInjector.injectMPresenter(instance, sharedCalendarPresenter());
      return instance;
    }

    private CalendarSharedByMeFragment injectCalendarSharedByMeFragment(
        CalendarSharedByMeFragment instance) {
      CalendarSharedByMeFragment_MembersInjector.injectMPresenter(instance, sharedCalendarPresenter());
      return instance;
    }

    private ObdeToSaveAttachmentFragment injectObdeToSaveAttachmentFragment(
        ObdeToSaveAttachmentFragment instance) {
      // The fragment receives a provider of its own type, so it can obtain further
      // ObdeToSaveAttachmentFragment instances from the module.
      ObdeToSaveAttachmentFragment_MembersInjector.injectMRCloudSaveAttachmentFragmentProvider(instance, provideObdeToSaveAttachmentFragmentProvider);
      // Receives an ObdeToShareAttachmentPresenter, the same type that ObdeToAttachmentActivity
      // gets, but a separate instance.
      ObdeToSaveAttachmentFragment_MembersInjector.injectMPresenter(instance, obdeToShareAttachmentPresenter());
      return instance;
    }

    private ObdeToAttachmentActivity injectObdeToAttachmentActivity(
        ObdeToAttachmentActivity instance) {
      // The same provider object the fragment receives, so both go through the same
      // NavigationPresenterModule method.
      ObdeToAttachmentActivity_MembersInjector.injectMRCloudSaveAttachmentFragmentProvider(instance, provideObdeToSaveAttachmentFragmentProvider);
      ObdeToAttachmentActivity_MembersInjector.injectMPresenter(instance, obdeToShareAttachmentPresenter());
      return instance;
    }

    private MainCalendarActivity injectMainCalendarActivity(MainCalendarActivity instance) {
      MainCalendarActivity_MembersInjector.injectMPresenter(instance, calendarViewPresenter());
      MainCalendarActivity_MembersInjector.injectMCalendarEventPresenter(instance, calendarEventPresenter());
      return instance;
    }

    private MonthFragment injectMonthFragment(MonthFragment instance) {
      MonthFragment_MembersInjector.injectMPresenter(instance, calendarViewPresenter());
      return instance;
    }

    private MonthDayFragment injectMonthDayFragment(MonthDayFragment instance) {
      MonthDayFragment_MembersInjector.injectMPresenter(instance, calendarViewPresenter());
      return instance;
    }

    private DayFragment injectDayFragment(DayFragment instance) {
      DayFragment_MembersInjector.injectMPresenter(instance, calendarViewPresenter());
      return instance;
    }

    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
      AlarmReceiver_MembersInjector.injectMPresenter(instance, navigationPresenter());
      AlarmReceiver_MembersInjector.injectMLoginPresenter(instance, loginPresenter());
      return instance;
    }

    /**
     * Nothing is cached here: every get() asks the repository component again and throws
     * NullPointerException if it returns null.
     */
    private static final class ProvideMailItemRepositoryProvider implements Provider<MailItemRepository> {
      private final CommonRepositoryComponent commonRepositoryComponent;

      ProvideMailItemRepositoryProvider(CommonRepositoryComponent commonRepositoryComponent) {
        this.commonRepositoryComponent = commonRepositoryComponent;
      }

      @Override
      public MailItemRepository get() {
        return Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideMailItemRepository());
      }
    }

    /**
     * Follows the same pattern for LoginRepository. In this class only factoryProvider consumes
     * it.
     */
    private static final class ProvideLoginRepositoryProvider implements Provider<LoginRepository> {
      private final CommonRepositoryComponent commonRepositoryComponent;

      ProvideLoginRepositoryProvider(CommonRepositoryComponent commonRepositoryComponent) {
        this.commonRepositoryComponent = commonRepositoryComponent;
      }

      @Override
      public LoginRepository get() {
        return Preconditions.checkNotNullFromComponent(commonRepositoryComponent.provideLoginRepository());
      }
    }
  }

  /**
   * Setters may be called in any order and repeatedly, and the last value wins. Passing null to
   * any setter throws NullPointerException at once through checkNotNull.
   */
  public static final class Builder {
    private SchedulerModule schedulerModule;

    private NavigationPresenterModule navigationPresenterModule;

    private SharedCalendarPresenterModule sharedCalendarPresenterModule;

    private ContextModule contextModule;

    private CommonRepositoryComponent commonRepositoryComponent;

    private Builder() {
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder navigationPresenterModule(
        NavigationPresenterModule navigationPresenterModule) {
      this.navigationPresenterModule = Preconditions.checkNotNull(navigationPresenterModule);
      return this;
    }

    public Builder sharedCalendarPresenterModule(
        SharedCalendarPresenterModule sharedCalendarPresenterModule) {
      this.sharedCalendarPresenterModule = Preconditions.checkNotNull(sharedCalendarPresenterModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Checks the argument for null but stores nothing, so the component built afterwards does not
     * depend on any BroadCastModule.
     */
    @Deprecated
    public Builder broadCastModule(BroadCastModule broadCastModule) {
      Preconditions.checkNotNull(broadCastModule);
      return this;
    }

    public Builder commonRepositoryComponent(
        CommonRepositoryComponent commonRepositoryComponent) {
      this.commonRepositoryComponent = Preconditions.checkNotNull(commonRepositoryComponent);
      return this;
    }

    /**
     * Unset scheduler, navigation and shared-calendar modules get new no-argument instances,
     * written back into the builder, so a second build() from this builder reuses them.
     * ContextModule and CommonRepositoryComponent have no default. For example,
     * builder().contextModule(m).build() throws IllegalStateException from
     * checkBuilderRequirement, naming CommonRepositoryComponent.
     */
    public ControllerComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (navigationPresenterModule == null) {
        this.navigationPresenterModule = new NavigationPresenterModule();
      }
      if (sharedCalendarPresenterModule == null) {
        this.sharedCalendarPresenterModule = new SharedCalendarPresenterModule();
      }
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(commonRepositoryComponent, CommonRepositoryComponent.class);
      return new ControllerComponentImpl(schedulerModule, navigationPresenterModule, sharedCalendarPresenterModule, contextModule, commonRepositoryComponent);
    }
  }
}
