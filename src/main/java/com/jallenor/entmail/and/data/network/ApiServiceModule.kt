/*
 * Builds the HTTP stack of the mail API from shared parts: one Gson, its converter factory, one
 * RxJava call adapter factory and one Dispatcher. Five OkHttpClient chains (login, oAuth,
 * ralbeNix, mail, upload_download) differ in which cookie, session, signing and host interceptors
 * they add; each then gets the optional redirect and a request log. Each Retrofit pairs a base URL
 * with one of these clients, and each service interface is created from a Retrofit, so choosing a
 * named service fixes both its host and its interceptor chain.
 */
package com.jallenor.entmail.and.data.network

import app.util.DebugLogger
import com.google.gson.Gson
import com.jallenor.entmail.and.BuildConfig
import com.jallenor.entmail.and.data.network.api.AddCookiesInterceptor
import com.jallenor.entmail.and.data.network.api.AddCookiesWithOutELSOLSInterceptor
import com.jallenor.entmail.and.data.network.api.ApiService
import com.jallenor.entmail.and.data.network.api.HostSelectionInterceptor
import com.jallenor.entmail.and.data.network.api.InvalidSessionInterceptor
import com.jallenor.entmail.and.data.network.api.ObdeToApiService
import com.jallenor.entmail.and.data.network.api.ReceivedCookiesInterceptor
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer
import se.akerfeldt.okhttp.signpost.SigningInterceptor

/**
 * The HTTP clients of the mail API: login (free-mail and pro-mail hosts), mail, sync ("RalbeNix"),
 * upload/download, the OAuth-signed push-registration API and the cloud drive ("ObdeTo") services.
 */
@Module
class ApiServiceModule {

    // Sends every API request to the stand-in when -Dentmail.api.url is set (README, tests); BuildConfig's hosts otherwise.
    private val apiOverride = apiOverride()
    /**
     * Adds an interceptor only if the property parsed as a URL; a malformed value gives null, so
     * requests keep their usual host. Every builder calls this after its own interceptors, and
     * OkHttp runs interceptors in the order added, so the rewrite comes after
     * HostSelectionInterceptor or signing have seen the request and its host wins over the one
     * they picked.
     */
    private fun OkHttpClient.Builder.toApiOverride() = apply { apiOverride?.let { to -> addInterceptor { c -> c.proceed(
        c.request().newBuilder().url(c.request().url.redirectTo(to)).build()) } } }
    // Each call, as sent, goes to the network log that settings shares; writeHttpLog writes only while HTTP logging is on.
    private fun OkHttpClient.Builder.logged() = addInterceptor(HttpLoggingInterceptor { DebugLogger.writeHttpLog(DebugLogger.httpLogFileName, it) }
        .setLevel(HttpLoggingInterceptor.Level.BASIC))

    /**
     * Base URL of the login, ralbeNix, mail and upload_download Retrofits.
     */
    @Provides
    @Named("baseUrl")
    fun getMailBaseUrl(): String = BuildConfig.PRO_ACCOUNT_BASE_URL

    /**
     * Used only by the loginProMail Retrofit, which otherwise matches the login one.
     */
    @Provides
    @Named("baseUrlProMail")
    fun getWebmailBaseUrl(): String = BuildConfig.PRO_ACCOUNT_BASE_URL_PROFESSIONAL

    /** The push-registration (RNS) API; AddCookiesInterceptor leaves requests to it unchanged. */
    @Provides
    @Named("oAuthUrl")
    fun getApiBaseUrl(): String = "http://api.example/core/3.0/rns/subscriber/"

    /**
     * One Gson instance serves every converter built from this module.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    /**
     * create() gives synchronous Rx types: a call runs on whatever thread subscribes, so callers
     * must choose the scheduler.
     */
    @Provides
    @Singleton
    fun provideRxJavaAdapterFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()

    /**
     * Every client here takes this instance, so the concurrency limits of one Dispatcher apply
     * across login, mail, sync, upload and oAuth calls together.
     */
    @Provides
    @Singleton
    fun provideDispatcher(): Dispatcher = Dispatcher()

    /**
     * Unlike the mail client it adds no AddCookiesInterceptor or InvalidSessionInterceptor; only
     * ReceivedCookiesInterceptor precedes the redirect and the log.
     */
    @Provides
    @Singleton
    @Named("login")
    fun provideLoginHttpClient(receivedCookiesInterceptor: ReceivedCookiesInterceptor, dispatcher: Dispatcher): OkHttpClient =
        OkHttpClient.Builder().dispatcher(dispatcher)
            .addInterceptor(receivedCookiesInterceptor)
            .toApiOverride().logged().build()

