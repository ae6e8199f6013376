/*
 * Builds and wires the object graph behind CommonRepositoryComponent: the MailDatabase and its
 * DAOs, the OkHttp clients, Retrofit instances and API services, and the mail, ObdeTo, login and
 * shared-preference repositories built on them. A caller gets a Builder, must supply an AppModule,
 * may supply the other modules, and calls build(). build() creates CommonRepositoryComponentImpl,
 * whose constructor runs initialize() to assign every Provider field once, in dependency order.
 * Providers wrapped in DoubleCheck build their object on the first get() and hand back that same
 * object afterwards, so the database, DAOs, clients, Retrofits and services are shared within one
 * component. The public repository methods instead construct a fresh repository on every call over
 * those shared pieces.
 */
package com.jallenor.entmail.and.di.component;

import android.content.Context;

import androidx.room.migration.Migration;

import com.google.gson.Gson;
import com.jallenor.entmail.and.AppModule;
import com.jallenor.entmail.and.AppModule_ProvideContextFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideAttachmentsDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideCalendarEventDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideCloudFileDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideCloudFolderDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideComposeMailConfigDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideContactDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideDatabaseFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideDatabaseNameFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideEventNotificationDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideFolderItemDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideGlobalSearchSuggestionDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideLoginDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideLoginDetailsDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMailIDescDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMailItemDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideRalbeNixDetailDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigrationFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_10_11Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_11_12Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_12_13Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_13_14Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_14_15Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_15_16Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_16_17Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_2_3Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_3_4Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_4_5Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_5_6Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_6_7Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_7_8Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_8_9Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideMigration_9_10Factory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideNotificationDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideShareListDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideSharedCalendarDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideSharedMailItemDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideShowButtonDaoFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideUserSettingsDaoFactory;
import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider;
import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider_Factory;
import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider_MembersInjector;
import com.jallenor.entmail.and.data.database.dao.AttachmentDao;
import com.jallenor.entmail.and.data.database.dao.CalendarEventDao;
import com.jallenor.entmail.and.data.database.dao.CalendarEventNotificationDao;
import com.jallenor.entmail.and.data.database.dao.ComposeMailConfigDao;
import com.jallenor.entmail.and.data.database.dao.ContactDao;
import com.jallenor.entmail.and.data.database.dao.FolderItemDao;
import com.jallenor.entmail.and.data.database.dao.GlobalSearchSuggestionDao;
import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.database.dao.LoginDetailsDao;
import com.jallenor.entmail.and.data.database.dao.MailDescDao;
import com.jallenor.entmail.and.data.database.dao.MailItemDao;
import com.jallenor.entmail.and.data.database.dao.RalbeNixDetailDao;
import com.jallenor.entmail.and.data.database.dao.NotificationDao;
import com.jallenor.entmail.and.data.database.dao.ShareCalendarDao;
import com.jallenor.entmail.and.data.database.dao.SharedMailItemDao;
import com.jallenor.entmail.and.data.database.dao.ShowButtonDao;
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFileDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFolderDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.ShareListDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;
import com.jallenor.entmail.and.data.network.ApiServiceModule;
import app.di.factory.ApiResponseProvider;
import app.di.factory.ApiKeyProvider;
import app.di.factory.ApiSecretProvider;
import app.di.factory.CryptoProvider;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideFileUploaderFactory;
import app.di.factory.GsonTypeAdapterProvider;
import app.di.factory.GsonProvider;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideLoginApiServiceFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideLoginApiServiceProMailFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideLoginHttpClientFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideMailApiServiceFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideMailApiServiceForUploadDownloadFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideMailHttpClientFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideMailHttpClient_upload_downloadFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideRalbeNixApiServiceFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideRalbeNixHttpClientFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideOAuthApiServiceFactory;
import app.di.factory.SessionServiceProvider;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideOAuthHttpClientFactory;
import app.di.factory.BaseUrlProvider;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideObdeToApiServiceFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideObdeToApiServiceForUploadDownloadFactory;
import app.di.factory.ConnectionServiceProvider;
import app.di.factory.SyncServiceProvider;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideRetrofitForMailFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideRetrofitForRalbeNixFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideRetrofitForOauthFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideRetrofitForUploadDownloadFactory;
import com.jallenor.entmail.and.data.network.ApiServiceModule_ProvideRxJavaAdapterFactoryFactory;
import com.jallenor.entmail.and.data.network.api.AddCookiesInterceptor;
import com.jallenor.entmail.and.data.network.api.AddCookiesInterceptor_Factory;
import com.jallenor.entmail.and.data.network.api.AddCookiesWithOutELSOLSInterceptor;
import com.jallenor.entmail.and.data.network.api.AddCookiesWithOutELSOLSInterceptor_Factory;
import com.jallenor.entmail.and.data.network.api.ApiService;
import com.jallenor.entmail.and.data.network.api.HostSelectionInterceptor_Factory;
import com.jallenor.entmail.and.data.network.api.InvalidSessionInterceptor;
import com.jallenor.entmail.and.data.network.api.InvalidSessionInterceptor_Factory;
import com.jallenor.entmail.and.data.network.api.ObdeToApiService;
import com.jallenor.entmail.and.data.network.api.ReceivedCookiesInterceptor;
import com.jallenor.entmail.and.data.network.api.ReceivedCookiesInterceptor_Factory;
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader;
import com.jallenor.entmail.and.data.repository.login.LoginDataSource;
import com.jallenor.entmail.and.data.repository.login.LoginDataSource_Factory;
import com.jallenor.entmail.and.data.repository.login.LoginRepository;
import com.jallenor.entmail.and.data.repository.login.LoginRepositoryModule;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemDataSource;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepositoryModule;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepositoryModule_ProvideLocalDataSourceFactory;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepositoryModule_ProvideRemoteDataSourceFactory;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository_Factory;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository_MembersInjector;
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource;
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource_Factory;
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceDataSource;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceModule;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToDataSource;
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository;
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepositoryModule;
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource;
import com.jallenor.entmail.and.data.repository.obdeto.remote.ObdeToRemoteDataSource;
import com.jallenor.entmail.and.data.repository.obdeto.remote.ObdeToRemoteDataSource_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

