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
import location.GpsSettingsRequester

internal class JsBridge(
    val fragment: FragmentActivity,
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
    val locationRequester: GpsSettingsRequester,
    val locationFetcher: LocationFetcher
) {

    fun isJsInterfaceAccessible(): Boolean {
        val url = WebAppConfig.currentUrl.get() ?: "https://portal.example"

        return try {
            urlChecker.isAllowedUrl(url)
        } catch (e: Exception) {
            ErrorLogger.getInstance(fragment).logger.logError("Error in checkIfJavaScriptInterfaceAccessible: ${e.message}")
            false
        }
    }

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

    @JavascriptInterface
    fun askUserToEnableGPS() {
        if (isJsInterfaceAccessible()) {

            if (isGPSEnabled()) {
                responseSender.reportStatus(
                    message = "GPS is Already enabled",
                    true
                )
            } else {
                locationRequester.requestLocation(GpsEnableResultHandler(this))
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
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                InitializeCoroutine(this@JsBridge).invoke()
            }
        }
    }

    @JavascriptInterface
    fun clear() {
        if (isJsInterfaceAccessible()) {
            lifecycleOwner.lifecycleScope.launch {
                ClearSessionAction(this@JsBridge).invoke()
            }

        }
    }

    @JavascriptInterface
    fun clearInMemoryData() {
        if (isJsInterfaceAccessible()) {
            EncryptedPrefs.clear()
            EncryptedPrefs.isEmpty()
        }
    }

    @JavascriptInterface
    fun copySensitiveDataToClipboard(copyableSensitiveInfo: String) {
        if (isJsInterfaceAccessible()) {
            fragment.copySensitiveToClipboard(copyableSensitiveInfo)
        }
    }

    @JavascriptInterface
    fun createToast(message: String) {
        if (isJsInterfaceAccessible()) {
            Toast.makeText(fragment, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Disables screen capture (screenshot, screen recording).
     * Runs in a coroutine on the lifecycle scope.
     */
    @JavascriptInterface
    fun disableScreenCapture() {
        if (isJsInterfaceAccessible()) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                SecureWindowAction(this@JsBridge).invoke()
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
                sdkFragment.clearSecureWindow()
            }
        }
    }

    @JavascriptInterface
    fun existSdk() {
        if (isJsInterfaceAccessible()) {
            with(sdkFragment) {
                viewLifecycleOwner.lifecycleScope.launch {
                    RefreshUiCoroutine(this@with).invoke()
                }
                requireActivity().finish()
            }
        }
    }

    @JavascriptInterface
    fun fetchLocationData() {
        if (isJsInterfaceAccessible()) {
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
        return if (isJsInterfaceAccessible()) {
            val contentBytes = content.toByteArray()

            val privateKey = EncryptedPrefs["PVT_KEY"] ?: PrivateKeyProvider(this).invoke().also {
                EncryptedPrefs["PVT_KEY"] = it
            }

            val signer = run {
                org.bouncycastle.crypto.signers.Ed25519Signer().apply {
                    init(true, privateKey as org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters)
                    update(contentBytes, 0, contentBytes.size)
                }
            }

            val signature = signer.generateSignature()
            val signatureBase64 = Base64.encodeToString(signature, 10)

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
            Gson().toJson(AppInfoReader.readAppInfo(fragment) )
        } else {
             ""
        }
    }

    @JavascriptInterface
    fun getAppListUsingUpswingSdk(): String {
        return if (isJsInterfaceAccessible()) {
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
                    "availableUpiApps" to sdkFragment.requireActivity()
                        .queryBrowserApps(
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

    @JavascriptInterface
    fun getItem(key: String): String? {
        return if (isJsInterfaceAccessible() && key !in preferenceStore.getReservedKeys()) {
            preferenceStore.featureStore.value[key]
        } else null
    }

    @JavascriptInterface
    fun getMandatoryDependenciesStatus(): String {
        return if (isJsInterfaceAccessible()) {
            val preferenceFeature = preferenceStore.getFeaturePref()
            val dependenciesMap = DependencyManager(fragment)
            Gson().toJson(mapOf(
                "biometric" to Pair(preferenceFeature.biometric == FeaturePrefEnum.MANDATORY, dependenciesMap.biometricFeature.isAvailable()),
                "analytics" to Pair(preferenceFeature.analytics == FeaturePrefEnum.MANDATORY, dependenciesMap.analyticsFeature.isAvailable()),
                "crashMonitoring" to Pair(preferenceFeature.crashMonitoring == FeaturePrefEnum.MANDATORY , dependenciesMap.generalFeature.isAvailable())
            ).mapValues {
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
            if (!hasReadPhoneStatePermission()) {
                val requestedPermissions = arrayOf(
                    PhoneStatePermission
                )
                permissionManager.requestPermissions(
                    requestedPermissions
                )
                permissionManager.onPermissionResult(PermissionResultHandler(this))
            }
        }
    }

    @JavascriptInterface
    fun getSDKFlavor(): String {
        return if (isJsInterfaceAccessible()) "prodWithoutTink" else ""
    }

    @JavascriptInterface
    fun getSimSubscriptionIdFromSlot(slotBasedIndex: Int): Int {
        return if(isJsInterfaceAccessible()) {
            @SuppressLint("MissingPermission") val subscriptionId =
                (fragment.getSystemService(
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
            val requestedPermissions = arrayOf(SendSmsPermission, PhoneStatePermission)
            permissionManager.requestPermissions(requestedPermissions)
            permissionManager.onPermissionResult(PermissionResultHandler2(this))
        }
    }

    @JavascriptInterface
    fun getSmsPermission() {
        if (isJsInterfaceAccessible() && !hasSmsPermission()) {
            val requestedPermissions = arrayOf(SendSmsPermission)
            permissionManager.requestPermissions(
                requestedPermissions
            )
            permissionManager.onPermissionResult(PermissionStateHandler(this))
        }
    }

    @JavascriptInterface
    fun getWebViewVersion(): String {
        return if (isJsInterfaceAccessible()) WebAppConfig.webSdkVersion else ""
    }

    @JavascriptInterface
    fun getYesBankDeviceToken(data:String,appId:String,clientSecret:String,clientId: String,applicationMobileNumber: String,sdkCallbackId:String) {

        if(isJsInterfaceAccessible()){
            responseSender.sendErrorMessageToWeb(
                BridgeEventType.YES_BANK_TOKEN_GENERATION_FAILED,
                "Partner SDK has been removed"
            )
        }
    }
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
        if (isJsInterfaceAccessible()) {
            with(sdkFragment) {
                upswingEventTrackerProvider.featureStore.value.publish(
                    body = "",
                    description = "",
                    eventName="INITIATED",
                    status = "BEFORE"
                )
                PrefStoreHolder.DEFAULT?.initiateCustomer(CustomerInitiationHandler(this))
            }
        }
    }

    @JavascriptInterface
    fun initiateUPIIntent(uri: String, appPackageName: String?) {
        if (isJsInterfaceAccessible()) {
            val uriResponse = uri.toUri()
            try {
                sdkFragment.upiResultLauncher.launch(
                    UpiPaymentRequiredData(
                        uriResponse,
                        appPackageName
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
        return if (isJsInterfaceAccessible()) fragment.isPackageInstalled(appName) else false
    }

    @JavascriptInterface
    fun isCustomerInitialized(): Boolean {
        return if (isJsInterfaceAccessible()) {
            val pvtKeyFromStorage = preferenceStore.featureStore.value["pvtKey"]
            pvtKeyFromStorage.isNullOrBlank().not()
        }else{
             false
        }
    }

    @JavascriptInterface
    fun isDeveloperModeEnabled(): Boolean {
        return if (isJsInterfaceAccessible()) {
            val isDeveloperOptionsEnabled: Boolean = Settings.Secure.getInt(
                fragment.contentResolver,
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
        return if (isJsInterfaceAccessible()) deviceLockChecker.authenticator.canAuthenticate() else false
    }

    @SuppressWarnings("MagicNumber")
    @JavascriptInterface
    fun isDeviceRooted(): Boolean {
        return if(isJsInterfaceAccessible()) {
            val isCheckedPreviously = EncryptedPrefs["ROOT_CHECK"] ?: let {
                val check = RootCheckProvider()
                EncryptedPrefs["ROOT_CHECK"] = check
                check
            }
            isCheckedPreviously as Boolean
        }else{
            false
        }
    }

    @JavascriptInterface
    fun isGPSEnabled(): Boolean {

        return if(isJsInterfaceAccessible()) {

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
        if( isJsInterfaceAccessible() ) {
            return true
        }else{
            return true
        }
    }

    @JavascriptInterface
    fun launchExternalUri(uri: String) {
        if (isJsInterfaceAccessible()) {
            Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri.toUri()
                when (resolveActivity(fragment.packageManager) != null) {
                    true -> fragment.startActivity(this)

                    else -> responseSender.sendErrorStatusToWeb(
                        BridgeEventType.EXTERNAL_BROWSER_NOT_AVAILABLE,
                        data = "{}"
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun launchInternalUri(uri: String) {
        if (isJsInterfaceAccessible()) {
            val customTabHandler = CustomTabHandler(fragment)
            when (CustomTabsClient.getPackageName(fragment, null)
                ?.let {
                    CustomTabsClient.bindCustomTabService(
                        fragment,
                        it,
                        customTabHandler.Listener()
                    )
                }) {
                true -> customTabHandler.openUrl(uri.toUri())

                else -> responseSender.sendErrorStatusToWeb(
                    BridgeEventType.CHROME_NOT_AVAILABLE,
                    data = "{}"
                )
            }
        }
    }

    @JavascriptInterface
    fun logout() {
        if (isJsInterfaceAccessible()) {
            preferenceStore.clearAll()
            with(sdkFragment) {
                viewLifecycleOwner.lifecycleScope.launch {
                    RefreshUiCoroutine(this@with).invoke()
                }
                requireActivity().finish()
            }
        }
    }

    @JavascriptInterface
    fun onCopiedCardDetail(copyResult: String) {
        if (isJsInterfaceAccessible()) {
                when (copyResult == "SUCCESS") {
                    true -> cardCopyHandler.viewModelScope.launch {
                        CollectTransactionsContinuation(cardCopyHandler, CardCopyHandler.Success)
                            .invoke()
                    }

                    else -> cardCopyHandler.viewModelScope.launch {
                        CollectTransactionsContinuation(
                            cardCopyHandler,
                            ApiFailure(copyResult)
                        ).invoke()
                    }
                }
            }
        }

    @JavascriptInterface
    fun onGuestSessionPollingOver() {
        if (isJsInterfaceAccessible()) {
            with(sdkFragment) {
                privateKey = null
                keyGenerator = null
                sharedPreferenceStore.featureStore.value.removeValue("pvtKey")
            }
        }
    }

    @JavascriptInterface
    fun pciSubmitHandler(pciSubmitData: String) {
        if (isJsInterfaceAccessible()) {
            CustomerHandler.getPciListener()?.onPciSubmitted(pciSubmitData)
        }
    }

    @JavascriptInterface
    fun removeItem(key: String) {
        if (isJsInterfaceAccessible() && key !in preferenceStore.getReservedKeys()) {
            preferenceStore.featureStore.value.removeValue(key)
        }
    }

    @JavascriptInterface
    fun requestRuntimePermission(permissionName: String) {
        if (isJsInterfaceAccessible()) {
            val requestedPermissions = arrayOf(AnyRuntimePermission(permissionName))
            permissionManager.requestPermissions(
                requestedPermissions
            )
            permissionManager.onPermissionResult(PermissionResultHandler3(this, permissionName))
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
            fragment.applicationContext.let { telephonyHelper.sendSms(sim, number, message) }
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
        if (isJsInterfaceAccessible() && key !in preferenceStore.getReservedKeys()) {
            preferenceStore.featureStore.value.putValue(key, value)
        }
    }

    @JavascriptInterface
    fun setSDKRemoteConfig(remoteConfigValues: String) {
        if (isJsInterfaceAccessible()) {
            try {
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
                when (guestSessionToken) {
                    authorizationToken -> {
                        sharedPreferenceStore.featureStore.value.putValue(
                            "pvtKey",
                            privateKey!!.b().encodeBase64()
                        )
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun version(): String {
        return if (isJsInterfaceAccessible()) "1.2.7" else ""
    }

    @JavascriptInterface
    fun webAppLoaded() {
        if (isJsInterfaceAccessible()) {
            sdkFragment.applyWindowInsets()
        }
    }

}