    /** The consumer secret is not part of the sources; requests are signed with the app id alone. */
    @Provides
    @Singleton
    fun provideSigningConfig(): OkHttpOAuthConsumer = OkHttpOAuthConsumer(BuildConfig.APPLICATION_ID, "")

    /**
     * Wraps the single consumer, so all oAuth requests are signed with the same credentials.
     */
    @Provides
    @Singleton
    fun createSigningInterceptor(consumer: OkHttpOAuthConsumer): SigningInterceptor = SigningInterceptor(consumer)

    /**
     * Cookies are added before signing, so the signer sees the request with them; the redirect
     * then changes the URL of the already signed request.
     */
    @Provides
    @Singleton
    @Named("oAuth")
    fun provideOAuthHttpClient(authInterceptor: SigningInterceptor, addCookiesInterceptor: AddCookiesWithOutELSOLSInterceptor,
                               dispatcher: Dispatcher): OkHttpClient =
        OkHttpClient.Builder().dispatcher(dispatcher)
            .addInterceptor(addCookiesInterceptor)
            .addInterceptor(authInterceptor)
            .toApiOverride().logged().build()

    /**
     * Same chain as the mail client but a separate singleton instance, sharing only the Dispatcher
     * with it.
     */
    @Provides
    @Singleton
    @Named("ralbeNix")
    fun provideRalbeNixHttpClient(addCookiesInterceptor: AddCookiesInterceptor, receivedCookiesInterceptor: ReceivedCookiesInterceptor,
                                  invalidSessionInterceptor: InvalidSessionInterceptor, hostSelectionInterceptor: HostSelectionInterceptor,
                                  dispatcher: Dispatcher): OkHttpClient =
        mailClient(addCookiesInterceptor, receivedCookiesInterceptor, invalidSessionInterceptor, hostSelectionInterceptor, dispatcher)

    @Provides
    @Singleton
    @Named("mail")
    fun provideMailHttpClient(addCookiesInterceptor: AddCookiesInterceptor, receivedCookiesInterceptor: ReceivedCookiesInterceptor,
                              invalidSessionInterceptor: InvalidSessionInterceptor, hostSelectionInterceptor: HostSelectionInterceptor,
                              dispatcher: Dispatcher): OkHttpClient =
        mailClient(addCookiesInterceptor, receivedCookiesInterceptor, invalidSessionInterceptor, hostSelectionInterceptor, dispatcher)

    /**
     * Application interceptors run in the order added: AddCookiesInterceptor, then
     * ReceivedCookiesInterceptor, InvalidSessionInterceptor and HostSelectionInterceptor, then the
     * redirect and the log. Each call builds a new client.
     */
    private fun mailClient(addCookiesInterceptor: AddCookiesInterceptor, receivedCookiesInterceptor: ReceivedCookiesInterceptor,
                           invalidSessionInterceptor: InvalidSessionInterceptor, hostSelectionInterceptor: HostSelectionInterceptor,
                           dispatcher: Dispatcher): OkHttpClient =
        OkHttpClient.Builder().dispatcher(dispatcher)
            .addInterceptor(addCookiesInterceptor)
            .addInterceptor(receivedCookiesInterceptor)
            .addInterceptor(invalidSessionInterceptor)
            .addInterceptor(hostSelectionInterceptor)
            .toApiOverride().logged().build()

    /**
     * Takes the cookie interceptor variant also used by the oAuth client and leaves out
     * InvalidSessionInterceptor.
     */
    @Provides
    @Singleton
    @Named("upload_download")
    fun provideMailHttpClient_upload_download(addCookiesInterceptor: AddCookiesWithOutELSOLSInterceptor,
                                              receivedCookiesInterceptor: ReceivedCookiesInterceptor,
                                              hostSelectionInterceptor: HostSelectionInterceptor,
                                              dispatcher: Dispatcher): OkHttpClient =
        OkHttpClient.Builder().dispatcher(dispatcher)
            .addInterceptor(addCookiesInterceptor)
            .addInterceptor(receivedCookiesInterceptor)
            .addInterceptor(hostSelectionInterceptor)
            .toApiOverride().logged().build()

