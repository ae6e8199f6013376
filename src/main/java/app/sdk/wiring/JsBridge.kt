/*
 * JsBridge exposes native Android features to JavaScript in a WebView through @JavascriptInterface
 * methods. Almost every exposed method first calls isJsInterfaceAccessible. When that check fails,
 * the method does nothing or returns a neutral value: an empty string, false, null or
 * INVALID_SUBSCRIPTION_ID. The real work is handed to the injected collaborators.
 * permissionManager handles runtime permissions, preferenceStore holds key-value storage and
 * config, responseSender reports outcomes back to the page, and sdkFragment runs lifecycle-bound
 * UI actions. Results that arrive later come back through handler objects built with this bridge.
 * Several methods share state across calls through WebViewRegistry.entries (a cached private key
 * and root check), the AllowedOrigins and ExternalUrls collections, and the stored "pvtKey" value.
 */
package app.sdk.wiring

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.SubscriptionManager.INVALID_SUBSCRIPTION_ID
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePrefEnum
import one.upswing.sdk.partnerprefconfig.domain.model.SDKRemoteConfigData
import one.upswing.sdk.partnerprefconfig.util.PartnerPrefConfigDeserializer
import one.upswing.sdk.util.CustomerHandler
import java.io.IOException
import app.biometric.BiometricController
import android.webkit.WebView
import gps.GpsHelper
import wiring.InitiateCustomerRegistry

/**
 * Holds the collaborators that the bridge methods use. The activity supplies most Context lookups.
 * sdkFragment owns the view lifecycle scope, guest-session state and the UPI result launcher.
 */
