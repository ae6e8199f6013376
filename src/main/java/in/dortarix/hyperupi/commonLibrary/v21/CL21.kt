/*
 * Serves UPI common-library operations by calling CLServices and delivering results as callback
 * strings to a web view. Most operations wrap their work in a CLTask and pass it to handleInit,
 * which starts the service on the main thread. When the service connects, handleInit stores the
 * instance through setCLInstance and runs the task and any queued tasks through
 * executeAndSendCLCallback. A call made while the service is still connecting waits in clTaskQueue
 * and fails after ten seconds unless an instance has been stored, which clears lock, in that time.
 * Inside each task, performAction calls the service instance that getCLInstance resolves and turns
 * its string result into a callback string, or into a bare callback when no instance exists. The
 * device-support checks skip binding, and getCredentials returns its result through a
 * ResultReceiver.
 */
package `in`.dortarix.hyperupi.commonLibrary.v21

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.ExecutorManager
import `in`.dortarix.hyperupi.commonLibraryUtils.CLInterface
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONException
import org.json.JSONObject
import org.npci.upi.security.services.CLRemoteResultReceiver
import org.npci.upi.security.services.CLServices
import org.npci.upi.security.services.ServiceConnectionStatusNotifier

/**
 * Keeps a per-object reference to the service beside a process-wide one; getCLInstance checks the
 * shared one first, so an instance stored by any CL21 is visible to every CL21.
 */
class CL21(private val bridgeComponents: BridgeComponents) : CLInterface(bridgeComponents) {

    companion object {
        /**
         * Set true when the service connects; handleInit reads it, together with getCLInstance, to
         * run a task at once when initService reports that the service is already initiated.
         */
        var isServiceConnected = false
        /**
         * Guards storing the instance in serviceConnected and the timeout check in handleInit, so
         * the timeout never runs while setCLInstance and the connecting call's own task are in
         * progress.
         */
        val IO_LOCK = Object()
        // tasks waiting for an already initiated service to connect
        val clTaskQueue: Queue<CLInterface.CLTask> = ConcurrentLinkedQueue()
        /**
         * Shared by all CL21 objects and checked first by getCLInstance; it is set together with
         * orgNpciCLService whenever a non-null instance is stored.
         */
        @SuppressLint("StaticFieldLeak")
        private var npciClServices: CLServices? = null
    }
    /**
     * This object's copy of the last non-null instance; setCLInstance falls back to it when both
     * the connected instance and getClServicesInstance are null.
     */
    private var orgNpciCLService: CLServices? = null

