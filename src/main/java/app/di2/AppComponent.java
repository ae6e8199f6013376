/*
 * Assembles the mail app's object graph from one required context holder and five modules that are
 * created on demand. The builder gathers the modules, and the implementation's constructor wires
 * every Provider field in one pass. That wiring runs from the app context to the mail database,
 * its migrations and its DAOs, and from the API module's Gson, client, crypto and config objects
 * to Retrofit and the network services. Those two chains then meet in the login, sync and cloud
 * data sources. Providers wrapped in DoubleCheck hand out one shared instance, while the public
 * provide methods build a new repository on each call.
 */
package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.cookie.BuilderFactory;
import app.cookie.DetailFactory;
import app.cookie.MailApiService;
import app.cookie.ServiceFactory;
import app.cookie.SharedFactory;
import app.cookie.SingletonProvider;
import app.integrity.bridge.AppContextHolder;
import application.AppContextProvider;
import cloud.CloudSyncScheduler;
import dao.DraftDao;
import dao.MailSyncDao;
import app.calendar.UserSettingsDao;
import database.AddressBookDaoProvider;
import database.AdInfo;
import database.AdsLoadCallback;
import database.AppLogger;
import database.AppSettings;
import database.AttachmentDaoProvider;
import database.CalendarDaoProvider;
import database.ComposeDaoProvider;
import database.ConfigFlag;
import database.ContactDaoProvider;
import mail.database.di.DatabaseModule;
import database.DatabaseNameProvider;
import database.DraftDaoProvider;
import database.FilterDaoProvider;
import database.FolderDaoProvider;
import database.LoginDetailDaoProvider;
import database.MailDatabaseProvider;
import database.MailItemDaoProvider;
import database.MailSyncDaoProvider;
import database.Migration10To11Provider;
import database.Migration11To12Provider;
import database.Migration12To13Provider;
import database.Migration13To14Provider;
import database.Migration14To15Provider;
import database.Migration15To16Provider;
import database.Migration16To17Provider;
import database.Migration1To2Provider;
import database.Migration4To5Provider;
import database.Migration5To6Provider;
import database.Migration6To7Provider;
import database.Migration7To8Provider;
import database.Migration8To9Provider;
import database.Migration9To10Provider;
import database.NativeAdAdvertiser;
import database.NotificationDaoProvider;
import database.NotificationUtils;
import database.SettingsDaoProvider;
import database.SharedMailDaoProvider;
import database.SignatureDaoProvider;
import login.LoginDataSource;
import login.LoginDataSourceFactory;
import login.LoginRepository;
import mail.MailItemCacheDataSourceProvider;
import mail.repository.MailItemDataSource;
import mail.MailItemModule;
import mail.MailItemRemoteDataSourceProvider;
import mail.repository.MailItemRepository;
import mail.MailItemRepositoryFactory;
import mail.MailItemRepositoryInjector;
import maildata.MailRemoteDataSourceFactory;
import app.di.factory.ApiClientProvider;
import app.di.factory.ApiKeyProvider;
import app.di.factory.ApiResponseProvider;
import app.di.factory.ApiSecretProvider;
import app.di.factory.ApiServiceProvider;
import app.di.factory.BaseUrlProvider;
import app.di.factory.ConfigProvider;
import app.di.factory.ConnectionServiceProvider;
import app.di.factory.ContactServiceProvider;
import app.di.factory.ContextDependencyProvider;
import app.di.factory.CryptoProvider;
import network.EventApiProvider;
import app.di.factory.EventRepositoryProvider;
import network.GatewayApiProvider;
import app.di.factory.GatewayServiceProvider;
import app.di.factory.GsonProvider;
import app.di.factory.GsonTypeAdapterProvider;
import app.di.factory.OrderServiceProvider;
import app.di.factory.PayloadBuilderProvider;
import app.di.factory.ProfileServiceProvider;
import app.di.factory.RepositoryProvider;
import app.di.factory.RequestBuilderProvider;
import app.di.factory.ResponseServiceProvider;
import app.di.factory.RetrofitProvider;
import app.di.factory.SessionRepositoryProvider;
import app.di.factory.SessionServiceProvider;
import app.di.factory.StorageProvider;
import app.di.factory.SyncServiceProvider;
import network.TokenApiProvider;
import app.di.factory.TokenRepositoryProvider;
import app.di.factory.UserRepositoryProvider;
import app.prefs2.ContextProvider;
import app.prefs2.SharedPreferenceDataSource;
import app.prefs2.SharedPreferenceDataSourceFactory;
import app.prefs2.SharedPreferenceRepository;
import app.prefs2.WrappingProvider;
import app.obdeto.repository.CloudRepository;
import obdeto.CloudRepositoryFactory;
import obdeto.CloudRepositoryProvider;
import app.obdeto.repository.ObdeToRepositoryImpl;
import app.obdeto.repository.ObdeToRepositoryModule;
import settings.UserSettingsInjector;
import settings.UserSettingsProviderFactory;
import storage.StorageHelper;
import store.MailStore;
import sync.SyncScheduler;
import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider;
import com.jallenor.entmail.and.data.network.ApiServiceModule;