/**
 * Outer shell of the component. It holds no state itself; each built component, with its own
 * caches, lives in the nested CommonRepositoryComponentImpl.
 */
@SuppressWarnings("all")
public final class DaggerCommonRepositoryComponent {

    /**
     * Private, so the outer class is never instantiated; builder() is the only way in.
     */
    private DaggerCommonRepositoryComponent() {

    }

    /**
     * Returns a new Builder on every call. Builders share nothing, so two builds yield two
     * independent graphs, each with its own MailDatabase, HTTP clients and cached services.
     */
    public static DaggerCommonRepositoryComponent.Builder builder() {
        return new DaggerCommonRepositoryComponent.Builder();
    }

    /**
     * Holds one Provider per binding. Every field is assigned only in initialize() and never
     * reassigned, so the caching of each DoubleCheck provider lasts as long as this component
     * instance.
     */
    private static final class CommonRepositoryComponentImpl
            implements CommonRepositoryComponent {

        /**
         * Cached Context from AppModule; the database factory, the shared-preference data source
         * and InvalidSessionInterceptor all draw from this one provider.
         */
        private Provider<Context> provideContextProvider;

        /**
         * Not wrapped in DoubleCheck, so the DatabaseModule name method may run on each get(). Its
         * only consumer here is the database factory, whose result is cached.
         */
        private Provider<String> provideDatabaseNameProvider;

        /**
         * First of sixteen migration providers: this one plus 2_3 through 16_17. Each is cached
         * and all are handed to the database factory in the order of their name suffixes.
         */
        private Provider<Migration> provideMigrationProvider;

        private Provider<Migration> provideMigration_2_3Provider;

        private Provider<Migration> provideMigration_3_4Provider;

        private Provider<Migration> provideMigration_4_5Provider;

        private Provider<Migration> provideMigration_5_6Provider;

        private Provider<Migration> provideMigration_6_7Provider;

        private Provider<Migration> provideMigration_7_8Provider;

        private Provider<Migration> provideMigration_8_9Provider;

        private Provider<Migration> provideMigration_9_10Provider;

        private Provider<Migration> provideMigration_10_11Provider;

        private Provider<Migration> provideMigration_11_12Provider;

        private Provider<Migration> provideMigration_12_13Provider;

        private Provider<Migration> provideMigration_13_14Provider;

        private Provider<Migration> provideMigration_14_15Provider;

        private Provider<Migration> provideMigration_15_16Provider;

        private Provider<Migration> provideMigration_16_17Provider;

        /**
         * One MailDatabase per component. Every DAO provider below is built from this provider, so
         * all DAOs in the graph come from the same database object.
         */
        private Provider<MailDatabase> provideDatabaseProvider;

        private Provider<MailItemDao> provideMailItemDaoProvider;

        private Provider<SharedMailItemDao> provideSharedMailItemDaoProvider;

        private Provider<ShowButtonDao> provideShowButtonDaoProvider;

        private Provider<FolderItemDao> provideFolderItemDaoProvider;

        private Provider<MailDescDao> provideMailIDescDaoProvider;

        private Provider<RalbeNixDetailDao> provideRalbeNixDetailDaoProvider;

        private Provider<AttachmentDao> provideAttachmentsDaoProvider;

        private Provider<ComposeMailConfigDao> provideComposeMailConfigDaoProvider;

        private Provider<CalendarEventDao> provideCalendarEventDaoProvider;

        private Provider<GlobalSearchSuggestionDao> provideGlobalSearchSuggestionDaoProvider;

        private Provider<ShareCalendarDao> provideSharedCalendarDaoProvider;

        private Provider<NotificationDao> provideNotificationDaoProvider;

        private Provider<ContactDao> provideContactDaoProvider;

        private Provider<UserSettingsDao> provideUserSettingsDaoProvider;

        private Provider<CalendarEventNotificationDao> provideEventNotificationDaoProvider;

        /**
         * Unscoped: each get() builds a new MailItemLocalDataSource over the cached DAOs.
         * provideLocalDataSourceProvider caches one of these for the repositories, while
         * InvalidSessionInterceptor is handed this unscoped provider itself.
         */
        private Provider<MailItemLocalDataSource> mailItemLocalDataSourceProvider;

        /**
         * Cached MailItemDataSource view of the local source; every MailItemRepository returned by
         * this component receives the same object.
         */
        private Provider<MailItemDataSource> provideLocalDataSourceProvider;

        /**
         * Filled from ApiKeyProvider.create(apiServiceModuleParam) and not cached. The
         * ConnectionServiceProvider login Retrofit and the RalbeNix, mail and upload/download
         * Retrofits all take their String from it.
         */
        private Provider<String> provideBaseUrlProvider;

        private Provider<Gson> provideGsonProvider;

        /**
         * A single converter factory built from the cached Gson and passed to all six Retrofit
         * providers in this component.
         */
        private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

        /**
         * Cached RxJava call adapter factory; like the converter, the same object goes to all six
         * Retrofits.
         */
        private Provider<CallAdapter.Factory> provideRxJavaAdapterFactoryProvider;

        /**
         * Cached cookie DAO, read by all three cookie interceptor types and passed to
         * LoginDataSource.
         */
        private Provider<LoginCookiesDao> provideLoginDaoProvider;

        /**
         * Cached data source. Every SharedPreferenceRepository made here wraps this same instance,
         * whichever path created the repository.
         */
        private Provider<SharedPreferenceDataSource> provideSharePreferenceDataSourceProvider;

        /**
         * Unscoped: each get() wraps the cached data source in a new SharedPreferenceRepository.
         * The only consumers are the two cookie interceptor factories.
         */
        private Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

        /**
         * Generated factory without DoubleCheck, so each client built with it gets its own
         * AddCookiesInterceptor; the RalbeNix and mail clients both use it.
         */
        private Provider<AddCookiesInterceptor> addCookiesInterceptorProvider;

        /**
         * Unscoped like the add-cookies interceptor; it is used by the login, RalbeNix, mail and
         * upload/download clients, but not by the OAuth client.
         */
        private Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

        /**
         * From ApiSecretProvider and not cached; only the ProMail login Retrofit reads it.
         */
        private Provider<String> provideBaseUrlProMailProvider;

        /**
         * One cached Dispatcher, shared by all five OkHttp clients here (login, OAuth, RalbeNix,
         * mail, upload/download). In OkHttp the Dispatcher runs asynchronous calls and enforces
         * the request limits, so those limits apply across all five clients together.
         */
        private Provider<Dispatcher> provideDispatcherProvider;

        /**
         * One login client, shared by both login Retrofits.
         */
        private Provider<OkHttpClient> provideLoginHttpClientProvider;

        private Provider<Retrofit> provideRetrofitForLoginProMailProvider;

        /**
         * Passed to LoginDataSource as its first argument.
         */
        private Provider<ApiService> provideLoginApiServiceProMailProvider;

        private Provider<Retrofit> provideRetrofitForLoginProvider;

        private Provider<ApiService> provideLoginApiServiceProvider;

        /**
         * From BaseUrlProvider and not cached; only the OAuth Retrofit reads it.
         */
        private Provider<String> provideOAuthUrlProvider;

        /**
         * One signpost OkHttpOAuthConsumer per component; the signing interceptor is built around
         * this same object.
         */
        private Provider<OkHttpOAuthConsumer> provideOAuthConsumerProvider;

        private Provider<SigningInterceptor> provideAuthInterceptorProvider;

        /**
         * Cookie interceptor that takes only the cookie DAO. The OAuth and upload/download clients
         * use it in place of AddCookiesInterceptor.
         */
        private Provider<AddCookiesWithOutELSOLSInterceptor> addCookiesWithOutELSOLSInterceptorProvider;

        private Provider<OkHttpClient> provideOAuthHttpClientProvider;

        private Provider<Retrofit> provideRetrofitForOauthProvider;

        private Provider<ApiService> provideOAuthApiServiceProvider;

        private Provider<LoginDetailsDao> provideLoginDetailsDaoProvider;

        /**
         * Unscoped; its only consumer is InvalidSessionInterceptor. The repositories build their
         * LoginDataSource through loginDataSource() instead.
         */
        private Provider<LoginDataSource> loginDataSourceProvider;

        private Provider<CloudFileDao> provideCloudFileDaoProvider;

        private Provider<CloudFolderDao> provideCloudFolderDaoProvider;

        private Provider<ShareListDao> provideShareListDaoProvider;

        /**
         * Unscoped lambda provider. provideLocalDataSourceProvider2 caches one instance, while
         * InvalidSessionInterceptor receives this provider directly.
         */
        private Provider<ObdeToLocalDataSource> obdeToLocalDataSourceProvider;

        /**
         * Unscoped, and it must exist before the RalbeNix and mail clients, which are its only
         * consumers.
         */
        private Provider<InvalidSessionInterceptor> invalidSessionInterceptorProvider;

        private Provider<OkHttpClient> provideRalbeNixHttpClientProvider;

        private Provider<Retrofit> provideRetrofitForRalbeNixProvider;

        private Provider<ApiService> provideRalbeNixApiServiceProvider;

        private Provider<OkHttpClient> provideMailHttpClientProvider;

        private Provider<Retrofit> provideRetrofitForMailProvider;

        private Provider<ApiService> provideMailApiServiceProvider;

        private Provider<OkHttpClient> provideMailHttpClient_upload_downloadProvider;

        private Provider<Retrofit> provideRetrofitForUploadDownloadProvider;

        private Provider<ApiService> provideMailApiServiceForUploadDownloadProvider;

        /**
         * Cached FileUploader, shared by MailItemRepository, ObdeToRepository and both remote data
         * sources.
         */
        private Provider<FileUploader> provideFileUploaderProvider;

        /**
         * Unscoped lambda, but its only consumer is the DoubleCheck in
         * provideRemoteDataSourceProvider, so at most one remote mail source is built per
         * component.
         */
        private Provider<MailItemRemoteDataSource> mailItemRemoteDataSourceProvider;

        private Provider<MailItemDataSource> provideRemoteDataSourceProvider;

        /**
         * The "2" fields hold the ObdeToDataSource bindings; the unsuffixed fields of the same
         * name hold MailItemDataSource.
         */
        private Provider<ObdeToDataSource> provideLocalDataSourceProvider2;

        private Provider<ObdeToApiService> provideObdeToApiServiceProvider;

        private Provider<ObdeToApiService> provideObdeToApiServiceForUploadDownloadProvider;

        private Provider<ObdeToRemoteDataSource> obdeToRemoteDataSourceProvider;

        private Provider<ObdeToDataSource> provideRemoteDataSourceProvider2;

        private CommonRepositoryComponentImpl(
                MailItemRepositoryModule mailItemRepositoryModuleParam,
                ObdeToRepositoryModule obdeToRepositoryModuleParam,
                AppModule appModuleParam,
                ApiServiceModule apiServiceModuleParam,
                DatabaseModule databaseModuleParam,
                SharedPreferenceModule sharedPreferenceModuleParam) {

            initialize(
                    mailItemRepositoryModuleParam,
                    obdeToRepositoryModuleParam,
                    appModuleParam,
                    apiServiceModuleParam,
                    databaseModuleParam,
                    sharedPreferenceModuleParam);
        }

        /**
         * Builds a new MailItemRepository on each call, from the cached local source, the cached
         * remote source and the cached FileUploader. It then runs member injection, which sets a
         * fresh SharedPreferenceRepository. Callers never share a repository object, but they
         * share everything beneath it. The first call also builds the whole remote mail chain
         * lazily: the RalbeNix, mail and upload/download services, their Retrofits and their
         * clients.
         */
        @Override
        public MailItemRepository provideMailItemRepository() {
            return injectMailItemRepository(MailItemRepository_Factory.newInstance(
                    provideLocalDataSourceProvider.get(),
                    provideRemoteDataSourceProvider.get(),
                    provideFileUploaderProvider.get()));
        }

        /**
         * New LoginRepository on each call, with a fresh LoginDataSource and a fresh
         * member-injected UserSettingsProvider. The API services and DAOs inside them are cached,
         * and the same ones are used by loginDataSourceProvider.
         */
        @Override
        public LoginRepository provideLoginRepository() {
            return new LoginRepository(loginDataSource(), userSettingsProvider());
        }

        @Override
        public ObdeToRepository provideObdeToRepository() {
            // A new ObdeToRepository on each call, over the shared ObdeTo data sources and
            // uploader, with no member-injection step.
            return new ObdeToRepository(
                    provideLocalDataSourceProvider2.get(),
                    provideRemoteDataSourceProvider2.get(),
                    provideFileUploaderProvider.get());
        }

        /**
         * New wrapper on each call over the cached data source. injectMailItemRepository also
         * calls this, so each mail repository gets its own SharedPreferenceRepository object.
         */
        @Override
        public SharedPreferenceRepository provideSharedPreferenceRepository() {
            return new SharedPreferenceRepository(provideSharePreferenceDataSourceProvider.get());
        }

        /**
         * Builds the source directly rather than through loginDataSourceProvider, with the same
         * six arguments in the same order. The first get() on the three login API services lazily
         * builds the login and OAuth clients and Retrofits.
         */
        @SuppressWarnings("unchecked")
        private LoginDataSource loginDataSource() {
            return new LoginDataSource(
                    provideLoginApiServiceProMailProvider.get(),
                    provideLoginApiServiceProvider.get(),
                    provideOAuthApiServiceProvider.get(),
                    provideLoginDetailsDaoProvider.get(),
                    provideLoginDaoProvider.get(),
                    provideUserSettingsDaoProvider.get());
        }

        /**
         * Creates UserSettingsProvider through its generated factory, which takes no arguments.
         * The instance then has its UserSettingsDao set by member injection, because that
         * dependency is not a constructor argument.
         */
        @SuppressWarnings("unchecked")
        private UserSettingsProvider userSettingsProvider() {
            return injectUserSettingsProvider(UserSettingsProvider_Factory.newInstance());
        }

        /**
         * Assigns every Provider field exactly once and calls no get(), so no real object is built
         * here; everything is built lazily on first use. The order matters: factory create() calls
         * capture the Provider references passed in, so each provider must be assigned before a
         * later line passes it on. A field passed while still null would leave that factory
         * holding null, and it would fail on its first get(). The lambdas read fields only when
         * called, so they are less sensitive to order.
         */
        @SuppressWarnings("unchecked")
        private void initialize(
                final MailItemRepositoryModule mailItemRepositoryModuleParam,
                final ObdeToRepositoryModule obdeToRepositoryModuleParam,
                final AppModule appModuleParam,
                final ApiServiceModule apiServiceModuleParam,
                final DatabaseModule databaseModuleParam,
                final SharedPreferenceModule sharedPreferenceModuleParam) {

            // Cached, so every consumer sees the same Context that AppModule returns on first use.
            this.provideContextProvider =
                    DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));