    /**
     * Retrofit rejects a base URL that does not end in a slash, so every named base URL passed
     * here must end with one.
     */
    private fun retrofit(baseUrl: String, converterFactory: Converter.Factory, callAdapterFactory: CallAdapter.Factory,
                         client: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(client)
            .build()

    @Provides
    @Singleton
    @Named("login")
    fun createRetrofitAlternate(@Named("baseUrl") baseUrl: String, converterFactory: Converter.Factory,
                                callAdapterFactory: CallAdapter.Factory, @Named("login") client: OkHttpClient): Retrofit =
        retrofit(baseUrl, converterFactory, callAdapterFactory, client)

    /**
     * Same login client and converter as the login Retrofit, pointed at the baseUrlProMail host
     * instead.
     */
    @Provides
    @Singleton
    @Named("loginProMail")
    fun createRetrofitFallback(@Named("baseUrlProMail") baseUrl: String, converterFactory: Converter.Factory,
                                       callAdapterFactory: CallAdapter.Factory, @Named("login") client: OkHttpClient): Retrofit =
        retrofit(baseUrl, converterFactory, callAdapterFactory, client)

    @Provides
    @Singleton
    @Named("oAuth")
    fun provideRetrofitForOauth(@Named("oAuthUrl") baseUrl: String, converterFactory: Converter.Factory,
                                callAdapterFactory: CallAdapter.Factory, @Named("oAuth") client: OkHttpClient): Retrofit =
        retrofit(baseUrl, converterFactory, callAdapterFactory, client)

    /**
     * The ralbeNix, mail and upload_download Retrofits share baseUrl and differ only in their
     * client.
     */
    @Provides
    @Singleton
    @Named("ralbeNix")
    fun provideRetrofitForRalbeNix(@Named("baseUrl") baseUrl: String, converterFactory: Converter.Factory,
                                   callAdapterFactory: CallAdapter.Factory, @Named("ralbeNix") client: OkHttpClient): Retrofit =
        retrofit(baseUrl, converterFactory, callAdapterFactory, client)

    @Provides
    @Singleton
    @Named("mail")
    fun provideRetrofitForMail(@Named("baseUrl") baseUrl: String, converterFactory: Converter.Factory,
                               callAdapterFactory: CallAdapter.Factory, @Named("mail") client: OkHttpClient): Retrofit =
        retrofit(baseUrl, converterFactory, callAdapterFactory, client)

    @Provides
    @Singleton
    @Named("upload_download")
    fun provideRetrofitForUploadDownload(@Named("baseUrl") baseUrl: String, converterFactory: Converter.Factory,
                                         callAdapterFactory: CallAdapter.Factory,
                                         @Named("upload_download") client: OkHttpClient): Retrofit =
        retrofit(baseUrl, converterFactory, callAdapterFactory, client)

    /**
     * Retrofit.create returns a proxy of ApiService bound to that Retrofit's host and client; the
     * six ApiService bindings here differ only in which Retrofit they take.
     */
    @Provides
    @Singleton
    @Named("loginService")
    fun provideLoginApiService(@Named("login") retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    @Named("loginServiceProMail")
    fun provideLoginApiServiceProMail(@Named("loginProMail") retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    @Named("OAuthApiService")
    fun provideOAuthApiService(@Named("oAuth") retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    @Named("ralbeNixService")
    fun provideRalbeNixApiService(@Named("ralbeNix") retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    @Named("mailService")
    fun provideMailApiService(@Named("mail") retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    @Named("mailService_upload_download")
    fun provideMailApiServiceForUploadDownload(@Named("upload_download") retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    /**
     * Reuses the mail Retrofit, so drive calls go through the same client and host as mailService.
     */
    @Provides
    @Singleton
    @Named("obdetoService")
    fun provideObdeToApiService(@Named("mail") retrofit: Retrofit): ObdeToApiService =
        retrofit.create(ObdeToApiService::class.java)

    /**
     * Likewise on the upload_download Retrofit, sharing its client with
     * mailService_upload_download.
     */
    @Provides
    @Singleton
    @Named("obdetoService_upload_download")
    fun provideObdeToApiServiceForUploadDownload(@Named("upload_download") retrofit: Retrofit): ObdeToApiService =
        retrofit.create(ObdeToApiService::class.java)

    /**
     * One FileUploader per component, since the binding is a singleton.
     */
    @Provides
    @Singleton
    fun provideFileUploader(): FileUploader = FileUploader()

    /**
     * Kept in the companion so apiPage can be called without a module instance.
     */
    companion object {
        // Reads the system property on every call; the apiOverride field captures it once per
        // module instance, while apiPage reads it anew each time.
        private fun apiOverride() = System.getProperty("entmail.api.url")?.toHttpUrlOrNull()
        // Keeps path, query and fragment and takes only scheme, host and port from the override;
        // for example a request for /mail/list?page=2 keeps that path and query but goes to the
        // override's host and port.
        private fun HttpUrl.redirectTo(to: HttpUrl) = newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()

        /** A page that a web view loads from the API host (the captcha image) goes where -Dentmail.api.url sends every API request. */
        @JvmStatic fun apiPage(url: String): String = apiOverride()?.let { to -> url.toHttpUrlOrNull()?.redirectTo(to)?.toString() } ?: url
    }
}