public abstract class AppComponent {

    /**
     * Entry point for callers; the Builder constructor is private, so a component can only be
     * assembled through this method.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the inputs for the component. setComponent must be called before build, or build
     * fails.
     */
    public static final class Builder {

        /**
         * Only the context holder has a setter in this class, so these five module fields are
         * always null when build runs and are replaced by fresh module instances there.
         */
        private MailItemModule uiModule;
        private ObdeToRepositoryModule viewModule;
        private AppContextHolder component;
        private ApiServiceModule apiServiceModule;
        private DatabaseModule networkModule;
        private SharedPreferenceDataSourceFactory dataModule;

        /**
         * Rejects null at once with a NullPointerException from checkNotNull, rather than failing
         * later inside build. Returns the builder so calls can be chained.
         */
        public Builder setComponent(AppContextHolder component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Fills in default modules, enforces the one required input, and hands all six to the
         * implementation, whose constructor wires the whole graph at once. Each call to build
         * produces a separate component with its own singletons.
         */
        public AppComponentContract build() {
            if (uiModule == null) {
                this.uiModule = new MailItemModule();
            }
            if (viewModule == null) {
                this.viewModule = new ObdeToRepositoryModule();
            }
            // Throws IllegalStateException when setComponent was never called; the context holder
            // has no default because every context-dependent provider is derived from it.
            Preconditions.checkBuilderRequirement(component, AppContextHolder.class);
            if (apiServiceModule == null) {
                this.apiServiceModule = new ApiServiceModule();
            }
            if (networkModule == null) {
                this.networkModule = new DatabaseModule();
            }
            if (dataModule == null) {
                this.dataModule = new SharedPreferenceDataSourceFactory();
            }
            // Argument order must match the constructor parameters, which are positional and typed
            // by module class.
            return new AppComponentImpl(
                    uiModule,
                    viewModule,
                    component,
                    apiServiceModule,
                    networkModule,
                    dataModule
            );
        }

        /**
         * Private so that instances only come from AppComponent.builder().
         */
        private Builder() {}
    }

    /**
     * Holds the wired providers and implements the contract's provide methods. Fields are raw
     * Provider, so each get() result is cast at the point of use; a mismatched cast throws
     * ClassCastException only when that method runs.
     */
    private static final class AppComponentImpl implements AppComponentContract{

        /**
         * Wraps the context taken from the holder; passed to the database, the preference data
         * source, the context dependency of the API module, and the service factory.
         */
        private Provider contextProvider;

        /**
         * Unlike most fields, this provider is not wrapped in DoubleCheck, so no caching is added
         * here and each get() goes straight to the module.
         */
        private Provider databaseNameProvider;

        private Provider migration1To2Provider;

        private Provider configFlagProvider;

        private Provider migration4To5Provider;

        private Provider migration5To6Provider;

        private Provider migration6To7Provider;

        private Provider migration7To8Provider;

        private Provider migration8To9Provider;

        private Provider migration9To10Provider;

        private Provider migration10To11Provider;

        private Provider appSettingsProvider;

        private Provider migration11To12Provider;

        private Provider migration12To13Provider;

        private Provider migration13To14Provider;

        private Provider migration14To15Provider;

        private Provider migration15To16Provider;

        private Provider migration16To17Provider;

        /**
         * The single database instance that every DAO provider below reads from. Because it is
         * cached, all DAOs share one database object per component.
         */
        private Provider mailDatabaseProvider;

        private Provider settingsDaoProvider;

        private Provider attachmentDaoProvider;

