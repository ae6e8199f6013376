/*
 * Exposes device, keystore, integrity and payment-library calls to JavaScript running in a
 * WebView, and replies either by return value or by invoking a named JavaScript callback through
 * callbackInvoker, often with a Base64-encoded JSON string. Most payment-library calls pass
 * straight through to clInterface, and device queries go to upiInterface or SimUtils. Some flows
 * need calls in a set order. The Play Integrity provider must be prepared before a token is
 * requested, and it is kept in a companion field shared by every instance. startPhoneNumberHint
 * stores a callback that onActivityResult later completes. sendSMS queues reset callbacks that
 * reset() drains. process() answers cached session-token requests and decrypts the encrypted cache
 * with a key derived from the device id and customer id.
 */
package `in`.dortarix.hyperupi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import biometric.BiometricManager
import com.google.android.play.core.integrity.StandardIntegrityManager
import identity.HintRequest
import identity.Identity
import `in`.dortarix.hyper.bridge.HyperBridge
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.BridgeProcessResponse
import `in`.dortarix.hyper.core.ExecutorManager
import `in`.dortarix.hyper.core.DortarixLogger
import `in`.dortarix.hyperupi.commonLibraryUtils.CLInterface
import integrity.IntegrityManagerFactory
import org.json.JSONObject
import org.npci.upi.security.services.CLRemoteResultReceiver
import org.npci.upi.security.services.CLServices
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.spec.ECGenParameterSpec
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class UPIBridge(bridgeComponents: BridgeComponents) : HyperBridge(bridgeComponents) {
    /**
     * Helper for device-level queries: contacts, device details, SIM operators, SMS sending,
     * airplane mode and SIM state.
     */
    private val upiInterface = UPIUtils(bridgeComponents)

    /**
     * Built once per bridge by the factory; every payment-library JavaScript method below
     * delegates to this instance.
     */
    private val clInterface: CLInterface = CLServicesFactory(bridgeComponents).createInstance()

    /**
     * FIFO of reset hooks that sendSMS registers through its OnRegisterCallback; reset() polls and
     * runs each one, then removes it.
     */
    private val resetCallbackQueue: Queue<ResetCallback> = LinkedList<ResetCallback>()

    /**
     * Holds the callback of the latest phone-number hint request, because the result arrives later
     * in onActivityResult; a new request replaces any pending one.
     */
    private var phoneNumberCallback: PhoneNumberRetrievedCallback? = null

    /**
     * Provider name passed to KeyStore, KeyPairGenerator and KeyFactory, so every key here lives
     * in the Android Keystore.
     */
    private val ANDROID_KEYSTORE = "AndroidKeyStore"

    /**
     * Minimum SDK_INT for the biometric-linked key paths and the biometric support check; below
     * it, those methods reply with an "Android version below api level 24" message.
     */
    private val apiLevelForBiometricKeys = 24

    /**
     * Once set to true by a failed decrypt in process(), later session-token requests stop trying
     * the encrypted cache for the life of this instance.
     */
    private var errorInNativeDecode = false

    /**
     * The ordinal is sent to JavaScript as securityLevelCode (UNKNOWN 0, SOFTWARE 1, TEE 2,
     * STRONGBOX 3), so reordering these constants changes the codes callers receive.
     */
    enum class HardwareSecurityLevel {
        UNKNOWN,
        SOFTWARE,
        TEE,
        STRONGBOX
    }

    init {
        // Reads sdkConfig.upi.enableRegisterService; a missing "upi" object or a missing flag both
        // resolve to false.
        val enableRegisterService = bridgeComponents.sdkConfig
            .optJSONObject("upi")
            ?.optBoolean("enableRegisterService", false) ?: false

        errorInNativeDecode = false
        if (enableRegisterService) {
            // Registers this bridge under that service name only when the flag is true; otherwise
            // the bridge is constructed without registering.
            bridgeComponents.registerService("in.dortarix.hyperapi", this)
        }
    }

    /**
     * Passes every argument to clInterface unchanged; this bridge returns nothing itself, and any
     * reply goes through the callback name given.
     */
    @JavascriptInterface
    fun getCredentials(
        mobileNumber: String?,
        deviceId: String?,
        mobileNumberIndex: String?,
        mobileNumberSuffix: String?,
        iin: String?,
        issuer: String?,
        mobileNumbers: String?,
        appName: String?,
        callback: String?
    ) {
        clInterface.getCredentials(
            mobileNumber,
            deviceId,
            mobileNumberIndex,
            mobileNumberSuffix,
            iin,
            issuer,
            mobileNumbers,
            appName,
            callback
        )
    }

    /**
     * Returns clInterface's string result directly to JavaScript, so the call is synchronous on
     * the calling thread.
     */
    @JavascriptInterface
    fun populateHMAC(
        mobileNumber: String?,
        randomNumber: String?,
        deviceId: String?,
        appName: String?
    ): String {
        return clInterface.populateHMAC(mobileNumber, randomNumber, deviceId, appName)
    }

    /**
     * Pure delegation to clInterface, with no return value.
     */
    @JavascriptInterface
    fun isBound(mobileNumber: String?, tokenRequest: String?, deviceId: String?, appName: String?) {
        return clInterface.isBound(mobileNumber, tokenRequest, deviceId, appName)
    }

    /**
     * Synchronous pass-through; the returned string is whatever clInterface produces for rawData
     * and key.
     */
    @JavascriptInterface
    fun generateTrustCred(rawData: String?, key: String?): String {
        return clInterface.generateTrustCred(rawData, key)
    }

    /**
     * Delegates to clInterface, which receives the JavaScript callback name to report the outcome.
     */
    @JavascriptInterface
    fun isDeviceSupported(causeCallback: String?) {

        clInterface.isDeviceSupported(causeCallback)
    }

    /**
     * Asynchronous variant that takes a callback name; getCLVersion below returns the version
     * synchronously instead.
     */
    @JavascriptInterface
    fun getVersionFromCL(callback: String) {
        clInterface.getVersionFromCL(callback)
    }

    @JavascriptInterface
    fun getCLVersion(): String {
        return clInterface.getCLVersion()
    }

    @JavascriptInterface
    fun isUpiLiteSupported(callback: String?){
        clInterface.isUpiLiteSupported(callback)
    }

    /**
     * Forwarded unchanged; the mobile-number index and suffix travel alongside the number to
     * clInterface.
     */
    @JavascriptInterface
    fun registerState(
        mobileNumber: String?,
        deviceId: String?,
        mobileNumberIndex: String?,
        mobileNumberSuffix: String?,
        appName: String?
    ) {
        return clInterface.registerState(
            mobileNumber,
            deviceId,
            mobileNumberIndex,
            mobileNumberSuffix,
            appName
        )
    }

    /**
     * Forwarded unchanged to clInterface; getUPILiteBalance and isUpiLiteBound take the same four
     * arguments.
     */
    @JavascriptInterface
    fun getBalance(bankAccountXml: String?, accountProviderId: String?, deregistrationReqXml: String?, Npcitoken : String?) {
        return clInterface.getBalance(
            bankAccountXml,
            accountProviderId,
            deregistrationReqXml,
            Npcitoken
        )
    }

    /**
     * Forwards the callback name along with the registration arguments to clInterface.
     */
    @JavascriptInterface
    fun registerApp(
        mobileNumber: String?,
        token: String?,
        deviceId: String?,
        appName: String?,
        callback: String
    ) {
        return clInterface.registerApp(mobileNumber, token, deviceId, appName, callback)
    }

    @JavascriptInterface
    fun unBindDevice(
        mobileNumber: String?,
        deviceId: String?,
        appName: String?,
        unbindReqXml: String?
    ) {
        return clInterface.unBindDevice(mobileNumber, deviceId, appName, unbindReqXml)
    }

    /**
     * First half of the Play Integrity flow: it must complete before requestIntegrityToken can
     * produce a token.
     */
    @JavascriptInterface
    fun prepareIntegrityTokenProvider(cloudProjectNumber: String, callback: String) {
        try {
            // Parse the cloud project number
            val cloudProjectNumberLong = cloudProjectNumber.toLongOrNull()
            
            // Rejects input without calling the integrity API and replies with
            // INVALID_CLOUD_PROJECT_NUMBER, after tracking the bad value.
            if (cloudProjectNumberLong == null || cloudProjectNumberLong == 0L) {
                 val exception =  IllegalArgumentException("Invalid cloud project number: $cloudProjectNumber")
                bridgeComponents.trackerInterface.trackAndLogException(
                    LOG_TAG, "action",
                    "system", "IntegrityCheck", "Invalid cloud project number: $cloudProjectNumber", exception
                )
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                    callback,
                    "{\"error\":\"true\",\"data\":\"INVALID_CLOUD_PROJECT_NUMBER\"}"
                )
                return
            }

            // Get integrity token manager
            val integrityTokenManager = IntegrityManagerFactory.createStandard(bridgeComponents.context)
            
            // Prepare the integrity token provider using async pattern
            val prepareTask = integrityTokenManager.prepareIntegrityToken(
                StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(cloudProjectNumberLong)
                    .build()
            )

            // Runs asynchronously once preparation succeeds, and stores the provider in the
            // companion field so every UPIBridge instance shares it.
            prepareTask.addOnSuccessListener { provider ->
                integrityTokenProvider = provider
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                    callback,
                    "{\"success\":\"true\"}"
                )
            }

            // An asynchronous failure leaves any previously stored provider in place and replies
            // INTEGRITY_TOKEN_PROVIDER_FAILED.
            prepareTask.addOnFailureListener { exception ->
                bridgeComponents.trackerInterface.trackAndLogException(
                    LOG_TAG, "action",
                    "system", "IntegrityCheck", "Failed to prepare Integrity Token: ${exception.message}", exception
                )
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                    callback,
                    "{\"error\":\"true\",\"data\":\"INTEGRITY_TOKEN_PROVIDER_FAILED\"}"
                )
            }

        } catch (e: Exception) {
            // Catches synchronous failures, for example while creating the manager or building the
            // request, and replies with the same error as an asynchronous failure.
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG, "action",
                "system", "IntegrityCheck", "Prepare Integrity Token exception: ${e.message}", e
            )
            bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                callback,
                "{\"error\":\"true\",\"data\":\"INTEGRITY_TOKEN_PROVIDER_FAILED\"}"
            )
        }
    }

    /**
     * Second half of the integrity flow; requestHash is passed unchanged to the provider's
     * request.
     */
    @JavascriptInterface
    fun requestIntegrityToken(requestHash: String, callback: String) {
        try {
            // Check if integrity token provider is ready
            if (integrityTokenProvider == null) {
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                    callback,
                    "{\"error\":\"true\",\"data\":\"INTEGRITY_TOKEN_PROVIDER_NULL\"}"
                )
                return
            }

            // Request integrity token using async pattern
            val tokenTask = integrityTokenProvider!!.request(
                StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                    .setRequestHash(requestHash)
                    .build()
            )

            // On success, the token string is placed in the "data" field of the reply JSON.
            tokenTask.addOnSuccessListener { response ->
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                    callback,
                    "{\"success\":\"true\",\"data\":\"${response.token()}\"}"
                )
            }

            // Asynchronous token failures are tracked and reported as
            // INTEGRITY_TOKEN_GENERATION_FAILED.
            tokenTask.addOnFailureListener { exception ->
                bridgeComponents.trackerInterface.trackAndLogException(
                    LOG_TAG, "action",
                    "system", "IntegrityCheck", "Integrity Token request failed: ${exception.message}", exception
                )
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                    callback,
                    "{\"error\":\"true\",\"data\":\"INTEGRITY_TOKEN_GENERATION_FAILED\"}"
                )
            }

        } catch (e: Exception) {
            // Synchronous exceptions map to the same error code as asynchronous failures, so
            // JavaScript sees a single failure shape.
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG, "action",
                "system", "IntegrityCheck", "Request Integrity Token exception: ${e.message}", e
            )
            bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                callback,
                "{\"error\":\"true\",\"data\":\"INTEGRITY_TOKEN_GENERATION_FAILED\"}"
            )
        }
    }

    /**
     * Forwards the Base64 XML arguments and callback name to clInterface without decoding them
     * here.
     */
    @JavascriptInterface
    fun registerVaultOnboarding(
        savXmlBase64 : String?,
        regReqXmlBase64 : String?,
        deviceId : String?,
        appName : String?,
        callback: String?
    ){
        clInterface.registerVaultOnboarding(
            savXmlBase64, regReqXmlBase64, deviceId, appName, callback
        )
    }

    @JavascriptInterface
    fun registerUPILiteOnboarding(
        mobileNumber: String?,
        deviceId: String?,
        mobileNumberIndex: String?,
        mobileNumberSuffix: String?,
        appName: String?
    ) {
        return clInterface.registerUPILiteOnboarding(
            mobileNumber,
            deviceId,
            mobileNumberIndex,
            mobileNumberSuffix,
            appName
        )
    }

    @JavascriptInterface
    fun registerUPILiteState(mobileNumber: String?,
                             deviceId: String?,
                             mobileNumberIndex: String?,
                             mobileNumberSuffix: String?,
                             appName: String?){
        return clInterface.registerUPILiteState(
            mobileNumber,
            deviceId,
            mobileNumberIndex,
            mobileNumberSuffix,
            appName
        )
    }

    /**
     * Parameters here are non-null, unlike most delegations; all of them go to clInterface as
     * given.
     */
    @JavascriptInterface
    fun removeBioAuthData(
        mobileNumber: String,
        deviceId: String,
        appName: String,
        bioAuthRef: String,
        callback: String
    ){
        clInterface.removeBioAuthData(mobileNumber, deviceId, appName, bioAuthRef, callback)
    }

    @JavascriptInterface
    fun getUPILiteBalance(bankAccountXml: String?,
                          accountProviderId: String?,
                          deregistrationReqXml: String?,
                          Npcitoken : String?){
        return clInterface.getUPILiteBalance(
            bankAccountXml,
            accountProviderId,
            deregistrationReqXml,
            Npcitoken
        )
    }

    @JavascriptInterface
    fun isUpiLiteBound(bankAccountXml: String?,
                       accountProviderId: String?,
                       deregistrationReqXml: String?,
                       Npcitoken : String?){
        clInterface.isUpiLiteBound(
            bankAccountXml,
            accountProviderId,
            deregistrationReqXml,
            Npcitoken
        )
    }

    /**
     * Synchronous pass-through of clInterface's random value.
     */
    @JavascriptInterface
    fun generateRandom(): String {
        return clInterface.generateRandom()
    }

    @JavascriptInterface
    fun getContactList(): String? {
        // Reads contacts only when READ_CONTACTS is granted; otherwise returns a PERMISSION_DENIED
        // JSON string instead of the contact data.
        return if (isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            upiInterface.contactList
        } else {
            "{\"error\":\"true\",\"payload\":\"PERMISSION_DENIED\"}"
        }
    }


    @JavascriptInterface
    fun getDeviceDetails(): String {
        // The device details are Base64-encoded with NO_WRAP, so the returned string has no line
        // breaks.
        return Base64.encodeToString(upiInterface.getDeviceDetails().toByteArray(), Base64.NO_WRAP)
    }

    @JavascriptInterface
    fun getSIMOperators(): String {
        // Same Base64 NO_WRAP encoding as getDeviceDetails, applied to the SIM operator string.
        return Base64.encodeToString(upiInterface.getSimOperators()?.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Convenience overload: it forwards to the five-argument sendSMS with the recipient also used
     * as the only body element and SIM slot "1".
     */
    @JavascriptInterface
    fun sendSMS(
        recipient: String?,
        bookingTimestamp: String?,
        payload: String?,
        callbackFunction: String?
    ) {
        sendSMS(
            recipient,
            arrayOf(recipient),
            payload,
            "1",
            callbackFunction
        )
    }

    @JavascriptInterface
    fun sendSMS(
        recipient: String?,
        body: Array<String?>?,
        payload: String?,
        dualSimSlot: String?,
        callbackFunction: String?
    ) {
        // Copies the body into a fresh array; a null body becomes an empty array.
        val bodyList: Array<String?> = body?.toList()?.toTypedArray() ?: arrayOf()
        // A null recipient becomes "0" and a null slot becomes "1", so upiInterface.sendSms always
        // gets non-null values.
        val recipientSafe = recipient ?: "0"
        val dualSimSlotSafe = dualSimSlot ?: "1"

        resetCallbackQueue.let {
            // The callbackRegister lambda adds each ResetCallback that sendSms hands back to
            // resetCallbackQueue, so reset() can undo it later.
            upiInterface.sendSms(
                recipient = recipientSafe,
                body = bodyList,
                payload = payload,
                dualSimSlot = dualSimSlotSafe,
                callbackFunction = callbackFunction,
                callbackRegister = OnRegisterCallback { resetCallback -> it.add(resetCallback) })
        }
    }

    @JavascriptInterface
    fun isAirplaneModeOn(): Boolean {
        return upiInterface.isAirplaneModeOn
    }

    @JavascriptInterface
    fun isSimSupport(): Boolean {
        return SimUtils.isSimSupport(bridgeComponents.context)
    }

    @JavascriptInterface
    fun isDualSIM(): Boolean {
        return SimUtils.isDualSim(bridgeComponents.context)
    }

    /**
     * Passes the subscription id straight to upiInterface.
     */
    @JavascriptInterface
    fun isSimActive(subscriptionId: Int): Boolean {
        return upiInterface.isSimActive(subscriptionId)
    }

    /**
     * Starts the phone-number hint UI. The reply arrives later: either the bare 10-digit number as
     * the callback argument, or a JSON error whose data is a failure code such as BACKPRESSED or
     * INVALID_PHONE_NUMBER.
     */
    @JavascriptInterface
    fun startPhoneNumberHint(callback: String) {
        getPhoneNumber(object : PhoneNumberRetrievedCallback {
            override fun onPhoneNumberRetrievalFailed(errorMessage: String) {
                // The error message is inserted into the JSON with String.format, without
                // escaping.
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                    callback,
                    String.format("{\"error\":\"true\",\"data\":\"%s\"}", errorMessage)
                )
            }

            override fun onPhoneNumberRetrieved(phoneNumber: String) {
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, phoneNumber)
            }
        })
    }

    /**
     * Stores the callback first, because the picker's result is delivered to onActivityResult
     * rather than to this method.
     */
    private fun getPhoneNumber(phoneNumberCallback: PhoneNumberRetrievedCallback) {
        this@UPIBridge.phoneNumberCallback = phoneNumberCallback
        val req = HintRequest.builder()
            .build()

        val intent = Identity.getSignInClient(bridgeComponents.context)
            .getPhoneNumberHintIntent(req)

        // When the hint intent is ready, it is launched through fragmentHooks with
        // REQUEST_CODE_PHONE_NUMBER_HINT, which onActivityResult matches on.
        intent.addOnSuccessListener { pendingIntent ->
            try {
                bridgeComponents.fragmentHooks.startIntentSenderForResult(
                    pendingIntent.intentSender,
                    REQUEST_CODE_PHONE_NUMBER_HINT,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            } catch (ie: IntentSender.SendIntentException) {
                // A launch failure completes the stored callback immediately with
                // GOOGLE_INTENT_FAILURE, so no activity result follows.
                bridgeComponents.trackerInterface.trackAndLogException(
                    LOG_TAG, "action",
                    "system", "util", "Google intent Exception : ", ie
                )
                phoneNumberCallback.onPhoneNumberRetrievalFailed("GOOGLE_INTENT_FAILURE")
            }
        }

        // The hint intent itself could not be obtained; this is reported with the same
        // GOOGLE_INTENT_FAILURE code as a launch failure.
        intent.addOnFailureListener { e: Exception ->
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG, "action",
                "system", "util", "Phone Number Hint request failed : ", e
            )
            phoneNumberCallback.onPhoneNumberRetrievalFailed("GOOGLE_INTENT_FAILURE")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false for any other request code, leaving that result unhandled by this bridge.
        if (requestCode != REQUEST_CODE_PHONE_NUMBER_HINT) {
            return false
        }
        // A non-OK result or null data is reported as BACKPRESSED; returning true marks the hint
        // result as consumed.
        if (resultCode != RESULT_OK || data == null) {
            bridgeComponents.trackerInterface.trackAction(
                "system",
                "debug",
                "cl_eligibility",
                "ResultCode",
                "Result code didn't match or data is null"
            )
            phoneNumberCallback?.onPhoneNumberRetrievalFailed("BACKPRESSED")
            return true
        }
        try {
            // Strips every non-digit, for example "+91 98xxx xxxxx" becomes 12 digits.
            val phoneNumber = Identity.getSignInClient(bridgeComponents.context)
                .getPhoneNumberFromIntent(data).replace("\\D+".toRegex(), "")
            // An exact 10-digit result is passed to the callback as is.
            if (phoneNumber.length == 10) {
                phoneNumberCallback?.onPhoneNumberRetrieved(phoneNumber)
                return true
            }
            // Otherwise the last 10 digits are used: 12 digits yield the final 10, while fewer
            // than 10 digits fail with INVALID_PHONE_NUMBER.
            phoneNumber.takeLast(10).takeIf { it.length == 10 }?.also {
                phoneNumberCallback?.onPhoneNumberRetrieved(it)
            }
                ?: phoneNumberCallback?.onPhoneNumberRetrievalFailed("INVALID_PHONE_NUMBER")
        } catch (e: Exception) {
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "action",
                "system",
                "util",
                "onActivityResult exception : ",
                e
            )
            // Any exception while reading the intent, including from getPhoneNumberFromIntent,
            // becomes ACTIVITY_FAILURE.
            phoneNumberCallback?.onPhoneNumberRetrievalFailed("ACTIVITY_FAILURE")
        }
        return true
    }

    /**
     * Drains the queue in insertion order, calling reset on each callback exactly once; the queue
     * is empty afterwards.
     */
    override fun reset() {
        while (resetCallbackQueue.peek() != null) {
            val callback = resetCallbackQueue.poll()
            callback?.reset()
        }
    }

    @JavascriptInterface
    @SuppressLint("MissingPermission")
    fun getLocationDetails(callback: String) {
        // Runs off the calling thread because provider lookups and the geocoder can block; the
        // reply is always sent exactly once at the end.
        ExecutorManager.runOnBackgroundThread {
            val response = JSONObject()
            try {
                // Placeholder values with error=true are set first, so every reply carries lat,
                // long and addr even when the location lookup fails.
                response.put("lat", "00.000000")
                response.put("long", "00.000000")
                response.put("addr", "DEFAULT")
                response.put("error", true)
                // Either fine or coarse location permission is enough to try the providers.
                if (ContextCompat.checkSelfPermission(
                        bridgeComponents.context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        bridgeComponents.context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val locationManager =
                        bridgeComponents.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

                    val providers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        // On Android 12 and later the "fused" provider is tried first; the
                        // remaining order is gps, network, passive.
                        arrayOf("fused", "gps", "network", "passive")
                    else
                        arrayOf("gps", "network", "passive")
                    var lastKnownLocation: Location? = null
                    // The first enabled provider with a non-null last known location wins;
                    // disabled providers are skipped.
                    for (provider in providers) {
                        if (locationManager?.isProviderEnabled(provider) == true) {
                            lastKnownLocation =
                                locationManager.getLastKnownLocation(provider)

                            if (lastKnownLocation != null) {
                                break
                            }
                        }
                    }

                    val location = lastKnownLocation
                    if (location != null) {
                        val addr =
                            fetchAddress(bridgeComponents.context, location)
                        // Latitude and longitude are formatted with six decimals in the default
                        // locale, for example 12.3456789 becomes "12.345679".
                        response.put(
                            "lat",
                            String.format(Locale.getDefault(), "%.6f", location.latitude)
                        )
                        response.put(
                            "long",
                            String.format(Locale.getDefault(), "%.6f", location.longitude)
                        )
                        response.put(
                            "addr",
                            addr
                        )
                        response.put("error", false)
                    } else {
                        // Permission was granted, but no provider had a cached fix; error stays
                        // true.
                        response.put("errorMsg", "Could not fetch location from any provider")
                    }
                } else {
                    response.put("errorMsg", "No location permission given")
                }
            } catch (e: Exception) {
                bridgeComponents.trackerInterface.trackAndLogException(
                    LOG_TAG,
                    "action",
                    "system",
                    "upi_utils",
                    "Get Geocode Exception", e
                )
                // On an exception, any fields already written stay in the reply, and the exception
                // message is added as errorMsg.
                response.put("errorMsg", e.message)
            }
            bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                callback,
                response.toString()
            )
        }
    }

    /**
     * Returns the first address line for the coordinates, or "DEFAULT" when none is found.
     */
    private fun fetchAddress(context: Context, location: Location): String {
        val defaultMessage = "DEFAULT"
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Requests at most one result. A null list or a null line falls back to the default,
            // and an empty list makes get(0) throw, which the catch also turns into "DEFAULT".
            val address = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                ?.get(0)?.getAddressLine(0)
            address ?: defaultMessage
        } catch (e: Exception) {
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG, "action",
                "system", "upi_utils", "FetchAddress Exception", e
            )
            defaultMessage
        }
    }

    /**
     * Plays an asset file by name at BEEP_VOLUME. onFinish is invoked only when sound is null.
     */
    @JavascriptInterface
    fun playSound(sound: String?, onFinish: String?) {
        if (sound == null) {
            DortarixLogger.d(LOG_TAG, "sound is null, returning.")
            // The error text is Base64-encoded before it is placed in the JSON data field.
            bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
                onFinish,
                String.format(
                    "{\"error\":\"true\",\"data\":\"%s\"}",
                    Base64.encodeToString(
                        "sound NOT PROVIDED".toByteArray(),
                        Base64.NO_WRAP
                    )
                )
            )
            return
        }

        val player = MediaPlayer()
        player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // The player stops and releases itself on completion, so nothing outside this method keeps
        // a reference to it.
        player.setOnCompletionListener { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        // Returning true marks the error as handled, so no completion callback follows; the player
        // is released here instead.
        player.setOnErrorListener { mediaPlayer, what, extra ->
            Log.w(LOG_TAG, "Failed to play sound $what, $extra")
            bridgeComponents.trackerInterface.trackAction(
                "system",
                "error",
                "play_audio",
                "Failed to play sound",
                "$what, $extra"
            )
            mediaPlayer.stop()
            mediaPlayer.release()
            true // Indicates that the error was handled here
        }

        try {
            // use closes the asset file descriptor right after setDataSource.
            bridgeComponents.context.resources.assets.openFd(sound).use { afd ->
                player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            // The same volume is applied to the left and right channels; prepare() is synchronous
            // and must finish before start().
            player.setVolume(BEEP_VOLUME, BEEP_VOLUME)
            player.prepare()
            player.start()
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG, "action",
                "system", "play_audio", "PlaySound Exception", e
            )
            // If setup failed, the player is released here, because neither listener will run.
            player.release()
        }
    }

    /**
     * Creates a biometric-linked key under keyAlias and replies with Base64 JSON {error,
     * errorMessage}, where errorMessage is "NA" on success.
     */
    @JavascriptInterface
    @SuppressLint("DefaultLocale")
    fun storeBiometricState(
        keyAlias: String,
        callback: String
    ) {
        var success = false
        var errorString = "NA"
        if (Build.VERSION.SDK_INT >= apiLevelForBiometricKeys) {
            // generateSecureKey returns (isError, message), so success is the negation of the
            // first element.
            val res = generateSecureKey(keyAlias, true)
            success = !res.first
            errorString = res.second
        } else {
            errorString = String.format("Android version below api level %d is not supported", apiLevelForBiometricKeys)
            bridgeComponents.trackerInterface.trackAction("system", "debug", "upi_utils", "Error in storeBiometricState", errorString)
        }

        var finalReply = JSONObject()
        finalReply.put("error", !success)
        finalReply.put("errorMessage", errorString)

        var finalReplyString = finalReply.toString()

        val successBase64 = Base64.encodeToString(finalReplyString.toByteArray(), Base64.NO_WRAP)
        bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, successBase64)
    }

    /**
     * Checks whether the key under keyAlias can still sign, and replies with Base64 JSON
     * {verified, error, errorCode, errorMessage}.
     */
    @JavascriptInterface
    @SuppressLint("DefaultLocale")
    fun verifyBiometricState(
        keyAlias: String,
        callback: String
    ) {
        var success = false
        var errorCode = "NA"
        var errorString = "NA"
        if (Build.VERSION.SDK_INT >= apiLevelForBiometricKeys) {
            try {
                // Loading with null parameters opens the Android Keystore without a password.
                val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
                keyStore.load(null)

                // A missing alias is reported as KEY_NOT_FOUND without touching the key.
                if (!keyStore.containsAlias(keyAlias)) {
                    errorCode = "KEY_NOT_FOUND"
                    errorString = "Key not found for alias: $keyAlias"
                } else {
                    try {
                        val entry = keyStore.getEntry(keyAlias, null)
                        // Aliases that hold something other than a private key, such as a secret
                        // key, are reported with the same KEY_NOT_FOUND code.
                        if (entry !is KeyStore.PrivateKeyEntry) {
                            errorCode = "KEY_NOT_FOUND"
                            errorString = "Key entry is not a PrivateKeyEntry"
                        } else {
                            // Initializing a signature fails if the key is no longer usable
                            Signature.getInstance("SHA256withECDSA").initSign(entry.privateKey)
                            success = true
                        }
                    } catch (e: Exception) {
                        // The more specific exception types are listed first;
                        // KeyPermanentlyInvalidatedException is what a key created with
                        // setInvalidatedByBiometricEnrollment(true) raises after biometric
                        // enrollment changes.
                        errorCode = when (e) {
                            is KeyPermanentlyInvalidatedException -> "PERMANENTLY_INVALIDATED_KEY"
                            is UnrecoverableKeyException -> "UNRECOVERABLE_KEY"
                            is InvalidKeyException -> "INVALID_KEY"
                            else -> "EXCEPTION"
                        }

                        errorString = when (e) {
                            is KeyPermanentlyInvalidatedException -> "Key permanently invalidated due to biometric changes"
                            is UnrecoverableKeyException -> "Key is unrecoverable"
                            is InvalidKeyException -> "Invalid key"
                            else -> "Generic exception encountered"
                        }
                        bridgeComponents.trackerInterface.trackAndLogException(
                            LOG_TAG,
                            "api_call",
                            "external_sdk",
                            "VERIFY_BIOMETRIC_STATE",
                            "$errorString for alias: $keyAlias",
                            e,
                        )
                    }
                }

            } catch (e: Exception) {
                // Failures while opening the keystore itself use the generic EXCEPTION code with
                // the raw exception message.
                errorCode = "EXCEPTION"
                errorString = e.message.toString()
                bridgeComponents.trackerInterface.trackAndLogException(
                    LOG_TAG,
                    "api_call",
                    "external_sdk",
                    "VERIFY_BIOMETRIC_STATE",
                    "Exception in verifyBiometricState for alias: $keyAlias",
                    e,
                )
            }

        } else {
            errorString = String.format("Android version below api level %d is not supported", apiLevelForBiometricKeys)
            bridgeComponents.trackerInterface.trackAction("system", "debug", "upi_utils", "Error in verifyBiometricState", errorString)
            errorCode = "UNSUPPORTED_API_LEVEL"
        }

        var finalReply = JSONObject()
        finalReply.put("verified", success)

        // error is derived from errorCode alone, so verified=true always comes with error=false,
        // and any failure code sets error=true.
        val isError = (errorCode != "NA")
        finalReply.put("error", isError)
        finalReply.put("errorCode", errorCode)
        finalReply.put("errorMessage", errorString)

        var finalReplyString = finalReply.toString()
        val successBase64 = Base64.encodeToString(finalReplyString.toByteArray(), Base64.NO_WRAP)
        bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, successBase64)
    }

    /**
     * Removes the key under keyAlias. A missing alias is not treated as an error: the reply has
     * error=false and errorMessage "KEY_NOT_FOUND".
     */
    @JavascriptInterface
    @SuppressLint("DefaultLocale")
    fun deleteSecureKey(
        keyAlias: String,
        callback: String
    ) {
        var errorInDeletion = false
        var errorString = "NA"

        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore.load(null)

            if (!keyStore.containsAlias(keyAlias)) {
                errorInDeletion = false
                errorString = "KEY_NOT_FOUND"
                bridgeComponents.trackerInterface.trackAction("system", "debug", "upi_utils", "DELETE_SECURE_KEY", "Key alias not found: $keyAlias")
            } else {
                // Deletion is attempted only after containsAlias confirms the entry exists.
                keyStore.deleteEntry(keyAlias)
                bridgeComponents.trackerInterface.trackAction("system", "debug", "upi_utils", "DELETE_SECURE_KEY", "Successfully deleted key: $keyAlias")
                errorInDeletion = false
                errorString = "NA"
            }

        } catch (e: Exception) {
            // Only exceptions set error=true, carrying the exception message.
            errorInDeletion = true
            errorString = e.message.toString()
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "api_call",
                "external_sdk",
                "DELETE_SECURE_KEY",
                "Exception in deleteSecureKey for alias: $keyAlias",
                e,
            )
        }

        var finalReply = JSONObject()
        finalReply.put("error", errorInDeletion)
        finalReply.put("errorMessage", errorString)

        var finalReplyString = finalReply.toString()

        val successBase64 = Base64.encodeToString(finalReplyString.toByteArray(), Base64.NO_WRAP)
        bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, successBase64)
    }

    @JavascriptInterface
    @SuppressLint("DefaultLocale")
    fun checkForSecureEnvironment(keyAlias: String, callback: String) {
        // Replies (Base64 encoded) with:
        //   JSONObject {
        //     "isNewKeyGenerated": Boolean,
        //     "securityLevel": "STRONGBOX" | "TEE" | "SOFTWARE" | "UNKNOWN",
        //     "securityLevelCode": Int,
        //     "error": Boolean,
        //     "errorMessage": String
        //   }
        var success = false
        // Set to true only when this call created the key and creation succeeded.
        var isNewKeyGenerated = false
        var securityLevel: HardwareSecurityLevel = HardwareSecurityLevel.UNKNOWN
        var errorString = "NA"

        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore.load(null)

            // Generate key if it doesn't exist
            if (!keyStore.containsAlias(keyAlias)) {
                // Creates a key that is not tied to biometrics. On failure, the generator's
                // message becomes errorString and is reported as the error.
                val res = generateSecureKey(keyAlias)
                success = !res.first
                errorString = res.second
                isNewKeyGenerated = success
            } else {
                success = true
            }

            // Always verify TEE if key exists
            if (keyStore.containsAlias(keyAlias)) {
                try {
                    val entry = keyStore.getEntry(keyAlias, null)
                    if (entry !is KeyStore.PrivateKeyEntry) {
                        errorString = "Key entry is not a PrivateKeyEntry"
                    } else {
                        // Verify key properties
                        val privateKey = entry.privateKey
                        // A KeyFactory for the key's own algorithm on the keystore provider yields
                        // the KeyInfo that describes where the key material lives.
                        val factory = KeyFactory.getInstance(privateKey.algorithm, ANDROID_KEYSTORE)
                        val keyInfo = factory.getKeySpec(privateKey, KeyInfo::class.java)

                        val isInsideSecureHardware = keyInfo.isInsideSecureHardware

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Use securityLevel property from KeyInfo (API 31+)
                            securityLevel = when (keyInfo.securityLevel) {
                                // On Android 12 and later, the reported security level maps
                                // directly onto the enum; unrecognised values become UNKNOWN.
                                KeyProperties.SECURITY_LEVEL_STRONGBOX -> HardwareSecurityLevel.STRONGBOX
                                KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT -> HardwareSecurityLevel.TEE
                                KeyProperties.SECURITY_LEVEL_SOFTWARE -> HardwareSecurityLevel.SOFTWARE
                                else -> HardwareSecurityLevel.UNKNOWN
                            }
                        } else {
                            // Fallback to isInsideSecureHardware for older devices
                            securityLevel = if (isInsideSecureHardware) {
                                // On older versions only two outcomes are possible:
                                // hardware-backed reads as TEE, otherwise SOFTWARE, so STRONGBOX
                                // is never reported there.
                                HardwareSecurityLevel.TEE
                            } else {
                                HardwareSecurityLevel.SOFTWARE
                            }
                        }

                        bridgeComponents.trackerInterface.trackAction(
                            "system",
                            "debug",
                            "upi_utils",
                            "CHECK_SECURE_ENVIRONMENT",
                            "TEE verification complete for alias: $keyAlias - securityLevel: $securityLevel"
                        )
                    }
                } catch (e: Exception) {
                    // An inspection failure keeps securityLevel at its last value, which is
                    // UNKNOWN unless it was already assigned, and marks the reply as an error.
                    errorString = "Failed to verify key: ${e.message}"
                    bridgeComponents.trackerInterface.trackAndLogException(
                        LOG_TAG,
                        "api_call",
                        "external_sdk",
                        "CHECK_SECURE_ENVIRONMENT",
                        "Failed to verify TEE key security properties for alias: $keyAlias",
                        e
                    )
                }
            } else {
                // Keep the key generation error if there was one
                if (success) {
                    // Reached only if generation reported success but the alias is still absent;
                    // otherwise the generation error message is kept.
                    errorString = "Key not found for alias: $keyAlias"
                }
            }
        } catch (e: Exception) {
            errorString = "Exception: ${e.message}"
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "api_call",
                "external_sdk",
                "CHECK_SECURE_ENVIRONMENT",
                "Exception in checkForSecureEnvironment for alias: $keyAlias",
                e
            )
        }

        val responseJson = JSONObject().apply {
            put("isNewKeyGenerated", isNewKeyGenerated)
            // The enum is stored as its name, for example "TEE", alongside its ordinal code.
            put("securityLevel", securityLevel)
            put("securityLevelCode", securityLevel.ordinal)
            // error is true whenever errorString differs from "NA", so a non-PrivateKeyEntry alias
            // also counts as an error.
            put("error", errorString != "NA")
            put("errorMessage", errorString)
        }

        val responseBase64 = Base64.encodeToString(responseJson.toString().toByteArray(), Base64.NO_WRAP)
        bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, responseBase64)
    }

    /**
     * Generates an EC key pair in ANDROID_KEYSTORE, optionally bound to biometric authentication
     * @param alias
     * @return pair of (error occurred, error message or "NA")
     */
    @SuppressLint("DefaultLocale")
    private fun generateSecureKey(alias: String, linkWithBiometric: Boolean = false): Pair<Boolean, String> {
        // Starts as no error with message "NA"; only the early API return and the catch change
        // these values.
        var isError = false // isError -> error occurred while generating key
        var errorString = "NA"
        try {
            // Only biometric-linked keys are blocked below API 24; a plain key still goes on to
            // generation.
            if (Build.VERSION.SDK_INT < apiLevelForBiometricKeys && linkWithBiometric) {
                errorString = String.format("Android version below api level %d is not supported", apiLevelForBiometricKeys)
                bridgeComponents.trackerInterface.trackAction("system", "debug", "upi_utils", "Error in generateSecureKey", errorString)
                return Pair(true, errorString)
            }
            // Builds an EC P-256 signing key with SHA-256 and SHA-512 digests; the private key
            // never leaves the keystore.
            val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEYSTORE);
            val builder: KeyGenParameterSpec.Builder = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
            builder.setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
            builder.setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))

            // Only enable biometric authentication if requested
            if (linkWithBiometric) {
                // The key then requires user authentication to use, and becomes permanently
                // invalid when biometric enrollment changes, which verifyBiometricState detects.
                builder.setUserAuthenticationRequired(true)
                builder.setInvalidatedByBiometricEnrollment(true)
            }

            keyPairGenerator.initialize(builder.build())
            // The key pair is stored under the alias as a side effect; the returned pair is not
            // needed.
            keyPairGenerator.generateKeyPair()

            bridgeComponents.trackerInterface.trackAction("system", "debug", "upi_utils", "GENERATE_SECURE_KEY", "Secure key generated successfully for alias: $alias (biometric-linked: $linkWithBiometric)")
        } catch (e: Exception) {
            isError = true
            // A null exception message becomes "Unknown error", so the returned message is never
            // null.
            errorString = e.message ?: "Unknown error"
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "api_call",
                "external_sdk",
                "GENERATE_SECURE_KEY",
                "Failed to generate secure key for alias: $alias",
                e,
            )
        }

        return Pair(isError, errorString)
    }

    /**
     * Replies with Base64 JSON {status, error, errorMessage}. status is ENROLLED, NOT_ENROLLED,
     * NOT_SUPPORTED or UNKNOWN, and error is false whenever the check ran.
     */
    @JavascriptInterface
    @SuppressLint("DefaultLocale")
    fun isBiometricSupported(callback: String) {
        var status = "UNKNOWN"
        var isError = true
        var errorString = "NA"
        /*
            canAuthenticate(BIOMETRIC_STRONG) result codes:
                BIOMETRIC_SUCCESS (0)              -> ENROLLED
                BIOMETRIC_ERROR_NONE_ENROLLED (11) -> NOT_ENROLLED
                BIOMETRIC_ERROR_NO_HARDWARE (12)   -> NOT_SUPPORTED
                any other code                     -> UNKNOWN
        */
        try {
            if (Build.VERSION.SDK_INT >= apiLevelForBiometricKeys) {
                val biometricManager = BiometricManager.from(bridgeComponents.context)
                // 15 = BIOMETRIC_STRONG
                val biometricManagerCode = biometricManager.canAuthenticate(15)
                // Any code not listed leaves status as UNKNOWN while error is still false.
                when (biometricManagerCode) {
                    0 -> {
                        status = "ENROLLED"
                    }

                    12 -> {
                        status = "NOT_SUPPORTED"
                    }

                    11 -> {
                        status = "NOT_ENROLLED"
                    }
                }

                // Both the mapped status and the raw code are tracked, so UNKNOWN results can be
                // traced to the actual code.
                bridgeComponents.trackerInterface.trackAction(
                    "system",
                    "debug",
                    "upi_utils",
                    "BIOMETRIC_SUPPORTED",
                    "{\"status\": \"$status\",\"biometricManagerStatus\": \"$biometricManagerCode\"}",
                    )
                isError = false
                errorString = "NA"
            } else {
                errorString = String.format("Android version below api level %d is not supported", apiLevelForBiometricKeys)
                bridgeComponents.trackerInterface.trackAction("system", "debug", "upi_utils", "Error in isBiometricSupported", errorString)
            }

        } catch (e: ClassNotFoundException) {
            // Caught before the generic Exception handler, so a missing biometric class gets its
            // own message.
            errorString = "Biometric Manager dependency is missing"
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "api_call",
                "external_sdk",
                "BIOMETRIC_SUPPORTED",
                "Exception in isBiometricSupported",
                e,
            )
        } catch (e: Exception) {
            errorString = "Exception while checking for class-3 biometric support"
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "api_call",
                "external_sdk",
                "BIOMETRIC_SUPPORTED",
                "Exception in isBiometricSupported",
                e,
            )
        }

        var finalReply = JSONObject()
        finalReply.put("status", status)
        finalReply.put("error", isError)
        finalReply.put("errorMessage", errorString)

        var finalReplyString = finalReply.toString()

        val successBase64 = Base64.encodeToString(finalReplyString.toByteArray(), Base64.NO_WRAP)
        bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, successBase64)
    }

    @JavascriptInterface
    fun getChallenge(
        callback: String?,
        bankProviderId: String?,
        bankReferenceId: String?
    ) {
        return clInterface.getChallenge(callback, bankProviderId, bankReferenceId)
    }

    @JavascriptInterface
    fun decodeNPCIXmlKeys(encryptedString: String?): String {
        return clInterface.decodeNPCIXmlKeys(encryptedString)
    }

    /**
     * Handles only payloads whose inner action is upiGetSessionToken; every other payload is
     * returned untouched. A cached response is sent to merchantCallback, and skipResponse is set
     * to true on the inner payload.
     */
    override fun process(payload: JSONObject, merchantCallback: (Any?) -> Unit) : BridgeProcessResponse {
        val innerPayload = payload.optJSONObject("payload")
        if (innerPayload?.optString("action") == "upiGetSessionToken") {
            // Both cache entries come from shared preferences, with "" as the missing value.
            val sdkPayload = bridgeComponents.workspace.getFromSharedPreference("GST_NATIVE_RESP", "")
            val encryptedSdkPayload = bridgeComponents.workspace.getFromSharedPreference("GST_NATIVE_RESP_ENC", "")
            // The plain cached JSON takes priority and is sent synchronously; if it is not valid
            // JSON, the JSONObject constructor throws here.
            if (sdkPayload != "" && sdkPayload != null) {
                notifyMerchantSuccess("process_result", payload, JSONObject(sdkPayload), merchantCallback)
                innerPayload.put("skipResponse", true)
            } else if (!(encryptedSdkPayload.isNullOrEmpty() || encryptedSdkPayload == "" || errorInNativeDecode)) {
                // The key is derived on the calling thread; runCatching defers any failure so that
                // getOrThrow rethrows it inside the background try and takes the same error path
                // as a decrypt failure.
                val tokenKeyResult = runCatching { extractHashFromRequest(innerPayload) }
                ExecutorManager.runOnBackgroundThread {
                    try {
                        val tokenKey = tokenKeyResult.getOrThrow()
                        // PBKDF2 with 10,000 iterations is costly, which is why decryption runs on
                        // a background thread; the result is then posted to the main thread.
                        val decryptedObj = aesDecrypt(tokenKey, encryptedSdkPayload)
                        val jsonCacheObj = JSONObject(decryptedObj)
                        ExecutorManager.runOnMainThread {
                            notifyMerchantSuccess("process_result", payload, jsonCacheObj, merchantCallback)
                        }
                    } catch (e: Exception) {
                        bridgeComponents.trackerInterface.trackAction("system", "error", "upi_utils", "Error Decoding GST CACHE", e.toString())
                        // Later requests skip the native decoding
                        errorInNativeDecode = true
                        val error = JSONObject().apply {
                            put("action", "upiGetSessionToken")
                        }
                        notifyMerchant("JP_001", "SDK internal error", true, "process_result", payload, error, merchantCallback)
                    }
                }
                // skipResponse is set as soon as the work is queued, before the asynchronous reply
                // is sent.
                innerPayload.put("skipResponse", true)
            }
        }
        return BridgeProcessResponse(false, payload)
    }

    /**
     * Derives the decryption password: SHA-256 hex of deviceId followed by the customer id, cut to
     * its first 35 characters.
     */
    private fun extractHashFromRequest(payload: JSONObject) : String {
        var merchantCustomerId : String = ""
        val signaturePayload = payload.optString("signaturePayload")
        val protected = payload.optString("protected")

        // Three sources of the customer id. Without signaturePayload, "customerId" is read
        // directly. With "protected" present, signaturePayload is Base64 JSON and
        // merchantCustomerId is read. Otherwise signaturePayload is plain JSON with customer_id.
        if (signaturePayload == "") {
            merchantCustomerId = payload.optString("customerId")
        } else if (protected != "")  {
            val decodedBytes = Base64.decode(signaturePayload, Base64.NO_WRAP)
            val decodedString = String(decodedBytes)
            val signaturePayloadJson = JSONObject(decodedString)
            // getString throws when the key is absent, and process() reports that as a decode
            // error.
            merchantCustomerId = signaturePayloadJson.getString("merchantCustomerId")
        } else {
            val signaturePayloadJson = JSONObject(signaturePayload)
            merchantCustomerId = signaturePayloadJson.getString("customer_id")
        }
        if (merchantCustomerId == "") {
            // Fall back to the shared preference cache
            val cachedCustomerId = bridgeComponents.workspace.getFromSharedPreference("CUSTOMER_ID", "")
            // Don't use the cached customerId if it is "" or null.
            if (cachedCustomerId != null && cachedCustomerId != "") {
                // The cached value has its first and last characters removed before use.
                merchantCustomerId = cachedCustomerId!!.substring(1, cachedCustomerId!!.length - 1)
            }
        }
        // Fall back from the bound device id to the session's device id
        var deviceId : String?
        val boundDeviceId = bridgeComponents.workspace.getFromSharedPreference("BOUND_DEVICE_ID", "")
        if (boundDeviceId != null && boundDeviceId != "") {
            // The bound device id is trimmed the same way; without it, the session's device id is
            // used.
            deviceId = boundDeviceId!!.substring(1, boundDeviceId!!.length - 1)
        } else {
            deviceId = bridgeComponents.sessionInfoInterface.getDeviceId()
        }
        // For example, deviceId "D1" and customer "C9" hash the string "D1C9", giving 64 hex
        // characters of which the first 35 are kept.
        val hashedToken = getSHA256Hash(deviceId + merchantCustomerId)
        return hashedToken?.take(35) ?: ""
    }

    /**
     * Expects Base64 of salt (16 bytes) followed by IV (16 bytes) and ciphertext. An 80-byte
     * decode gives a 48-byte ciphertext, and a decode shorter than 32 bytes makes copyOfRange
     * throw.
     */
    private fun aesDecrypt(tokenKey : String, encryptedText : String) : String {
        val decoded =  Base64.decode(encryptedText, Base64.NO_WRAP)
        val salt = decoded.copyOfRange(0, 16)
        val iv = decoded.copyOfRange(16, 32)
        val cipherText = decoded.copyOfRange(32, decoded.size)

        // Derive AES key using PBKDF2 with HmacSHA256
        val spec = PBEKeySpec(tokenKey.toCharArray(), salt, 10_000, 256)
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        val secretKey = factory.generateSecret(spec)
        val aesKey = SecretKeySpec(secretKey.encoded, "AES")

        // Decrypt using AES-CBC
        val ivSpec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, aesKey, ivSpec)

        // doFinal checks the PKCS5 padding, so a wrong key or corrupted data usually throws here
        // rather than returning garbage.
        val decryptedBytes = cipher.doFinal(cipherText)
        return decryptedBytes.toString(Charsets.UTF_8)
    }

    private fun getSHA256Hash(input: String): String? {
        // Formats each byte as two lowercase hex digits, padding single digits: byte 0x0A gives
        // "a", which becomes "0a".
        fun bytesToHexString(bytes: ByteArray): String {
            val hexString = StringBuilder()
            for (byte in bytes) {
                // Masking with 0xff turns negative bytes into 0..255, so -1 becomes "ff" rather
                // than a sign-extended value.
                val hex = Integer.toHexString(0xff and byte.toInt())
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }
            return hexString.toString()
        }

        return try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray uses UTF-8 by default, so the hash depends on the UTF-8 bytes
            // of the input.
            val bytes = input.toByteArray()
            messageDigest.update(bytes)
            val hashBytes = messageDigest.digest()
            bytesToHexString(hashBytes)
        } catch (e: Exception) {
            // Returns null on failure, which extractHashFromRequest turns into an empty key.
            null
        }
    }

    /**
     * Builds the standard reply envelope: requestId and service are copied from the request with
     * defaults, and partialPayload goes under "payload", with an empty object for null.
     */
    private fun notifyMerchant(errorCode: String, errorMessage: String, isError: Boolean, event: String, payload: JSONObject, partialPayload: JSONObject?, merchantCallback: (Any?) -> Unit) : JSONObject {
        val responseObj = JSONObject()
        try {
            responseObj.put("requestId", payload.optString("requestId", ""))
            responseObj.put("service", payload.optString("service", "service"))
            responseObj.put("error", isError)
            responseObj.put("errorCode", errorCode)
            responseObj.put("errorMessage", errorMessage)
            responseObj.put("event", event)
            responseObj.put("payload", partialPayload ?: JSONObject())
            // Exceptions from building the reply or from merchantCallback itself are swallowed;
            // the object is returned either way, possibly partly filled.
            merchantCallback(responseObj)
        } catch (e : Exception) {
            // Errors are ignored
        }
        return responseObj
    }

    private fun notifyMerchantSuccess(event: String, payload: JSONObject, partialPayload: JSONObject?, merchantCallback: (Any?) -> Unit) {
        // A success is the same envelope with empty error code and message and error=false.
        notifyMerchant("", "", false, event, payload, partialPayload, merchantCallback)
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(bridgeComponents.context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    @JavascriptInterface
    fun checkCLLibrary(): Boolean {
        return try {
            // Reading a static field of each library class forces the class to load; reaching true
            // means both classes are present.
            val thisClassShouldLoadProperly = CLRemoteResultReceiver.a
            val thisClassShouldLoadProperly2 = CLServices.a
            true
        } catch (e: Exception) {
            // If an Exception is thrown, it is tracked twice, as an exception and as a debug
            // action, before returning false.
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG, "action",
                "system", "cl_eligibility", "Inapp Eligibility Exception", e
            )
            bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_eligibility", "Inapp Eligibility", "False : CL Dependencies are missing.")
            false
        }
    }

    @JavascriptInterface
    fun checkConnection(): String {
        // Check order matters: a missing connectivity service gives NETWORK_UNAVAILABLE before the
        // permission is checked, and only then is the active network inspected.
        val context = bridgeComponents.context
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        if (connectivityManager == null) {
            return "NETWORK_UNAVAILABLE"
        }

        if (!isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return "NETWORK_PERMISSION_DENIED"
        }

        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null) {
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                // true when airplane mode is off
                val airplaneModeOn = (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 0)

                val mobileDataOn = when {
                    // Android 10 and later ask TelephonyManager directly. Older versions read the
                    // mobile_data global setting (default 1) only when the SIM is ready; otherwise
                    // mobile data counts as off.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> telephonyManager?.isDataEnabled ?: false
                    telephonyManager?.simState == TelephonyManager.SIM_STATE_READY -> Settings.Global.getInt(context.contentResolver, "mobile_data", 1) == 1
                    else -> false
                }

                // On Wi-Fi, both flags true gives MOBILE_DATA_AND_WIFI; otherwise the result is
                // plain WIFI.
                return if (mobileDataOn && airplaneModeOn) "MOBILE_DATA_AND_WIFI" else "WIFI"
            }

            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                return "MOBILE_DATA"
            }
        }

        // No active network, or an active type other than Wi-Fi or mobile, is reported as
        // NETWORK_UNAVAILABLE.
        return "NETWORK_UNAVAILABLE"
    }

    /**
     * Exactly one method is invoked per hint request: the number on success or a failure code.
     */
    interface PhoneNumberRetrievedCallback {
        fun onPhoneNumberRetrievalFailed(errorMessage: String)
        fun onPhoneNumberRetrieved(phoneNumber: String)
    }

    companion object {
        /**
         * Used by getPhoneNumber when launching the hint and by onActivityResult to recognise its
         * result.
         */
        private const val REQUEST_CODE_PHONE_NUMBER_HINT = 1001
        private val LOG_TAG = UPIBridge::class.java.simpleName
        private const val BEEP_VOLUME = 0.1f
        /**
         * Kept in the companion object, so one prepared provider serves every UPIBridge instance
         * in the process until it is replaced.
         */
        private var integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null
    }
}