            // Left unscoped; see the field comment.
            this.provideDatabaseNameProvider =
                    DatabaseModule_ProvideDatabaseNameFactory.create(databaseModuleParam);

            // Each migration is wrapped in DoubleCheck, so the database factory gets the same
            // Migration object on every lookup.
            this.provideMigrationProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigrationFactory.create(databaseModuleParam));

            this.provideMigration_2_3Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_2_3Factory.create(databaseModuleParam));

            this.provideMigration_3_4Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_3_4Factory.create(databaseModuleParam));

            this.provideMigration_4_5Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_4_5Factory.create(databaseModuleParam));

            this.provideMigration_5_6Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_5_6Factory.create(databaseModuleParam));

            this.provideMigration_6_7Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_6_7Factory.create(databaseModuleParam));

            this.provideMigration_7_8Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_7_8Factory.create(databaseModuleParam));

            this.provideMigration_8_9Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_8_9Factory.create(databaseModuleParam));

            this.provideMigration_9_10Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_9_10Factory.create(databaseModuleParam));

            this.provideMigration_10_11Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_10_11Factory.create(
                                    databaseModuleParam));

            this.provideMigration_11_12Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_11_12Factory.create(
                                    databaseModuleParam));

            this.provideMigration_12_13Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_12_13Factory.create(
                                    databaseModuleParam));

            this.provideMigration_13_14Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_13_14Factory.create(
                                    databaseModuleParam));

            this.provideMigration_14_15Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_14_15Factory.create(
                                    databaseModuleParam));

            this.provideMigration_15_16Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_15_16Factory.create(
                                    databaseModuleParam));

            this.provideMigration_16_17Provider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMigration_16_17Factory.create(databaseModuleParam));

            // The database needs the Context, the name and all sixteen migrations, so every one of
            // them is assigned above. DoubleCheck makes the first get() the only call that builds
            // a MailDatabase through DatabaseModule for this component.
            this.provideDatabaseProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideDatabaseFactory.create(
                                    databaseModuleParam,
                                    provideContextProvider,
                                    provideDatabaseNameProvider,
                                    provideMigrationProvider,
                                    provideMigration_2_3Provider,
                                    provideMigration_3_4Provider,
                                    provideMigration_4_5Provider,
                                    provideMigration_5_6Provider,
                                    provideMigration_6_7Provider,
                                    provideMigration_7_8Provider,
                                    provideMigration_8_9Provider,
                                    provideMigration_9_10Provider,
                                    provideMigration_10_11Provider,
                                    provideMigration_11_12Provider,
                                    provideMigration_12_13Provider,
                                    provideMigration_13_14Provider,
                                    provideMigration_14_15Provider,
                                    provideMigration_15_16Provider,
                                    provideMigration_16_17Provider));

            // Each DAO is obtained from the cached database and then cached itself, so repeated
            // get() calls return one DAO object per type.
            this.provideMailItemDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMailItemDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideSharedMailItemDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideSharedMailItemDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideShowButtonDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideShowButtonDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideFolderItemDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideFolderItemDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideMailIDescDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideMailIDescDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideRalbeNixDetailDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideRalbeNixDetailDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideAttachmentsDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideAttachmentsDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideComposeMailConfigDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideComposeMailConfigDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideCalendarEventDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideCalendarEventDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideGlobalSearchSuggestionDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideGlobalSearchSuggestionDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideSharedCalendarDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideSharedCalendarDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideNotificationDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideNotificationDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideContactDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideContactDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideUserSettingsDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideUserSettingsDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideEventNotificationDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideEventNotificationDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            // Passed as providers, not values: the generated factory calls get() on each when it
            // builds an instance. All fifteen DAO providers are cached, so every local source
            // shares the DAOs. The providers are forwarded by position, so their order must match
            // the MailItemLocalDataSource constructor.
            this.mailItemLocalDataSourceProvider =
                    MailItemLocalDataSource_Factory.create(
                            provideMailItemDaoProvider,
                            provideSharedMailItemDaoProvider,
                            provideShowButtonDaoProvider,
                            provideFolderItemDaoProvider,
                            provideMailIDescDaoProvider,
                            provideRalbeNixDetailDaoProvider,
                            provideAttachmentsDaoProvider,
                            provideComposeMailConfigDaoProvider,
                            provideCalendarEventDaoProvider,
                            provideGlobalSearchSuggestionDaoProvider,
                            provideSharedCalendarDaoProvider,
                            provideNotificationDaoProvider,
                            provideContactDaoProvider,
                            provideUserSettingsDaoProvider,
                            provideEventNotificationDaoProvider);

            // MailItemRepositoryModule exposes the concrete local source as MailItemDataSource.
            // DoubleCheck keeps that one object for every mail repository.
            this.provideLocalDataSourceProvider =
                    DoubleCheck.provider(
                            MailItemRepositoryModule_ProvideLocalDataSourceFactory.create(
                                    mailItemRepositoryModuleParam, mailItemLocalDataSourceProvider));

            // Not cached here; the Retrofits that read it are cached, so in practice each of them
            // reads it once.
            this.provideBaseUrlProvider =
                    ApiKeyProvider.create(apiServiceModuleParam);

            // One Gson per component; it reaches the Retrofits only through the converter factory
            // below.
            this.provideGsonProvider =
                    DoubleCheck.provider(GsonProvider.create(apiServiceModuleParam));

            this.provideGsonConverterFactoryProvider =
                    DoubleCheck.provider(
                            GsonTypeAdapterProvider.create(
                                    apiServiceModuleParam, provideGsonProvider));

            this.provideRxJavaAdapterFactoryProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideRxJavaAdapterFactoryFactory.create(apiServiceModuleParam));

            // The cookie DAO provider is assigned here, ahead of the three cookie interceptor
            // factories that capture it.
            this.provideLoginDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideLoginDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            // A lambda over the module method. DoubleCheck ensures
            // provideSharePreferenceDataSource runs once, with the cached Context.
            this.provideSharePreferenceDataSourceProvider =
                    DoubleCheck.provider(
                            () -> sharedPreferenceModuleParam.provideSharePreferenceDataSource(
                                    provideContextProvider.get()));

            // Has no DoubleCheck, so each get() returns a distinct repository over the one data
            // source.
            this.sharedPreferenceRepositoryProvider =
                    () -> new SharedPreferenceRepository(provideSharePreferenceDataSourceProvider.get());

            // Both cookie interceptor factories take the cookie DAO provider and the repository
            // provider. Being unscoped, they give each client that asks its own interceptor, built
            // when that client is built.
            this.addCookiesInterceptorProvider =
                    AddCookiesInterceptor_Factory.create(
                            provideLoginDaoProvider, sharedPreferenceRepositoryProvider);

            this.receivedCookiesInterceptorProvider =
                    ReceivedCookiesInterceptor_Factory.create(
                            provideLoginDaoProvider, sharedPreferenceRepositoryProvider);

            // Only the ProMail login Retrofit below uses this String.
            this.provideBaseUrlProMailProvider =
                    ApiSecretProvider.create(apiServiceModuleParam);

            // The cached Dispatcher comes from CryptoProvider.create; see the field comment for
            // how widely it is shared.
            this.provideDispatcherProvider =
                    DoubleCheck.provider(
                            CryptoProvider.create(apiServiceModuleParam));

            // The login client gets ReceivedCookiesInterceptor and the Dispatcher, but neither
            // AddCookiesInterceptor nor InvalidSessionInterceptor.
            this.provideLoginHttpClientProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideLoginHttpClientFactory.create(
                                    apiServiceModuleParam,
                                    receivedCookiesInterceptorProvider,
                                    provideDispatcherProvider));

            // ProMail login Retrofit: SyncServiceProvider combines the ApiSecretProvider String
            // with the shared converter, the adapter and the login client.
            this.provideRetrofitForLoginProMailProvider =
                    DoubleCheck.provider(
                            SyncServiceProvider.create(
                                    apiServiceModuleParam,
                                    provideBaseUrlProMailProvider,
                                    provideGsonConverterFactoryProvider,
                                    provideRxJavaAdapterFactoryProvider,
                                    provideLoginHttpClientProvider));

            // Cached service built from the ProMail Retrofit.
            this.provideLoginApiServiceProMailProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideLoginApiServiceProMailFactory.create(
                                    apiServiceModuleParam, provideRetrofitForLoginProMailProvider));

            // Second login Retrofit. It uses the same client, converter and adapter as the ProMail
            // one, but reads its String from provideBaseUrlProvider through
            // ConnectionServiceProvider.
            this.provideRetrofitForLoginProvider =
                    DoubleCheck.provider(
                            ConnectionServiceProvider.create(
                                    apiServiceModuleParam,
                                    provideBaseUrlProvider,
                                    provideGsonConverterFactoryProvider,
                                    provideRxJavaAdapterFactoryProvider,
                                    provideLoginHttpClientProvider));

            this.provideLoginApiServiceProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideLoginApiServiceFactory.create(
                                    apiServiceModuleParam, provideRetrofitForLoginProvider));

            // The OAuth Retrofit is the only one that reads its String from BaseUrlProvider.
            this.provideOAuthUrlProvider =
                    BaseUrlProvider.create(apiServiceModuleParam);

            // Cached, so the signing interceptor and anything else asking for the consumer get one
            // shared object.
            this.provideOAuthConsumerProvider =
                    DoubleCheck.provider(
                            SessionServiceProvider.create(apiServiceModuleParam));

            // ApiResponseProvider builds the SigningInterceptor from the cached consumer; signpost
            // uses that consumer to sign each request passing through the interceptor.
            this.provideAuthInterceptorProvider =
                    DoubleCheck.provider(
                            ApiResponseProvider.create(
                                    apiServiceModuleParam, provideOAuthConsumerProvider));

            // Takes only the cookie DAO provider and no SharedPreferenceRepository, unlike
            // AddCookiesInterceptor.
            this.addCookiesWithOutELSOLSInterceptorProvider =
                    AddCookiesWithOutELSOLSInterceptor_Factory.create(provideLoginDaoProvider);

            // The OAuth client has signing, the variant cookie interceptor and the shared
            // Dispatcher. It has no ReceivedCookiesInterceptor and no InvalidSessionInterceptor.
            this.provideOAuthHttpClientProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideOAuthHttpClientFactory.create(
                                    apiServiceModuleParam,
                                    provideAuthInterceptorProvider,
                                    addCookiesWithOutELSOLSInterceptorProvider,
                                    provideDispatcherProvider));

            // OAuth Retrofit over the OAuth client, with the same converter and adapter as every
            // other Retrofit.
            this.provideRetrofitForOauthProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideRetrofitForOauthFactory.create(
                                    apiServiceModuleParam,
                                    provideOAuthUrlProvider,
                                    provideGsonConverterFactoryProvider,
                                    provideRxJavaAdapterFactoryProvider,
                                    provideOAuthHttpClientProvider));

            // Passed to LoginDataSource as its third argument, after the ProMail and the plain
            // login services.
            this.provideOAuthApiServiceProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideOAuthApiServiceFactory.create(
                                    apiServiceModuleParam, provideRetrofitForOauthProvider));

            this.provideLoginDetailsDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideLoginDetailsDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            // Same six inputs as loginDataSource(). It must be assigned before
            // InvalidSessionInterceptor_Factory captures it below.
            this.loginDataSourceProvider =
                    LoginDataSource_Factory.create(
                            provideLoginApiServiceProMailProvider,
                            provideLoginApiServiceProvider,
                            provideOAuthApiServiceProvider,
                            provideLoginDetailsDaoProvider,
                            provideLoginDaoProvider,
                            provideUserSettingsDaoProvider);

            this.provideCloudFileDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideCloudFileDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideCloudFolderDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideCloudFolderDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            this.provideShareListDaoProvider =
                    DoubleCheck.provider(
                            DatabaseModule_ProvideShareListDaoFactory.create(
                                    databaseModuleParam, provideDatabaseProvider));

            // Unscoped lambda: each get() makes a new ObdeToLocalDataSource over the three cached
            // cloud DAOs. It reads those DAO fields only when called.
            this.obdeToLocalDataSourceProvider =
                    () -> new ObdeToLocalDataSource(
                            provideCloudFileDaoProvider.get(),
                            provideCloudFolderDaoProvider.get(),
                            provideShareListDaoProvider.get());

            // Receives five providers, not objects: the unscoped local mail and ObdeTo sources,
            // the unscoped login source, the cached shared-preference data source and the Context.
            // It must be assigned before the RalbeNix and mail clients, which capture this
            // provider. Being unscoped, it gives each of those two clients its own interceptor.
            this.invalidSessionInterceptorProvider =
                    InvalidSessionInterceptor_Factory.create(
                            mailItemLocalDataSourceProvider,
                            loginDataSourceProvider,
                            obdeToLocalDataSourceProvider,
                            provideSharePreferenceDataSourceProvider,
                            provideContextProvider);

            // RalbeNix client: add-cookies, received-cookies, invalid-session and host-selection
            // interceptors plus the shared Dispatcher. HostSelectionInterceptor_Factory.create()
            // is called separately here and for the mail and upload/download clients, and none of
            // those calls is wrapped in DoubleCheck.
            this.provideRalbeNixHttpClientProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideRalbeNixHttpClientFactory.create(
                                    apiServiceModuleParam,
                                    addCookiesInterceptorProvider,
                                    receivedCookiesInterceptorProvider,
                                    invalidSessionInterceptorProvider,
                                    HostSelectionInterceptor_Factory.create(),
                                    provideDispatcherProvider));

            // Reads the same String provider as the mail and upload/download Retrofits, but over
            // its own client.
            this.provideRetrofitForRalbeNixProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideRetrofitForRalbeNixFactory.create(
                                    apiServiceModuleParam,
                                    provideBaseUrlProvider,
                                    provideGsonConverterFactoryProvider,
                                    provideRxJavaAdapterFactoryProvider,
                                    provideRalbeNixHttpClientProvider));

            // Cached RalbeNix service; its only consumer is the remote mail data source.
            this.provideRalbeNixApiServiceProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideRalbeNixApiServiceFactory.create(
                                    apiServiceModuleParam, provideRetrofitForRalbeNixProvider));

            // Same interceptor providers as the RalbeNix client, yet a separate cached
            // OkHttpClient. The two clients therefore hold separate interceptor instances.
            this.provideMailHttpClientProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideMailHttpClientFactory.create(
                                    apiServiceModuleParam,
                                    addCookiesInterceptorProvider,
                                    receivedCookiesInterceptorProvider,
                                    invalidSessionInterceptorProvider,
                                    HostSelectionInterceptor_Factory.create(),
                                    provideDispatcherProvider));

            // Besides the mail ApiService, the ObdeTo API service below is also created from this
            // Retrofit.
            this.provideRetrofitForMailProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideRetrofitForMailFactory.create(
                                    apiServiceModuleParam,
                                    provideBaseUrlProvider,
                                    provideGsonConverterFactoryProvider,
                                    provideRxJavaAdapterFactoryProvider,
                                    provideMailHttpClientProvider));

            // Passed to MailItemRemoteDataSource as its second argument.
            this.provideMailApiServiceProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideMailApiServiceFactory.create(
                                    apiServiceModuleParam, provideRetrofitForMailProvider));

            // Upload/download client: it swaps AddCookiesInterceptor for the variant without the
            // SharedPreferenceRepository and leaves out InvalidSessionInterceptor. That
            // interceptor therefore does not see transfers made through this client.
            this.provideMailHttpClient_upload_downloadProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideMailHttpClient_upload_downloadFactory.create(
                                    apiServiceModuleParam,
                                    addCookiesWithOutELSOLSInterceptorProvider,
                                    receivedCookiesInterceptorProvider,
                                    HostSelectionInterceptor_Factory.create(),
                                    provideDispatcherProvider));

            // Same String, converter and adapter providers as the mail Retrofit; only the client
            // differs.
            this.provideRetrofitForUploadDownloadProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideRetrofitForUploadDownloadFactory.create(
                                    apiServiceModuleParam,
                                    provideBaseUrlProvider,
                                    provideGsonConverterFactoryProvider,
                                    provideRxJavaAdapterFactoryProvider,
                                    provideMailHttpClient_upload_downloadProvider));

            // Passed to MailItemRemoteDataSource as its third argument.
            this.provideMailApiServiceForUploadDownloadProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideMailApiServiceForUploadDownloadFactory.create(
                                    apiServiceModuleParam, provideRetrofitForUploadDownloadProvider));

            // Built from the module alone, with no other providers. Being cached, one uploader
            // serves both repositories and both remote sources.
            this.provideFileUploaderProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideFileUploaderFactory.create(apiServiceModuleParam));

            // Calling get() on it builds the RalbeNix, mail and upload/download services, and
            // through them their clients, if they are not built yet.
            this.mailItemRemoteDataSourceProvider =
                    () -> new MailItemRemoteDataSource(
                            provideRalbeNixApiServiceProvider.get(),
                            provideMailApiServiceProvider.get(),
                            provideMailApiServiceForUploadDownloadProvider.get(),
                            provideFileUploaderProvider.get());

            // MailItemRepositoryModule exposes the remote source as MailItemDataSource, cached for
            // all mail repositories.
            this.provideRemoteDataSourceProvider =
                    DoubleCheck.provider(
                            MailItemRepositoryModule_ProvideRemoteDataSourceFactory.create(
                                    mailItemRepositoryModuleParam, mailItemRemoteDataSourceProvider));

            // The "2" suffix only separates the ObdeTo providers from the mail-item providers of
            // the same name; the types differ (ObdeToDataSource vs MailItemDataSource).
            this.provideLocalDataSourceProvider2 =
                    DoubleCheck.provider(
                            () -> obdeToRepositoryModuleParam.provideLocalDataSource(
                                    obdeToLocalDataSourceProvider.get()));

            // The ObdeTo API service is built from the mail Retrofit. ObdeTo calls therefore use
            // the mail OkHttpClient, its base URL and its interceptors, including
            // InvalidSessionInterceptor.
            this.provideObdeToApiServiceProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideObdeToApiServiceFactory.create(
                                    apiServiceModuleParam, provideRetrofitForMailProvider));

            // The ObdeTo upload/download service shares the mail upload/download Retrofit and
            // client rather than having its own.
            this.provideObdeToApiServiceForUploadDownloadProvider =
                    DoubleCheck.provider(
                            ApiServiceModule_ProvideObdeToApiServiceForUploadDownloadFactory
                                    .create(apiServiceModuleParam, provideRetrofitForUploadDownloadProvider));

            // Generated factory: each get() gives a new ObdeToRemoteDataSource over the cached
            // ObdeTo services and the cached uploader.
            this.obdeToRemoteDataSourceProvider =
                    ObdeToRemoteDataSource_Factory.create(
                            provideObdeToApiServiceProvider,
                            provideObdeToApiServiceForUploadDownloadProvider,
                            provideFileUploaderProvider);

            // One ObdeTo remote source per component, shared by every ObdeToRepository returned.
            this.provideRemoteDataSourceProvider2 =
                    DoubleCheck.provider(
                            () -> obdeToRepositoryModuleParam.provideRemoteDataSource(
                                    obdeToRemoteDataSourceProvider.get()));
        }

        /**
         * Sets the repository's SharedPreferenceRepository after construction, before the
         * repository is returned, so callers never receive it with that field unset.
         */
        private MailItemRepository injectMailItemRepository(MailItemRepository instance) {
            MailItemRepository_MembersInjector.injectSharedPreferenceRepository(
                    instance, provideSharedPreferenceRepository());
            return instance;
        }

        /**
         * Sets the DAO on the instance created in userSettingsProvider(). It is the same cached
         * UserSettingsDao that LoginDataSource and the local mail sources receive.
         */
        private UserSettingsProvider injectUserSettingsProvider(UserSettingsProvider instance) {
            UserSettingsProvider_MembersInjector.injectMUserSettingsDao(
                    instance, provideUserSettingsDaoProvider.get());
            return instance;
        }
    }

    /**
     * Collects module instances. Every setter rejects null through checkNotNull, which throws
     * NullPointerException, and returns this for chaining; setting a module twice keeps the last
     * value.
     */
    public static final class Builder {
        private MailItemRepositoryModule mailItemRepositoryModule;

        private ObdeToRepositoryModule obdeToRepositoryModule;

        private AppModule appModule;

        private ApiServiceModule apiServiceModule;

        private DatabaseModule databaseModule;

        private SharedPreferenceModule sharedPreferenceModule;

        private Builder() {
        }

        /**
         * A null argument still throws, but the module is not stored anywhere, so calling this has
         * no effect on build().
         */
        @Deprecated
        public DaggerCommonRepositoryComponent.Builder loginRepositoryModule(LoginRepositoryModule loginRepositoryModule) {
            Preconditions.checkNotNull(loginRepositoryModule);
            return this;
        }

        public DaggerCommonRepositoryComponent.Builder mailItemRepositoryModule(MailItemRepositoryModule mailItemRepositoryModule) {
            this.mailItemRepositoryModule = Preconditions.checkNotNull(mailItemRepositoryModule);
            return this;
        }

        public DaggerCommonRepositoryComponent.Builder obdeToRepositoryModule(ObdeToRepositoryModule obdeToRepositoryModule) {
            this.obdeToRepositoryModule = Preconditions.checkNotNull(obdeToRepositoryModule);
            return this;
        }

        public DaggerCommonRepositoryComponent.Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public DaggerCommonRepositoryComponent.Builder apiServiceModule(ApiServiceModule apiServiceModule) {
            this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
            return this;
        }

        public DaggerCommonRepositoryComponent.Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public DaggerCommonRepositoryComponent.Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
            this.sharedPreferenceModule = Preconditions.checkNotNull(sharedPreferenceModule);
            return this;
        }

        /**
         * Fills every unset module with a new default instance except AppModule, which must be
         * set. checkBuilderRequirement throws IllegalStateException when it is null. Defaults for
         * the first two modules are created before that check, the rest after it. The defaults are
         * stored in the builder, so a second build() on the same builder reuses those module
         * objects but creates a separate component with its own caches.
         */
        public CommonRepositoryComponent build() {
            if (mailItemRepositoryModule == null) {
                this.mailItemRepositoryModule = new MailItemRepositoryModule();
            }
            if (obdeToRepositoryModule == null) {
                this.obdeToRepositoryModule = new ObdeToRepositoryModule();
            }
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (apiServiceModule == null) {
                this.apiServiceModule = new ApiServiceModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (sharedPreferenceModule == null) {
                this.sharedPreferenceModule = new SharedPreferenceModule();
            }
            // Modules are passed in the order the Impl constructor declares them; the constructor
            // forwards them unchanged to initialize().
            return new CommonRepositoryComponentImpl(
                    mailItemRepositoryModule,
                    obdeToRepositoryModule,
                    appModule,
                    apiServiceModule,
                    databaseModule,
                    sharedPreferenceModule);
        }
    }
}