    /**
     * Resolves the service in this order: the shared instance, this object's instance (tracked as
     * a debug action), then the library's own getClServicesInstance. Returns null if all three are
     * null; an exception from the library lookup is tracked and also yields null.
     */
    private fun getCLInstance(): CLServices? {
        return npciClServices ?: orgNpciCLService?.also {
            bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "Get CL Service Instance From Member", "null")
        } ?: run {
            try {
                CLServices.getClServicesInstance()?.also {
                    // Returns from getCLInstance directly, skipping the trailing null.
                    return it
                } ?: run {
                    bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "Get CL Service Instance", "null")
                }
            } catch (e: Exception) {
                bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getCLInstance : getClServicesInstance function not found", e)
            }
            null
        }
    }

    /**
     * Runs action only on a non-null instance and formats its string with parseResult, which by
     * default builds a callback carrying the result. The elvis operator covers both a null
     * instance and a null result from parseResult, so either case sends
     * getCallbackString(callback) without a result.
     */
    private fun performAction(CLServices: CLServices?, callback: String?, parseResult: (result: String) -> String? = {getCallbackStringWithResult(callback, it)}, action: (CLServices) -> String) =
            CLServices?.let { parseResult(action(it)) } ?: getCallbackString(callback)

    /**
     * Returns true whenever some instance is stored. When services is null it tries the library's
     * instance, then reuses orgNpciCLService, and returns false only if all are null. Example:
     * null services, null library instance, orgNpciCLService set by an earlier connection restores
     * npciClServices and returns true. A library exception is tracked and still returns true.
     */
    fun setCLInstance(services: CLServices?): Boolean {
        if (validateIfCLInstanceIsNull(services)) {
            try {
                if (validateIfCLInstanceIsNull(CLServices.getClServicesInstance())) {
                    if (orgNpciCLService == null) return false
                    npciClServices = orgNpciCLService as CLServices
                }
            } catch (e: Exception) {
                bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in setCLInstance : getClServicesInstance function not found", e)
            }
        }
        return true
    }

    // Stores a non-null instance and reports whether the given one was null
    private fun validateIfCLInstanceIsNull(services: CLServices?): Boolean {
        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "Set CL Service Instance", "true")
        if (services == null) {
            bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "Set CL Service Instance", "null")
            return true
        }
        orgNpciCLService = services
        npciClServices = services
        // Clearing lock here is what stops the ten-second timeout in handleInit from failing
        // queued tasks.
        lock = false
        return false
    }

    /**
     * Starts the service binding on the main thread and runs clTask once an instance is known.
     * initService has three outcomes: a fresh start, whose connection callback runs the task; an
     * already-initiated exception, where the task runs now or waits in clTaskQueue; and any other
     * exception, which fails the task at once.
     */
    override fun handleInit(triggerCallback: Boolean, clTask: CLInterface.CLTask) {
        ExecutorManager.runOnMainThread {
            try {
                CLServices.initService(context, object: ServiceConnectionStatusNotifier {
                    override fun serviceConnected(CLServices: CLServices?) {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "SERVICE_CONNECTED", "true")
                        isServiceConnected = true
                        findAndRemoveProvider()
                        synchronized(IO_LOCK) {
                            // A false result means no instance could be stored, so this task runs
                            // with the failure flag.
                            if (setCLInstance(CLServices)) {
                                executeAndSendCLCallback(clTask, triggerCallback, true)
                            } else {
                                executeAndSendCLCallback(clTask, triggerCallback, false)
                            }
                        }
                        // Queued tasks are drained outside IO_LOCK with the success flag and with
                        // this call's triggerCallback, not the value each waiting caller passed.
                        while (clTaskQueue.peek() != null) {
                            clTaskQueue.poll()?.also {
                                executeAndSendCLCallback(it, triggerCallback, true)
                            }
                        }
                    }

                    override fun serviceDisconnected() {
                        // Only restores the provider and logs; isServiceConnected and the stored
                        // instances are left as they were.
                        addProviderBack()
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "SERVICE_CONNECTED", "false")
                        Log.e("Error Code : 843", "Description : NPCI Service Disconnected")
                    }
                })
            } catch (e: Exception) {
                bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "SERVICE_INITIATED", "true")
                // initService reports a second start by throwing, matched here by the exact
                // message text; any other message goes to the failure branch.
                if ("Service already initiated" == e.message) {
                    // Runs immediately only when a connection has been seen and an instance
                    // resolves; otherwise the task waits for serviceConnected to drain the queue
                    // or for the timeout.
                    if (isServiceConnected && getCLInstance() != null) {
                        executeAndSendCLCallback(clTask, triggerCallback, true)
                    } else {
                        clTaskQueue.add(clTask)
                        val completeInitTask = Runnable {
                            synchronized(IO_LOCK) {
                                // lock is cleared by validateIfCLInstanceIsNull when an instance
                                // is stored, so if it is still set after ten seconds no connection
                                // has delivered an instance.
                                if (lock) {
                                    // The whole queue is dropped, including tasks added by other
                                    // callers, and each dropped task receives a failure callback.
                                    val ownTaskQueued = clTaskQueue.remove(clTask)
                                    while (clTaskQueue.peek() != null) {
                                        clTaskQueue.poll()?.also {
                                            executeAndSendCLCallback(it, triggerCallback, false)
                                        }
                                    }
                                    // the service did not connect within the timeout, fail the task
                                    if (ownTaskQueued) executeAndSendCLCallback(clTask, triggerCallback, false)
                                }
                            }
                        }
                        // Each waiting call creates its own Timer, whose thread stops when cancel
                        // runs after the single firing. With three waiting calls, three timers
                        // fire: the first to find lock set fails every queued task, and the later
                        // ones find their task already removed, so remove returns false and no
                        // second failure is sent.
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                completeInitTask.run()
                                timer.cancel()
                            }
                        }, 10000L)
                    }
                } else {
                    // Any other exception fails only this task and leaves the queue untouched.
                    Log.e("NPCICL", "intialiseNPCICL", e)
                    executeAndSendCLCallback(clTask, triggerCallback, false)
                }
            }
        }
    }

    /**
     * A fixed string, separate from what the connected library reports through getVersionFromCL.
     */
    override fun getCLVersion(): String {
        return "1.8"
    }

    /**
     * Returns the challenge string as the callback result. The JSON built alongside it is only the
     * tracking payload, so a JSONException there does not change the result.
     */
    override fun getChallenge(type: String?, deviceId: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) { CLServices ->
                    CLServices.getChallenge(type, deviceId).also {
                        val data = JSONObject()
                        try {
                            data.put("type", type)
                            data.put("deviceId", deviceId)
                            data.put("challenge", it)
                        } catch (e: JSONException) {
                            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getChallenge", e)
                        }
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "CHALLENGE", data)
                    }
                }
            }
        })
    }

    /**
     * Passes the library's balance string through unchanged; getUPILiteBalance calls the same
     * library method but returns only one field.
     */
    override fun getBalance(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.getBalance(mobileNumber, deviceId, accountReferenceId).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "LITE_BALANCE", it)
                    }
                }
            }
        })
    }

    /**
     * Reads clVersion from the connected service, so unlike getCLVersion it waits for binding.
     */
    override fun getVersionFromCL(callback: String) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.clVersion.also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "GET_VERSION_FROM_CL", it)
                    }
                }
            }
        })
    }

    /**
     * Calls the static isDeviceSupported with the context, so it runs on a background thread
     * without handleInit and does not wait for binding. The raw result is delivered only when
     * getCallbackStringWithResult returns a non-null string.
     */
    override fun isDeviceSupported(callback: String?) {
        ExecutorManager.runOnBackgroundThread {
            CLServices.isDeviceSupported(context).also {
                bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "DEVICE_SUPPORTED", it)
            }.also {res -> getCallbackStringWithResult(callback, res)?.also { bridgeComponents.jsCallback?.addJsToWebView(it) } }
        }
    }

    override fun isBound(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.isBound(mobileNumber, deviceId, accountReferenceId).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "UPI_BOUND", it)
                    }
                }
            }
        })
    }

    /**
     * Calls the same library isBound as isBound; only the tracking label differs.
     */
    override fun isUpiLiteBound(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.isBound(mobileNumber, deviceId, accountReferenceId).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "UPI_LITE_BOUND", it)
                    }
                }
            }
        })
    }

    /**
     * Answers "true" only when isDeviceRooted is not true and supportedFeatures contains UPI-Lite.
     * For example, isDeviceRooted "false" with supportedFeatures listing UPI-Lite gives "true". A
     * missing key throws JSONException, which is tracked, and the answer stays "false".
     */
    override fun isUpiLiteSupported(callback: String?) {
        ExecutorManager.runOnBackgroundThread {
            var upiLiteSupported = "false"
            CLServices.isDeviceSupported(context).also {
                bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "UPI_LITE_SUPPORTED", it)
                try {
                    val obj = JSONObject(it)
                    val isrooted = obj.getString("isDeviceRooted")
                    val supportedFeatures = obj.getString("supportedFeatures")
                    // toBoolean ignores case and returns false for anything other than true;
                    // contains is a substring match on the whole features string.
                    upiLiteSupported = (!isrooted.toBoolean() && supportedFeatures.contains("UPI-Lite")).toString()
                } catch (e: Exception) {
                    bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in isDeviceSupported while parsing JSON", e)
                }
            }.also { getCallbackStringWithResult(callback, upiLiteSupported)?.also { bridgeComponents.jsCallback?.addJsToWebView(it) } }
        }
    }

    /**
     * The credential result arrives later through clResultReceiver, not through the task's return
     * value. For that reason handleInit gets triggerCallback false, and the task asks to run on
     * the main thread.
     */
    override fun getCredentials(keyCode: String?, listKeyPayload: String?, credAllowed: String?, configuration: String?, salt: String?, payInfo: String?, trust: String?, languagePref: String?, callback: String?) {
        // Handler() binds to the looper of the thread calling getCredentials, so onReceiveResult
        // runs on that thread.
        val clResultReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                // If the bundle is null, nothing is sent to the web view, so the caller gets no
                // callback for that result.
                bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "GET_CREDENTIALS_RESP", "$resultCode $resultData}")
                // convert bundle into jsonobject
                if (resultData != null) {
                    // Each bundle value goes through wrap before it is inserted. A key that fails
                    // is tracked and skipped, and resultCode is added last, overwriting any bundle
                    // key with that name.
                    val obj = JSONObject()
                    for (key in resultData.keySet()) {
                        try {
                            obj.put(key, wrap(resultData[key]))
                        } catch (e: JSONException) {
                            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getCredentials", e)
                        }
                    }
                    try { obj.put("resultCode", resultCode) } catch (e: Exception) {
                        bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getCredentials", e)
                    }
                    getCallbackStringWithResult(callback, obj.toString())?.also { bridgeComponents.jsCallback?.addJsToWebView(it) }
                }
            }
        }
        // Wraps the local receiver so it can be passed to the library's getCredential.
        val remoteResultReceiver = CLRemoteResultReceiver(clResultReceiver)
        handleInit(false, object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "NPCI_CL", "OPENED")
                    try {
                        // If this call throws, the bare callback is sent at once, because the
                        // receiver will not report the failure.
                        it.getCredential(keyCode, listKeyPayload, credAllowed, configuration, salt, payInfo, trust, languagePref, remoteResultReceiver)
                    } catch (e: Exception) {
                        bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getCredentials", e)
                        getCallbackString(callback)?.also { bridgeComponents.jsCallback?.addJsToWebView(it) }
                    }
                    return@performAction "" // Not relying on this return result, since getCredentials return via callback always
                }
            }

            // This is the only task in this file that overrides runOnMainThread.
            override val runOnMainThread: Boolean
                get() = true
        })
    }

    override fun registerVaultOnboarding(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, xmlPayload: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    // The library result is turned into a string before performAction formats it
                    // as the callback result.
                    it.registerVaultOnboarding(mobileNumber, deviceId, accountReferenceId, xmlPayload).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "LITE_ONBOARDING", it)
                    }.toString()
                }
            }
        })
    }

    override fun registerState(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, riskParams: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.registerState(mobileNumber, deviceId, accountReferenceId, riskParams).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "LITE_STATE", it)
                    }.toString()
                }
            }
        })
    }

    override fun unBindDevice(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.unBindDevice(mobileNumber, deviceId, accountReferenceId).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "UPI_LITE_BOUND", it)
                    }.toString()
                }
            }
        })
    }

    /**
     * Returns only the balance field of the library's JSON, so a response with balance "120.50"
     * yields "120.50". If parsing fails or the field is missing, it returns the text null, and the
     * full response is still tracked.
     */
    override fun getUPILiteBalance(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    val result = it.getBalance(mobileNumber, deviceId, accountReferenceId)
                    val balance = try {
                        JSONObject(result).getString("balance")
                    } catch (e: JSONException) {
                        bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getBalance while parsing JSON", e)
                        "null"
                    }
                    bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "LITE_BALANCE", result)
                    balance
                }
            }
        })
    }

    /**
     * Passes random as the final argument. The result is recorded as the register field in the
     * tracking JSON and returned as a string.
     */
    override fun registerApp(appName: String?, mobileNumber: String?, deviceId: String?, hmac: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.registerApp(appName, mobileNumber, deviceId, hmac, random).also { value ->
                        val data = JSONObject()
                        try {
                            data.put("appName", appName)
                            data.put("mobileNumber", mobileNumber)
                            data.put("deviceId", deviceId)
                            data.put("hmac", hmac)
                            data.put("register", value)
                        } catch (e: JSONException) {
                            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in registerApp", e)
                        }
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "REGISTER_APP", data)
                    }.toString()
                }
            }
        })
    }

    /**
     * Calls the same library registerVaultOnboarding as registerVaultOnboarding; only the tracking
     * label differs.
     */
    override fun registerUPILiteOnboarding(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, xmlPayload: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.registerVaultOnboarding(mobileNumber, deviceId, accountReferenceId, xmlPayload).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "UPI_LITE_ONBOARDING", it)
                    }.toString()
                }
            }
        })
    }

    /**
     * The result is turned into a string and returned as the callback result, with no further
     * parsing.
     */
    override fun removeBioAuthData(mobileNumber: String?, deviceId: String?, appName: String?, bioAuthRef: String?, callback: String?) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.removeBioAuthData(mobileNumber, deviceId, appName, bioAuthRef).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "REMOVE_BIO_AUTH_DATA", it)
                    }.toString()
                }
            }
        })
    }

    /**
     * Calls the same library registerState as registerState, with the same tracking label, so both
     * produce identical results and tracking.
     */
    override fun registerUPILiteState(
        mobileNumber: String?,
        deviceId: String?,
        accountReferenceId: String?,
        riskParams: String?,
        callback: String?
    ) {
        handleInit(clTask = object : CLInterface.CLTask {
            override fun runOnInit(): String? {
                return performAction(getCLInstance(), callback) {
                    it.registerState(mobileNumber, deviceId, accountReferenceId, riskParams).also {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "LITE_STATE", it)
                    }.toString()
                }
            }
        })
    }
}