        private Provider nativeAdAdvertiserProvider;

        private Provider appLoggerProvider;

        private Provider filterDaoProvider;

        private Provider notificationUtilsProvider;

        private Provider userRepositoryProvider;

        private Provider connectionServiceProvider;

        private Provider repositoryProvider;

        private Provider baseUrlProvider;

        private Provider sessionServiceProvider;

        private Provider apiResponseProvider;

        private Provider detailProvider;

        private Provider orderServiceProvider;

        private Provider gatewayApiProvider;

        private Provider gatewayServiceProvider;

        /**
         * Built from MailSyncDaoProvider and cast to MailSyncDao when the login data source is
         * created.
         */
        private Provider ralbeNixDaoProvider;

        private Provider loginDataSourceProvider;

        private Provider contactDaoProvider;

        private Provider folderDaoProvider;

        private Provider loginDetailDaoProvider;

        private Provider mailStoreProvider;

        private Provider serviceProvider;

        private Provider responseServiceProvider;

        private Provider tokenApiProvider;

        private Provider tokenRepositoryProvider;

        private Provider payloadBuilderProvider;

        private Provider apiServiceProvider;

        private Provider sessionRepositoryProvider;

        private Provider requestBuilderProvider;

        private Provider eventApiProvider;

        private Provider eventRepositoryProvider;

        private Provider calendarDaoProvider;

        private Provider storageProvider;

        private Provider mailItemDaoProvider;

        private Provider syncSchedulerProvider;

        private Provider addressBookDaoProvider;

        private Provider mailItemCacheDataSourceProvider;

        private Provider signatureDaoProvider;

        private Provider cloudRepositoryProvider;

        private Provider adsLoadCallbackProvider;

        private Provider profileServiceProvider;

        private Provider composeDaoProvider;

        private Provider contactServiceProvider;

        private Provider sharedMailDaoProvider;

        private Provider cloudSyncSchedulerProvider;

        private Provider adInfoProvider;

        private Provider cloudRepositoryFactoryProvider;

        private Provider notificationDaoProvider;

        private Provider mailRemoteDataSourceProvider;

        private Provider mailItemRemoteDataSourceProvider;

        private Provider apiKeyProvider;

        private Provider gsonProvider;

        private Provider gsonTypeAdapterProvider;

        private Provider apiClientProvider;

        private Provider draftDaoProvider;

        /**
         * Filled from ContextProvider with the preference module and the context; cached, so every
         * SharedPreferenceRepository wraps the same data source.
         */
        private Provider preferenceDataSourceProvider;

        private Provider wrappingProvider;

        /**
         * Combines the draft DAO and the wrapped preference source; passed to the response-service
         * and payload-builder providers.
         */
        private Provider builderProvider;

        /**
         * Built from the same two inputs as builderProvider and shared by Retrofit, the response
         * service, the payload builder and the request builder.
         */
        private Provider sharedProvider;

        private Provider apiSecretProvider;

        private Provider cryptoProvider;

        private Provider configProvider;

        private Provider contextDependencyProvider;

        private Provider retrofitProvider;

        private Provider syncServiceProvider;

        private final AppComponentImpl appComponentImpl = this;

        private AppComponentImpl(
                MailItemModule uiModule,
                ObdeToRepositoryModule viewModule,
                AppContextHolder component,
                ApiServiceModule apiServiceModule,
                DatabaseModule networkModule,
                SharedPreferenceDataSourceFactory dataModule) {
            // All wiring happens eagerly in the constructor, but DoubleCheck and factory providers
            // defer object creation until the first get().
            initialize(uiModule, viewModule, component, apiServiceModule, networkModule, dataModule);
        }