class JsBridge(
    val activity: FragmentActivity,
    val sdkFragment: UpswingWebViewFragment,
    val permissionManager: PermissionManager,
    val preferenceStore: ConfigProvider,
    val deviceInfo: DeviceInfoProvider,
    val lifecycleOwner: LifecycleOwner,
    val responseSender: StatusReporter,
    val urlChecker: JsUrlValidator,
    val deviceLockChecker: BiometricController,
    val telephonyHelper: SimSmsSender,
    val cardCopyHandler: CardCopyHandler,
    val locationRequester: GpsHelper,
    val locationFetcher: LocationFetcher
) {

    /**
     * Gate used by nearly every bridge method. It validates the configured base URL, falling back
     * to a fixed portal URL when none is set, and does not look at anything the page passes in.
     * Any exception from the validator is reported through the shared reporter and treated as "not
     * allowed". A validator failure therefore quietly disables the bridge call instead of throwing
     * back into JavaScript.
     */
    fun isJsInterfaceAccessible(): Boolean {
        val url = BaseUrlConfig.baseUrl.get() ?: "https://portal.example"

        return try {
            urlChecker.isAllowedUrl(url)
        } catch (e: Exception) {
            PrefStoreHolder.DEFAULT.getInstance(activity).reporter.captureMessage("Error in checkIfJavaScriptInterfaceAccessible: ${e.message}")
            false
        }
    }

    /**
     * Opens this app's system "App info" screen so the user can grant permissions that were
     * denied. The package name is taken from the permission manager's fragment context.
     */
    @JavascriptInterface
    fun askPermissionsFromSettings() {
        if (isJsInterfaceAccessible()) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            ).apply {
                data = Uri.fromParts(
                    "package",
                    permissionManager.fragment.requireContext().applicationContext.packageName,
                    null
                )
            }

            permissionManager.fragment.startActivity(intent)
        }
    }

    /**
     * If the GPS provider is already on, success is reported at once with a true flag. Otherwise
     * GpsHelper prompts the user, and the outcome is delivered to TokenRequestHandler.
     * isGPSEnabled runs the access gate a second time.
     */
    @JavascriptInterface
    fun askUserToEnableGPS() {
        if (isJsInterfaceAccessible()) {

            if (isGPSEnabled()) {
                responseSender.reportStatus(
                    "GPS is Already enabled",
                    true
                )
            } else {
                locationRequester.requestLocation(TokenRequestHandler(this))
            }

        }
    }

    /**
     * Authenticates the user via device lock or biometrics in a coroutine
     * on the lifecycle scope.
     */
    @JavascriptInterface
    fun authenticateUserViaDeviceLockOrBiometric() {
        if (isJsInterfaceAccessible()) {
            // Runs on Dispatchers.Default inside the lifecycle scope, so the authentication
            // coroutine is cancelled when lifecycleOwner is destroyed.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                InitializeCoroutine(this@JsBridge, null).invoke(this, null)
            }
        }
    }

    @JavascriptInterface
    fun clear() {
        if (isJsInterfaceAccessible()) {
            // No dispatcher is given, so ClearSessionAction runs on lifecycleScope's main-thread
            // dispatcher.
            lifecycleOwner.lifecycleScope.launch {
                ClearSessionAction(this@JsBridge, null).invoke(this, null)
            }

        }
    }

    @JavascriptInterface
    fun clearInMemoryData() {
        if (isJsInterfaceAccessible()) {
            // Empties the whole shared registry, including the cached "PVT_KEY" and "ROOT_CHECK"
            // entries. The next generateSignature reloads the key and the next isDeviceRooted
            // recomputes the check.
            WebViewRegistry.entries.clear()
            WebViewRegistry.entries.isEmpty()
        }
    }

    @JavascriptInterface
    fun copySensitiveDataToClipboard(copyableSensitiveInfo: String) {
        if (isJsInterfaceAccessible()) {
            AndroidUtils.copySensitiveToClipboard(activity, copyableSensitiveInfo)
        }
    }

    @JavascriptInterface
    fun createToast(message: String) {
        if (isJsInterfaceAccessible()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Disables screen capture (screenshot, screen recording).
     * Runs in a coroutine on the lifecycle scope.
     */
    @JavascriptInterface
    fun disableScreenCapture() {
        if (isJsInterfaceAccessible()) {
            // SecureWindowAction is launched on Dispatchers.Default and is cancelled together with
            // the lifecycle owner.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                SecureWindowAction(this@JsBridge, null).invoke(this, null)
            }
        }
    }

    /**
     * Enables screen capture (screenshot, screen recording) again.
     * Runs in a coroutine on the lifecycle scope.
     */
    @JavascriptInterface
    fun enableScreenCapture() {
        if (isJsInterfaceAccessible()) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                // Undoes disableScreenCapture by asking the fragment to clear its secure-window
                // state.
                sdkFragment.clearSecureWindow()
            }
        }
    }

    @JavascriptInterface
    fun existSdk() {
        // Launches the UI refresh in the fragment's view lifecycle scope and then finishes the
        // host activity straight away. finish() does not wait for the refresh coroutine.
        if (isJsInterfaceAccessible()) {
            with(sdkFragment) {
                viewLifecycleOwner.lifecycleScope.launch {
                    RefreshUiCoroutine(this@with, null).invoke(this, null)
                }
                requireActivity().finish()
            }
        }
    }

    @JavascriptInterface
    fun fetchLocationData() {
        if (isJsInterfaceAccessible()) {
            // The location is fetched asynchronously, and the result is handled by
            // LocationResultHandler.
            locationFetcher.fetchCurrentLocation(LocationResultHandler(this))
        }
    }

    @JavascriptInterface
    fun fetchManifestDeclaredPermissions(): String {
        return if (isJsInterfaceAccessible()) {
            val permissions = try {
                permissionManager.fragment.requireContext().applicationContext.packageManager.getPackageInfo(
                    permissionManager.fragment.requireContext().applicationContext.packageName,
                    PackageManager.GET_PERMISSIONS
                ).requestedPermissions?.toList() ?: emptyList()
            } catch (e: Exception) {
                e.message
                emptyList()
            }
            Gson().toJson(permissions)
        } else {
             ""
        }
    }

    @Throws(IOException::class)
    @JavascriptInterface
    fun generateSignature(content: String): String {
        // Signs the UTF-8 bytes of content with Ed25519. The signature is returned as URL-safe
        // Base64 without line breaks.
        return if (isJsInterfaceAccessible()) {
            val contentBytes = content.toByteArray()

            // The private key is cached in the shared registry under "PVT_KEY". On the first call
            // it comes from PrivateKeyProvider and is stored there. It stays cached until
            // clearInMemoryData empties the registry.
            val privateKey = WebViewRegistry.entries["PVT_KEY"] ?: PrivateKeyProvider(this).invoke().also {
                WebViewRegistry.entries["PVT_KEY"] = it
            }

            val signer = run {
                org.bouncycastle.crypto.signers.Ed25519Signer().apply {
                    // The cast throws ClassCastException if the cached registry entry is not an
                    // Ed25519PrivateKeyParameters.
                    init(true, privateKey as org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters)
                    update(contentBytes, 0, contentBytes.size)
                }
            }

            // An Ed25519 signature is 64 bytes. Base64 turns it into 22 four-character groups, 88
            // characters with "==" padding, using '-' and '_' instead of '+' and '/'.
            val signature = signer.generateSignature()
            val signatureBase64 = Base64.encodeToString(signature, Base64.URL_SAFE or Base64.NO_WRAP)

            val signatureBase64Trimmed = signatureBase64.trim()

            signatureBase64Trimmed
        } else {
             ""
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    @JavascriptInterface
    fun getAppInformation(): String {
        return if (isJsInterfaceAccessible()) {
            // Serializes whatever AppInfoReader reports for the host app. The lookup may throw
            // PackageManager.NameNotFoundException, as declared above.
            Gson().toJson(AppInfoReader.readAppInfo(activity) )
        } else {
             ""
        }
    }

    @JavascriptInterface
    fun getAppListUsingUpswingSdk(): String {
        return if (isJsInterfaceAccessible()) {
            // Always returns an object whose single list is empty, whatever apps are installed.
            Gson().toJson(
                mapOf("availableAppsUsingUpswingSdk" to emptyList<String>())
            )
        }else{
             ""
        }
    }

    @JavascriptInterface
    fun getAvailableSimCardList(): String {
        return if (isJsInterfaceAccessible()) {
            // The subscriptions come from SimSmsSender and are wrapped under the "simCardList"
            // key.
            Gson().toJson(
                mapOf("simCardList" to telephonyHelper.getSubscriptions())
            )
        }else{
             ""
        }
    }

    @JavascriptInterface
    fun getAvailableUPIApps(): String {
        return if (isJsInterfaceAccessible()) {
            Gson().toJson(
                mapOf(
                    "availableUpiApps" to AndroidUtils.queryBrowserApps(
                        sdkFragment.requireActivity(),
                        "upi://pay".toUri()
                    )
                )
            )
        }else{
             ""
        }
    }

    @JavascriptInterface
    fun getDeviceId(): String {
        return if (isJsInterfaceAccessible()) deviceInfo.getDeviceId() else ""
    }

    @JavascriptInterface
    fun getDeviceSpecs(): String {
        return if (isJsInterfaceAccessible()) Gson().toJson(deviceInfo.getDeviceSpecs()) else ""
    }

    /**
     * Reads from the lazily created feature store. Keys in the reserved set always give null, just
     * like a failed gate, so the page cannot read them.
     */
    @JavascriptInterface
    fun getItem(key: String): String? {
        return if (isJsInterfaceAccessible() && key !in preferenceStore.getReservedKeys()) {
            preferenceStore.featureStore.value.getValue(key)
        } else null
    }

    /**
     * Reports, for each of biometric, analytics and crash monitoring, whether the partner
     * preference marks it MANDATORY and whether the feature is supported on this device.
     */
    @JavascriptInterface
    fun getMandatoryDependenciesStatus(): String {
        return if (isJsInterfaceAccessible()) {
            val preferenceFeature = preferenceStore.getFeaturePref()
            val serviceContainer = ServiceContainer(activity)
            Gson().toJson(mapOf(
                "biometric" to Pair(preferenceFeature.biometric == FeaturePrefEnum.MANDATORY, serviceContainer.biometricFeature.isSupported()),
                "analytics" to Pair(preferenceFeature.analytics == FeaturePrefEnum.MANDATORY, serviceContainer.amplitudeFeature.isSupported()),
                "crashMonitoring" to Pair(preferenceFeature.crashMonitoring == FeaturePrefEnum.MANDATORY , serviceContainer.crashMonitoringFeature.isSupported())
            ).mapValues {
                // Turns each Pair into named fields so the JSON is readable. For example, a
                // mandatory but unsupported biometric becomes
                // "biometric":{"mandatory":true,"present":false}.
                mapOf(
                    "mandatory" to it.value.first,
                    "present" to it.value.second
                )
            })
        }else{
             ""
        }
    }

    @JavascriptInterface
    fun getPartnerUid(): String {
        return if (isJsInterfaceAccessible()) preferenceStore.getPartnerCode() else ""
    }

    @JavascriptInterface
    fun getPhoneStatePermission() {
        if (isJsInterfaceAccessible()) {
            // Requests READ_PHONE_STATE only when it is not already held. The permission is queued
            // in pendingRequests before requestPermissions is called, and the result goes to
            // PermissionResultHandler.
            if (!hasReadPhoneStatePermission()) {
                val requestedPermissions = arrayOf(
                    PhoneStatePermission.INSTANCE
                )
                permissionManager.pendingRequests.addAll(
                    requestedPermissions
                )
                permissionManager.requestPermissions(PermissionResultHandler(this))
            }
        }
    }

    @JavascriptInterface
    fun getSDKFlavor(): String {
        return if (isJsInterfaceAccessible()) "prodWithoutTink" else ""
    }

    @JavascriptInterface
    fun getSimSubscriptionIdFromSlot(slotBasedIndex: Int): Int {
        // Maps an index in the active subscription list to its subscription ID.
        // INVALID_SUBSCRIPTION_ID (-1) is returned if the gate fails, READ_PHONE_STATE is missing,
        // the list is null, or the index is out of range. For example, index 1 with one active SIM
        // makes getOrNull(1) return null, which gives -1.
        return if(isJsInterfaceAccessible()) {
            @SuppressLint("MissingPermission") val subscriptionId =
                (activity.getSystemService(
                    Context.TELEPHONY_SUBSCRIPTION_SERVICE
                ) as SubscriptionManager).let { subscriptionManager ->
                    if (permissionManager.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
                        subscriptionManager.activeSubscriptionInfoList?.getOrNull(slotBasedIndex)?.subscriptionId
                            ?: INVALID_SUBSCRIPTION_ID
                    } else INVALID_SUBSCRIPTION_ID
                }
            subscriptionId
        }else {
            INVALID_SUBSCRIPTION_ID
        }
    }

    @JavascriptInterface
    fun getSmsAndReadPhoneStatePermissions() {
        if (isJsInterfaceAccessible()) {
            // Unlike the single-permission methods, this queues both SEND_SMS and READ_PHONE_STATE
            // without checking whether they are already granted.
            val requestedPermissions = arrayOf(SendSmsPermission.INSTANCE, PhoneStatePermission.INSTANCE)
            permissionManager.pendingRequests.addAll(requestedPermissions)
            permissionManager.requestPermissions(PermissionResultHandler2(this))
        }
    }

    @JavascriptInterface
    fun getSmsPermission() {
        // Only asks when SEND_SMS is missing. hasSmsPermission runs the gate again, so a failed
        // gate also skips the request.
        if (isJsInterfaceAccessible() && !hasSmsPermission()) {
            val requestedPermissions = arrayOf(SendSmsPermission.INSTANCE)
            permissionManager.pendingRequests.addAll(
                requestedPermissions
            )
            permissionManager.requestPermissions(PermissionStateHandler(this))
        }
    }

    @JavascriptInterface
    fun getWebViewVersion(): String {
        // Returns the version name of the active WebView provider package, or "" when no provider
        // is reported.
        return if (isJsInterfaceAccessible()) WebView.getCurrentWebViewPackage()?.versionName ?: "" else ""
    }

    @JavascriptInterface
    fun getYesBankDeviceToken(data:String,appId:String,clientSecret:String,clientId: String,applicationMobileNumber: String,sdkCallbackId:String) {

        if(isJsInterfaceAccessible()){
            // Ignores every argument and always reports the token-generation-failed event with a
            // fixed message.
            responseSender.sendErrorMessageToWeb(
                BridgeEventType.YES_BANK_TOKEN_GENERATION_FAILED,
                "Partner SDK has been removed"
            )
        }
    }
    /**
     * An overload with an extra boolean, so that calls from the page passing seven arguments also
     * resolve. It behaves the same as the six-argument version.
     */
    @JavascriptInterface
    fun getYesBankDeviceToken(data:String,appId:String,clientSecret:String,clientId: String,applicationMobileNumber: String,sdkCallbackId:String,multipleAppInstalled:Boolean) {

        if(isJsInterfaceAccessible()){
            responseSender.sendErrorMessageToWeb(
                BridgeEventType.YES_BANK_TOKEN_GENERATION_FAILED,
                "Partner SDK has been removed"
            )
        }
    }

    @JavascriptInterface
    fun hasNotificationEnabled(): Boolean {
        return if (isJsInterfaceAccessible()) permissionManager.hasNotificationPermission() else false
    }

    @JavascriptInterface
    fun hasReadPhoneStatePermission(): Boolean {
        return if (isJsInterfaceAccessible()) permissionManager.isPermissionGranted(Manifest.permission.READ_PHONE_STATE) else false
    }

    @JavascriptInterface
    fun hasSmsPermission(): Boolean {
        return if (isJsInterfaceAccessible()) permissionManager.isPermissionGranted(Manifest.permission.SEND_SMS) else false
    }

    @JavascriptInterface
    fun initiateCustomer() {
        // Inside with(sdkFragment), this is the fragment. The tracker is sent an
        // "INITIATED"/"BEFORE" event before initiation. When no initiator is registered, only that
        // tracking event happens.
        if (isJsInterfaceAccessible()) {
            with(sdkFragment) {
                (upswingEventTrackerProvider.lazyTracker.value as MessageListener).onMessage(
                    "",
                    "",
                    "INITIATED",
                    "BEFORE"
                )
                InitiateCustomerRegistry.initiateCustomer?.initiateCustomer(CustomerInitiationHandler(this))
            }
        }
    }

    @JavascriptInterface
    fun initiateUPIIntent(uri: String, appPackageName: String?) {
        if (isJsInterfaceAccessible()) {
            val upiUri = uri.toUri()
            try {
                // The UPI app package is optional. A null package is passed as "". An
                // ActivityNotFoundException from the launcher is rethrown to the JavaScript
                // caller.
                sdkFragment.upiResultLauncher.launch(
                    UpiPaymentRequiredData(
                        upiUri,
                        appPackageName.orEmpty()
                    )
                )
            } catch (e: ActivityNotFoundException) {
                sdkFragment.requireContext()
                throw e
            }
        }
    }

    @JavascriptInterface
    fun isAppInstalled(appName: String): Boolean {
        // appName is used as a package name, not as a display label.
        return if (isJsInterfaceAccessible()) AndroidUtils.isPackageInstalled(activity, appName) else false
    }

    @JavascriptInterface
    fun isCustomerInitialized(): Boolean {
        return if (isJsInterfaceAccessible()) {
            // Treats the customer as initialized when a non-blank "pvtKey" is stored.
            // validateGuestSessionToken writes that key and onGuestSessionPollingOver removes it.
            val pvtKeyFromStorage = preferenceStore.featureStore.value.getValue("pvtKey")
            pvtKeyFromStorage.isNullOrBlank().not()
        }else{
             false
        }
    }

    @JavascriptInterface
    fun isDeveloperModeEnabled(): Boolean {
        return if (isJsInterfaceAccessible()) {
            // A missing setting falls back to 0. Any non-zero value counts as enabled.
            val isDeveloperOptionsEnabled: Boolean = Settings.Secure.getInt(
                activity.contentResolver,
                Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) != 0
            isDeveloperOptionsEnabled
        }else{
            false
        }

    }

    @JavascriptInterface
    fun isDeviceLockOrBiometricAvailable(): Boolean {
        return if (isJsInterfaceAccessible()) deviceLockChecker.authenticator.isAvailable() else false
    }

    @SuppressWarnings("MagicNumber")
    @JavascriptInterface
    fun isDeviceRooted(): Boolean {
        return if(isJsInterfaceAccessible()) {
            // The root check result is computed once and cached in the shared registry under
            // "ROOT_CHECK". Later calls reuse it until clearInMemoryData runs. The cast throws if
            // the cached value is not a Boolean.
            val isRooted = WebViewRegistry.entries["ROOT_CHECK"] ?: let {
                val check = RootCheckProvider()
                WebViewRegistry.entries["ROOT_CHECK"] = check
                check
            }
            isRooted as Boolean
        }else{
            false
        }
    }

    @JavascriptInterface
    fun isGPSEnabled(): Boolean {

        return if(isJsInterfaceAccessible()) {

            // Only the GPS provider is checked. Network-based location does not count as enabled
            // here.
            val locationManager =
                locationRequester.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            isGPSEnabled

        }else{
          false
        }

    }

    @JavascriptInterface
    fun isPciSubmitHandlerEnabled(): Boolean {
        // Short-circuits, so the PCI listener is only looked up when the gate passes.
        return isJsInterfaceAccessible()
                && CustomerHandler.getPciListener() != null
    }

    @JavascriptInterface
    fun isPermissionGranted(permissionName: String): Boolean {
        return if (isJsInterfaceAccessible()) {
            permissionManager.isPermissionGranted(permissionName)
        }else{
             false
        }
    }

    @JavascriptInterface
    fun isPersistentStorageLoaded(): Boolean {
        // Returns true whether or not the gate passes.
        if( isJsInterfaceAccessible() ) {
            return true
        }else{
            return true
        }
    }

    @JavascriptInterface
    fun launchExternalUri(uri: String) {
        if (isJsInterfaceAccessible()) {
            // Opens the URI in an external app. If no activity can resolve the VIEW intent,
            // EXTERNAL_BROWSER_NOT_AVAILABLE is sent to the page with an empty JSON payload.
            Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri.toUri()
                when (resolveActivity(activity.packageManager) != null) {
                    true -> activity.startActivity(this)

                    else -> responseSender.sendErrorStatusToWeb(
                        BridgeEventType.EXTERNAL_BROWSER_NOT_AVAILABLE,
                        "{}"
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun launchInternalUri(uri: String) {
        if (isJsInterfaceAccessible()) {
            val customTabHandler = CustomTabHandler(activity)
            // getPackageName returns null when no Custom Tabs provider is installed. That case,
            // and a bind that returns false, both fall to the error branch. The URL is opened only
            // after a successful bind.
            when (CustomTabsClient.getPackageName(activity, null)
                ?.let {
                    CustomTabsClient.bindCustomTabsService(
                        activity,
                        it,
                        customTabHandler.Listener()
                    )
                }) {
                true -> customTabHandler.openUrl(uri.toUri())

                else -> responseSender.sendErrorStatusToWeb(
                    BridgeEventType.CHROME_NOT_AVAILABLE,
                    "{}"
                )
            }
        }
    }

    @JavascriptInterface
    fun logout() {
        if (isJsInterfaceAccessible()) {
            // Clears every stored preference first, then refreshes and closes the screen in the
            // same way existSdk does.
            preferenceStore.clearAll()
            with(sdkFragment) {
                viewLifecycleOwner.lifecycleScope.launch {
                    RefreshUiCoroutine(this@with, null).invoke(this, null)
                }
                requireActivity().finish()
            }
        }
    }

    @JavascriptInterface
    fun onCopiedCardDetail(copyResult: String) {
        if (isJsInterfaceAccessible()) {
                // Only the exact, case-sensitive string "SUCCESS" counts as success. Any other
                // value is emitted as an ApiFailure carrying that text.
                when (copyResult == "SUCCESS") {
                    true -> cardCopyHandler.viewModelScope.launch {
                        cardCopyHandler.emitCopyResult(CardCopyHandler.Success)
                    }

                    else -> cardCopyHandler.viewModelScope.launch {
                        cardCopyHandler.emitCopyResult(ApiFailure(copyResult))
                    }
                }
            }
        }

    @JavascriptInterface
    fun onGuestSessionPollingOver() {
        if (isJsInterfaceAccessible()) {
            with(sdkFragment) {
                // Dropping the in-memory key generator and the stored "pvtKey" makes
                // isCustomerInitialized return false. A later validateGuestSessionToken then
                // returns early without saving anything.
                keyGenerator = null
                sharedPreferenceStore.featureStore.value.removeValue("pvtKey")
            }
        }
    }

    @JavascriptInterface
    fun pciSubmitHandler(pciSubmitData: String) {
        if (isJsInterfaceAccessible()) {
            // Forwards the raw string to the registered PCI listener. With no listener registered,
            // the call is silently ignored.
            CustomerHandler.getPciListener()?.onPciSubmitted(pciSubmitData)
        }
    }

    @JavascriptInterface
    fun removeItem(key: String) {
        // Reserved keys cannot be removed from the page.
        if (isJsInterfaceAccessible() && key !in preferenceStore.getReservedKeys()) {
            preferenceStore.featureStore.value.removeValue(key)
        }
    }

    @JavascriptInterface
    fun requestRuntimePermission(permissionName: String) {
        if (isJsInterfaceAccessible()) {
            // Wraps any permission name the page supplies. The name is also handed to
            // PermissionResultHandler3 so the result can be tied back to it.
            val requestedPermissions = arrayOf(AnyRuntimePermission(permissionName))
            permissionManager.pendingRequests.addAll(
                requestedPermissions
            )
            permissionManager.requestPermissions(PermissionResultHandler3(this, permissionName))
        }
    }

    @JavascriptInterface
    fun selectSIMCard() {
        if (isJsInterfaceAccessible()) {
            telephonyHelper.selectSim()
        }
    }

    @JavascriptInterface
    fun sendSms(sim: Int, number: String?, message: String?) {
        if (isJsInterfaceAccessible()) {
            // A null number or message is sent as an empty string. sim is passed through unchanged
            // to SimSmsSender.
            activity.applicationContext.let { telephonyHelper.sendSms(sim, number.orEmpty(), message.orEmpty()) }
        }
    }

    @JavascriptInterface
    fun sendSmsViaIntent(phoneNumber:String, message:String) {
        if(isJsInterfaceAccessible()){
            telephonyHelper.sendSmsViaIntent(phoneNumber,message)
        }
    }

    @JavascriptInterface
    fun setAllowedUrlsForCameraAndLocationInWebView(urlListStringJson: String?) {
        if (isJsInterfaceAccessible()) {
            val urls = Gson().fromJson(urlListStringJson, JsonObject::class.java)
                .getAsJsonArray("urlList")
            val urlList = ArrayList<String>()
            urls.forEach {
                val url = it.asString;
                if (url != null) {
                    urlList.add(url)
                }
            }
            AllowedOrigins.origins.addAll(urlList)
        }

    }

    @JavascriptInterface
    fun setExternalUrls(urlListStringJson: String?) {

        if (isJsInterfaceAccessible()) {

            // Parses the same {"urlList":[...]} shape as
            // setAllowedUrlsForCameraAndLocationInWebView. The URLs are added to ExternalUrls
            // without replacing existing entries.
            val urls = Gson().fromJson(urlListStringJson, JsonObject::class.java)
                .getAsJsonArray("urlList")

            val urlList = ArrayList<String>()

            urls.forEach {
                val url = it.asString;
                if (url != null) {
                    urlList.add(url)
                }
            }


            ExternalUrls.origins.addAll(urlList)

        }

    }

    @JavascriptInterface
    fun setItem(key: String, value: String) {
        // Writes into the lazily created feature store. Reserved keys are rejected without any
        // error being sent to the page.
        if (isJsInterfaceAccessible() && key !in preferenceStore.getReservedKeys()) {
            preferenceStore.featureStore.value.putValue(key, value)
        }
    }

    @JavascriptInterface
    fun setSDKRemoteConfig(remoteConfigValues: String) {
        if (isJsInterfaceAccessible()) {
            try {
                // The custom deserializer builds SDKRemoteConfigData from the JSON. A parse
                // failure gives null and nothing is saved, so the previously stored config stays
                // in place. The outer catch swallows any other exception, including one from
                // saveRemoteConfig.
                val gson = GsonBuilder()
                    .registerTypeAdapter(
                        SDKRemoteConfigData::class.java,
                        PartnerPrefConfigDeserializer()
                    )
                    .create()

                val partnerConfig = try {
                    gson.fromJson(remoteConfigValues, SDKRemoteConfigData::class.java)
                } catch (e: Exception) {
                    val msg = e.localizedMessage
                    null
                }

                if (partnerConfig != null) {
                    preferenceStore.saveRemoteConfig(partnerConfig)
                }
            } catch (exception: Exception) {
                val msg = exception.localizedMessage
            }
        }
    }

    @JavascriptInterface
    fun validateGuestSessionToken(authorizationToken: String) {
        if (isJsInterfaceAccessible()) {
            with(sdkFragment) {
                // The key is persisted only when the page's token equals the fragment's
                // guestSessionToken. On a mismatch, or when keyGenerator is null (the return exits
                // the method), nothing is stored. The stored value is Base64 of the key's encoded
                // bytes.
                when (guestSessionToken) {
                    authorizationToken -> {
                        val key = keyGenerator ?: return
                        sharedPreferenceStore.featureStore.value.putValue(
                            "pvtKey",
                            AndroidUtils.encodeBase64(key.encoded)
                        )
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun version(): String {
        // Returns a fixed SDK version string.
        return if (isJsInterfaceAccessible()) "1.2.7" else ""
    }

    @JavascriptInterface
    fun webAppLoaded() {
        if (isJsInterfaceAccessible()) {
            // Window insets are applied only after the page reports that it has loaded.
            sdkFragment.applyWindowInsets()
        }
    }

}