        /**
         * The create calls accept raw Provider fields, which would otherwise raise unchecked
         * warnings throughout this method.
         */
        @SuppressWarnings("unchecked")
        private void initialize(
                final MailItemModule uiModule,
                final ObdeToRepositoryModule viewModule,
                final AppContextHolder component,
                final ApiServiceModule apiServiceModule,
                final DatabaseModule networkModule,
                final SharedPreferenceDataSourceFactory dataModule) {
            // Assigned first because create receives the current field value. Any field read
            // before its assignment would pass null into the factory, so the statement order below
            // follows the dependency order.
            this.contextProvider = DoubleCheck.provider(AppContextProvider.create(component));
            this.databaseNameProvider = DatabaseNameProvider.create(networkModule);
            // Each migration is cached so the database builder receives one instance per step.
            // Note that configFlagProvider sits in the database argument list between 1To2 and
            // 4To5.
            this.migration1To2Provider = DoubleCheck.provider(Migration1To2Provider.create(networkModule));
            this.configFlagProvider = DoubleCheck.provider(ConfigFlag.create(networkModule));
            this.migration4To5Provider = DoubleCheck.provider(Migration4To5Provider.create(networkModule));
            this.migration5To6Provider = DoubleCheck.provider(Migration5To6Provider.create(networkModule));
            this.migration6To7Provider = DoubleCheck.provider(Migration6To7Provider.create(networkModule));
            this.migration7To8Provider = DoubleCheck.provider(Migration7To8Provider.create(networkModule));
            this.migration8To9Provider = DoubleCheck.provider(Migration8To9Provider.create(networkModule));
            this.migration9To10Provider = DoubleCheck.provider(Migration9To10Provider.create(networkModule));
            this.migration10To11Provider = DoubleCheck.provider(Migration10To11Provider.create(networkModule));
            this.appSettingsProvider = DoubleCheck.provider(AppSettings.create(networkModule));
            this.migration11To12Provider = DoubleCheck.provider(Migration11To12Provider.create(networkModule));
            this.migration12To13Provider = DoubleCheck.provider(Migration12To13Provider.create(networkModule));
            this.migration13To14Provider = DoubleCheck.provider(Migration13To14Provider.create(networkModule));
            this.migration14To15Provider = DoubleCheck.provider(Migration14To15Provider.create(networkModule));
            this.migration15To16Provider = DoubleCheck.provider(Migration15To16Provider.create(networkModule));
            this.migration16To17Provider = DoubleCheck.provider(Migration16To17Provider.create(networkModule));
            // The nineteen arguments are positional and must stay in the order the factory
            // declares. This line has to come after every migration, the name, the flag and the
            // settings provider, and before any DAO provider.
            this.mailDatabaseProvider = DoubleCheck.provider(MailDatabaseProvider.create(networkModule, contextProvider, databaseNameProvider, migration1To2Provider, configFlagProvider, migration4To5Provider, migration5To6Provider, migration6To7Provider, migration7To8Provider, migration8To9Provider, migration9To10Provider, migration10To11Provider, appSettingsProvider, migration11To12Provider, migration12To13Provider, migration13To14Provider, migration14To15Provider, migration15To16Provider, migration16To17Provider));
            // Each DAO provider takes the cached database provider, so all of these lines depend
            // on the assignment just above.
            this.settingsDaoProvider = DoubleCheck.provider(SettingsDaoProvider.create(networkModule, mailDatabaseProvider));
            this.attachmentDaoProvider = DoubleCheck.provider(AttachmentDaoProvider.create(networkModule, mailDatabaseProvider));
            this.nativeAdAdvertiserProvider = DoubleCheck.provider(NativeAdAdvertiser.create(networkModule, mailDatabaseProvider));
            this.appLoggerProvider = DoubleCheck.provider(AppLogger.create(networkModule, mailDatabaseProvider));
            this.filterDaoProvider = DoubleCheck.provider(FilterDaoProvider.create(networkModule, mailDatabaseProvider));
            this.notificationUtilsProvider = DoubleCheck.provider(NotificationUtils.create(networkModule, mailDatabaseProvider));
            this.calendarDaoProvider = DoubleCheck.provider(CalendarDaoProvider.create(networkModule, mailDatabaseProvider));
            this.mailItemDaoProvider = DoubleCheck.provider(MailItemDaoProvider.create(networkModule, mailDatabaseProvider));
            this.addressBookDaoProvider = DoubleCheck.provider(AddressBookDaoProvider.create(networkModule, mailDatabaseProvider));
            this.signatureDaoProvider = DoubleCheck.provider(SignatureDaoProvider.create(networkModule, mailDatabaseProvider));
            this.adsLoadCallbackProvider = DoubleCheck.provider(AdsLoadCallback.create(networkModule, mailDatabaseProvider));
            this.composeDaoProvider = DoubleCheck.provider(ComposeDaoProvider.create(networkModule, mailDatabaseProvider));
            this.sharedMailDaoProvider = DoubleCheck.provider(SharedMailDaoProvider.create(networkModule, mailDatabaseProvider));
            this.adInfoProvider = DoubleCheck.provider(AdInfo.create(networkModule, mailDatabaseProvider));
            this.notificationDaoProvider = DoubleCheck.provider(NotificationDaoProvider.create(networkModule, mailDatabaseProvider));
            // Not wrapped, so no caching is added here. It receives fifteen DAO providers, which
            // must all be assigned before this line.
            this.mailRemoteDataSourceProvider = MailRemoteDataSourceFactory.create(settingsDaoProvider, attachmentDaoProvider, nativeAdAdvertiserProvider, appLoggerProvider, filterDaoProvider, notificationUtilsProvider, calendarDaoProvider, mailItemDaoProvider, addressBookDaoProvider, signatureDaoProvider, adsLoadCallbackProvider, composeDaoProvider, sharedMailDaoProvider, adInfoProvider, notificationDaoProvider);
            // Caches the mail item remote source built by the ui module from the uncached remote
            // data source above.
            this.mailItemRemoteDataSourceProvider = DoubleCheck.provider(MailItemRemoteDataSourceProvider.create(uiModule, mailRemoteDataSourceProvider));
            // Left unwrapped like the base URL and API secret providers. It is passed to the
            // connection, token, API and event services.
            this.apiKeyProvider = ApiKeyProvider.create(apiServiceModule);
            this.gsonProvider = DoubleCheck.provider(GsonProvider.create(apiServiceModule));
            // Needs gsonProvider assigned first; the type adapter provider is then shared by every
            // network service below.
            this.gsonTypeAdapterProvider = DoubleCheck.provider(GsonTypeAdapterProvider.create(apiServiceModule, gsonProvider));
            this.apiClientProvider = DoubleCheck.provider(ApiClientProvider.create(apiServiceModule));
            this.draftDaoProvider = DoubleCheck.provider(DraftDaoProvider.create(networkModule, mailDatabaseProvider));
            this.preferenceDataSourceProvider = DoubleCheck.provider(ContextProvider.create(dataModule, contextProvider));
            this.wrappingProvider = WrappingProvider.create(preferenceDataSourceProvider);
            this.builderProvider = BuilderFactory.create(draftDaoProvider, wrappingProvider);
            this.sharedProvider = SharedFactory.create(draftDaoProvider, wrappingProvider);
            this.apiSecretProvider = ApiSecretProvider.create(apiServiceModule);
            this.cryptoProvider = DoubleCheck.provider(CryptoProvider.create(apiServiceModule));
            this.configProvider = DoubleCheck.provider(ConfigProvider.create(apiServiceModule));
            this.contextDependencyProvider = DoubleCheck.provider(ContextDependencyProvider.create(apiServiceModule, contextProvider));
            // Retrofit depends on the shared provider, crypto, config and context dependency, so
            // those four assignments must come first. The sync service and user repository are
            // then built from it.
            this.retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(apiServiceModule, sharedProvider, cryptoProvider, configProvider, contextDependencyProvider));
            this.syncServiceProvider = DoubleCheck.provider(SyncServiceProvider.create(apiServiceModule, apiSecretProvider, gsonTypeAdapterProvider, apiClientProvider, retrofitProvider));
            this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryProvider.create(apiServiceModule, syncServiceProvider));
            // Uses the same Gson adapter, client and Retrofit inputs as the sync service but with
            // the API key instead of the secret; the repository provider wraps the result.
            this.connectionServiceProvider = DoubleCheck.provider(ConnectionServiceProvider.create(apiServiceModule, apiKeyProvider, gsonTypeAdapterProvider, apiClientProvider, retrofitProvider));
            this.repositoryProvider = DoubleCheck.provider(RepositoryProvider.create(apiServiceModule, connectionServiceProvider));
            this.baseUrlProvider = BaseUrlProvider.create(apiServiceModule);
            this.sessionServiceProvider = DoubleCheck.provider(SessionServiceProvider.create(apiServiceModule));
            this.apiResponseProvider = DoubleCheck.provider(ApiResponseProvider.create(apiServiceModule, sessionServiceProvider));
            // Depends only on the draft DAO; reused by the order service and the request builder.
            this.detailProvider = DetailFactory.create(draftDaoProvider);
            this.orderServiceProvider = DoubleCheck.provider(OrderServiceProvider.create(apiServiceModule, apiResponseProvider, detailProvider, cryptoProvider, configProvider, contextDependencyProvider));
            // Chains base URL, Gson adapter, client and the order service, which itself depends on
            // the session service through apiResponseProvider.
            this.gatewayApiProvider = DoubleCheck.provider(GatewayApiProvider.create(apiServiceModule, baseUrlProvider, gsonTypeAdapterProvider, apiClientProvider, orderServiceProvider));
            this.gatewayServiceProvider = DoubleCheck.provider(GatewayServiceProvider.create(apiServiceModule, gatewayApiProvider));
            this.ralbeNixDaoProvider = DoubleCheck.provider(MailSyncDaoProvider.create(networkModule, mailDatabaseProvider));
            // Needs the user, repository and gateway services plus three DAOs, so it must follow
            // all of them; serviceProvider below consumes it.
            this.loginDataSourceProvider = LoginDataSourceFactory.create(userRepositoryProvider, repositoryProvider, gatewayServiceProvider, ralbeNixDaoProvider, draftDaoProvider, adInfoProvider);
            this.contactDaoProvider = DoubleCheck.provider(ContactDaoProvider.create(networkModule, mailDatabaseProvider));
            this.folderDaoProvider = DoubleCheck.provider(FolderDaoProvider.create(networkModule, mailDatabaseProvider));
            this.loginDetailDaoProvider = DoubleCheck.provider(LoginDetailDaoProvider.create(networkModule, mailDatabaseProvider));
            // Combines the contact, folder and login detail DAOs; it is used by both the service
            // factory and the cloud repository.
            this.mailStoreProvider = MailStore.create(contactDaoProvider, folderDaoProvider, loginDetailDaoProvider);
            // Joins the database side and the network side: the remote mail source, the login
            // source, the mail store, preferences and the context.
            this.serviceProvider = ServiceFactory.create(mailRemoteDataSourceProvider, loginDataSourceProvider, mailStoreProvider, preferenceDataSourceProvider, contextProvider);
            // SingletonProvider.getInstance() is passed directly as a provider argument, not
            // through a field, and the same instance is also given to the payload builder and
            // request builder.
            this.responseServiceProvider = DoubleCheck.provider(ResponseServiceProvider.create(apiServiceModule, builderProvider, sharedProvider, serviceProvider, SingletonProvider.getInstance(), cryptoProvider, configProvider, contextDependencyProvider));
            this.tokenApiProvider = DoubleCheck.provider(TokenApiProvider.create(apiServiceModule, apiKeyProvider, gsonTypeAdapterProvider, apiClientProvider, responseServiceProvider));
            this.tokenRepositoryProvider = DoubleCheck.provider(TokenRepositoryProvider.create(apiServiceModule, tokenApiProvider));
            this.payloadBuilderProvider = DoubleCheck.provider(PayloadBuilderProvider.create(apiServiceModule, builderProvider, sharedProvider, serviceProvider, SingletonProvider.getInstance(), cryptoProvider, configProvider, contextDependencyProvider));
            // The API service is built from the payload builder and feeds both the session
            // repository and the profile service.
            this.apiServiceProvider = DoubleCheck.provider(ApiServiceProvider.create(apiServiceModule, apiKeyProvider, gsonTypeAdapterProvider, apiClientProvider, payloadBuilderProvider));
            this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepositoryProvider.create(apiServiceModule, apiServiceProvider));
            this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderProvider.create(apiServiceModule, detailProvider, sharedProvider, SingletonProvider.getInstance(), cryptoProvider, configProvider, contextDependencyProvider));
            this.eventApiProvider = DoubleCheck.provider(EventApiProvider.create(apiServiceModule, apiKeyProvider, gsonTypeAdapterProvider, apiClientProvider, requestBuilderProvider));
            this.eventRepositoryProvider = DoubleCheck.provider(EventRepositoryProvider.create(apiServiceModule, eventApiProvider));
            this.storageProvider = DoubleCheck.provider(StorageProvider.create(apiServiceModule));
            // Not cached. It combines the token, session and event repositories with storage, so
            // all four must be assigned first.
            this.syncSchedulerProvider = SyncScheduler.create(tokenRepositoryProvider, sessionRepositoryProvider, eventRepositoryProvider, storageProvider);
            // The cache data source is built from the sync scheduler provider and then cached.
            // This makes the scheduler effectively created once, through this provider.
            this.mailItemCacheDataSourceProvider = DoubleCheck.provider(MailItemCacheDataSourceProvider.create(uiModule, syncSchedulerProvider));
            // Both cloud repositories take the view module. This one reads the mail store; the
            // factory below reads the cloud sync scheduler.
            this.cloudRepositoryProvider = DoubleCheck.provider(CloudRepositoryProvider.create(viewModule, mailStoreProvider));
            this.profileServiceProvider = DoubleCheck.provider(ProfileServiceProvider.create(apiServiceModule, apiServiceProvider));
            this.contactServiceProvider = DoubleCheck.provider(ContactServiceProvider.create(apiServiceModule, eventApiProvider));
            // Combines the profile and contact services with storage; the last line needs this
            // assigned first.
            this.cloudSyncSchedulerProvider = CloudSyncScheduler.create(profileServiceProvider, contactServiceProvider, storageProvider);
            this.cloudRepositoryFactoryProvider = DoubleCheck.provider(CloudRepositoryFactory.create(viewModule, cloudSyncSchedulerProvider));
        }

        /**
         * Sets the repository's preference dependency after construction. A new
         * SharedPreferenceRepository is built each time, over the one cached data source. Returns
         * the same instance for chaining.
         */
        private MailItemRepository injectMailItemRepository(MailItemRepository instance) {
            MailItemRepositoryInjector.inject(instance, provideSharedPreferenceRepository());
            return instance;
        }

        /**
         * Sets the DAO obtained from adInfoProvider, cast to UserSettingsDao, on an already
         * constructed provider, and returns that same object.
         */
        private UserSettingsProvider injectUserSettingsProvider(UserSettingsProvider instance) {
            UserSettingsInjector.inject(instance, (UserSettingsDao) adInfoProvider.get());
            return instance;
        }

        /**
         * Builds a new data source on every call from six cached providers. The five services and
         * DAOs inside are shared across all the data sources this component creates.
         */
        private LoginDataSource createLoginDataSource() {
            return new LoginDataSource(
                    (MailApiService) userRepositoryProvider.get(),
                    (MailApiService) repositoryProvider.get(),
                    (MailApiService) gatewayServiceProvider.get(),
                    (MailSyncDao) ralbeNixDaoProvider.get(),
                    (DraftDao) draftDaoProvider.get(),
                    (UserSettingsDao) adInfoProvider.get()
            );
        }

        /**
         * The instance comes from the factory without its DAO and only becomes usable after the
         * injection step applied here.
         */
        private UserSettingsProvider createUserSettingsProvider() {
            return injectUserSettingsProvider(
                    UserSettingsProviderFactory.create()
            );
        }

        /**
         * Each call returns a new repository with a fresh data source and settings provider. Their
         * DAOs and services are the component's shared instances.
         */
        @Override
        public LoginRepository provideLoginRepository() {
            return new LoginRepository(
                    createLoginDataSource(),
                    createUserSettingsProvider()
            );
        }

        /**
         * New repository per call; the underlying SharedPreferenceDataSource is the one cached by
         * DoubleCheck.
         */
        @Override
        public SharedPreferenceRepository provideSharedPreferenceRepository() {
            return new SharedPreferenceRepository(
                    (SharedPreferenceDataSource) preferenceDataSourceProvider.get()
            );
        }

        /**
         * The factory receives the remote and cache sources and the storage helper, all cached.
         * The result then gets its preference repository through injection before it is returned.
         */
        @Override
        public MailItemRepository provideMailItemRepository() {
            return injectMailItemRepository(MailItemRepositoryFactory.create((MailItemDataSource) mailItemRemoteDataSourceProvider.get(),
                    (MailItemDataSource) mailItemCacheDataSourceProvider.get(), (StorageHelper) storageProvider.get()));
        }

        /**
         * Builds a new repository per call from two cloud repositories, one from the mail store
         * and one from the cloud sync scheduler, plus the shared storage helper.
         */
        @Override
        public ObdeToRepositoryImpl provideObdeToRepository() {
            return new ObdeToRepositoryImpl(
                    (CloudRepository) cloudRepositoryProvider.get(),
                    (CloudRepository) cloudRepositoryFactoryProvider.get(),
                    (StorageHelper) storageProvider.get()
            );
        }
    }
}
