/*
 * Connects web-view JavaScript requests to the NPCI common library service and answers each one by
 * injecting a callback script into the web view. Each public operation wraps its service call in a
 * CLTask and hands it to handleInit, which starts the service connection. A task runs once a
 * connected instance is stored; otherwise it waits in a shared queue that is drained on
 * connection, or it is failed by a 10-second timer. The service instance, connection flag, queue
 * and IO_LOCK live in the companion object, so every CL18 object shares them. performAction turns
 * each call's string result into the callback.
 */
package `in`.dortarix.hyperupi.commonLibrary.v18

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.ExecutorManager
import `in`.dortarix.hyperupi.commonLibraryUtils.CLInterface
import java.util.LinkedList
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
 * Each instance keeps its own reference to the last connected service, while the companion keeps
 * the reference that all instances share; lookups try the shared one first.
 */
class CL18(val bridgeComponents: BridgeComponents) : CLInterface(bridgeComponents) {

    /**
     * Written only by validateIfCLInstanceIsNull when it receives a non-null instance;
     * getCLInstance falls back to it when the shared static is null.
     */
    private var orgNpciCLService: CLServices? = null

    /*
    Runs clAction on the CL service and wraps its result into a JS callback;
    falls back to the plain callback when there is no service or no result.
     */
    private fun performAction(npciClInstance: CLServices?, callback: String?, clFunction: (String)-> String? = { clResult -> getCallbackStringWithResult(callback,clResult) }, clAction: (CLServices) -> String): String? {
        // The service call runs on whatever thread invokes performAction, and a null instance
        // skips clAction entirely.
        if(npciClInstance != null) {
            val result = clAction(npciClInstance)
            // With the default clFunction, a result such as "true" becomes
            // getCallbackStringWithResult(callback, "true"); if that yields null, the plain
            // callback string is used instead.
            return clFunction(result) ?: getCallbackString(callback)
        }
        return getCallbackString(callback)
    }

    /**
     * Returns true when the argument is null, meaning nothing was stored. A non-null instance is
     * saved to both the member and the shared static, and lock is cleared, so a pending timeout in
     * handleInit will no longer fail the queued tasks.
     */
    private fun validateIfCLInstanceIsNull(orgNpciCLService: CLServices?): Boolean {
        // The attempt is tracked on every call, before the null check, so a null argument produces
        // two tracker entries.
        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "Set CL Service Instance", true.toString())
        if(orgNpciCLService == null) {
            bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "Set CL Service Instance", null.toString())
            return true
        }
        this.orgNpciCLService = orgNpciCLService
        npciClServices = orgNpciCLService
        lock = false
        return false
    }

    /**
     * Lookup order is the shared static, then CLServices.getClServicesInstance() when no member is
     * set, then the member. The result may still be null.
     */
    private fun getCLInstance(): CLServices? {
        var npciClInstance = npciClServices
        if(npciClInstance == null) {
            if (orgNpciCLService == null)
                try {
                    // A fetched instance is returned but not cached, so each call made while both
                    // stored references are null asks the library again.
                    val instance: CLServices? = CLServices.getClServicesInstance()
                    if(instance == null) {
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "Get CL Service Instance", null.toString())
                    } else {
                        npciClInstance = instance
                    }
                } catch (e: Exception) {
                    // A missing or failing library method is logged, and null is returned.
                    bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getCLInstance : getClServicesInstance function not found", e)
                }
            else {
                bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "Get CL Service Instance From Member", null.toString())
                npciClInstance = orgNpciCLService
            }
        }
        return npciClInstance
    }

    /**
     * Returns false only when the supplied instance and the library's own instance are both null
     * and no member reference exists. In every other case, including an exception, it returns
     * true.
     */
    private fun setCLInstance(orgNpciCLService: CLServices?): Boolean {
        if (validateIfCLInstanceIsNull(orgNpciCLService)) {
            try {
                // Second chance, used when the connection callback delivered null: the library's
                // static getter is tried and stored through the same validation.
                val instance: CLServices? = CLServices.getClServicesInstance()
                if (validateIfCLInstanceIsNull(instance)) {
                    // let yields Unit here, which is non-null, so the elvis branch and its false
                    // return run only when the member is also null. Otherwise the member is
                    // republished to the shared static.
                    this.orgNpciCLService?.let{
                        npciClServices = this.orgNpciCLService
                    } ?: run {
                        return false
                    }
                }
            } catch (e: Exception) {
                bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in setCLInstance : getClServicesInstance function not found", e)
            }
        }
        return true
    }

    /**
     * initService is attempted on every call. When the service is already up, the library throws,
     * and the task then runs immediately, is queued, or is failed, depending on the connection
     * state.
     */
    override fun handleInit(triggerCallback: Boolean, clTask: CLTask) {
        try {
            CLServices.initService(context, object : ServiceConnectionStatusNotifier {
                override fun serviceConnected(orgNpciCLService: CLServices) {
                    bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "SERVICE_CONNECTED", true.toString())
                    // This shared flag lets later calls that reach the "already initiated" path
                    // run their task immediately.
                    isServiceConnected = true
                    // Connection handling moves off the library's callback thread; the provider is
                    // removed before the instance is stored.
                    ExecutorManager.runOnBackgroundThread(Runnable {
                        findAndRemoveProvider()
                        // IO_LOCK keeps the timeout runnable from inspecting lock and the queue
                        // while the instance is being stored and this task is reported.
                        synchronized(IO_LOCK) {
                            if (setCLInstance(orgNpciCLService)) {
                                executeAndSendCLCallback(clTask, triggerCallback, true)
                            } else {
                                executeAndSendCLCallback(clTask, triggerCallback, false)
                            }
                        }
                        // Tasks queued by other calls while the connection was pending run here
                        // with the success flag true. The drain happens after leaving IO_LOCK.
                        while (clTaskQueue.peek() != null) {
                            val task: CLTask? = clTaskQueue.poll()
                            if (task != null) {
                                executeAndSendCLCallback(task, triggerCallback, true)
                            }
                        }
                    })
                }

                // On disconnect, the provider is put back and a fixed error code and message are
                // only logged; no JavaScript callback is sent.
                override fun serviceDisconnected() {
                    addProviderBack()
                    bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "SERVICE_CONNECTED", false.toString())
                    val errorCode = "843"
                    val errorMessage = "NPCI Service Disconnected"
                    Log.e("Error Code : $errorCode", "Description : $errorMessage")
                }
            })
        } catch (ex: Exception) {
            // This tracker entry is recorded for every exception from initService, whatever its
            // message.
            bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "SERVICE_INITIATED", true.toString())
            Log.e("NPCICL", "handleInit Exception", ex)
            // Only an exception whose message equals this text is treated as a connection that is
            // already started or pending; any other exception fails the task at once.
            if ("Service already initiated" == ex.message) {
                // Both the connection flag and a resolvable instance are needed. Otherwise the
                // task waits for serviceConnected to drain the queue, with a timer as the
                // fallback.
                if (isServiceConnected && null != getCLInstance()) {
                    executeAndSendCLCallback(clTask, triggerCallback, true)
                } else {
                    clTaskQueue.add(clTask)
                    val r = Runnable {
                        synchronized(IO_LOCK) {
                            // lock is cleared only when an instance is stored, so if no connection
                            // arrived within 10000 ms every queued task is dropped and each gets a
                            // failure callback.
                            if (lock) {
                                // remove returns false when the connection path already polled
                                // this task, so that task gets no second, failing callback here.
                                val ownTaskQueued = clTaskQueue.remove(clTask)
                                while (clTaskQueue.peek() != null) {
                                    clTaskQueue.poll()?.also {
                                        executeAndSendCLCallback(it, triggerCallback, false)
                                    }
                                }
                                if (ownTaskQueued) executeAndSendCLCallback(clTask, triggerCallback, false)
                            }
                        }
                    }
                    // Each waiting call creates its own Timer; cancel after the single run ends
                    // that timer's thread.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            r.run()
                            timer.cancel()
                        }
                    }, 10000)
                }
            } else {
                // Any other initialisation error reports failure for this task only; queued tasks
                // are left as they are.
                Log.e("NPCICL", "intialiseNPCICL", ex)
                executeAndSendCLCallback(clTask, triggerCallback, false)
            }
        }
    }

    /**
     * The same fixed string is what getVersionFromCL sends back.
     */
    override fun getCLVersion(): String {
        return "1.8"
    }

    override fun getChallenge(type: String?, deviceId: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            // handleInit decides when runOnInit executes, so the service call below waits for a
            // connection or for the queue to drain.
            handleInit(false, object  : CLTask{
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { clServices ->
                        val result = clServices.getChallenge(type, deviceId)
                        val details = JSONObject()
                        try {
                            details.put("type", type)
                            details.put("deviceId", deviceId)
                            // Only whether a challenge came back is tracked, not its value; a null
                            // challenge makes performAction send the plain callback.
                            details.put("challenge", result != null)
                        } catch (e: JSONException) {
                            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getChallenge", e)
                        }
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "CHALLENGE", details)
                        result
                        } ) }
            })
        } )
    }

    override fun registerApp(appName: String?, mobileNumber: String?, deviceId: String?, hmac: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(false, object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { clServices ->
                        val registerApp: Boolean = clServices.registerApp(appName, mobileNumber, deviceId, hmac, random)
                        val details = JSONObject()
                        try {
                            details.put("appName", appName)
                            // The mobile number and hmac are tracked only as present/absent flags,
                            // while the app name and device id are logged as given.
                            details.put("mobileNumber", mobileNumber != null)
                            details.put("deviceId", deviceId)
                            details.put("hmac", hmac != null)
                            details.put("register", registerApp)
                        } catch (e: JSONException) {
                            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in registerApp", e)
                        }
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "REGISTER_APP", details)
                        registerApp.toString()
                    })
                }
            })
        })
    }

    override fun isUpiLiteSupported(callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(false, object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { clServices ->
                        val upiLiteSupported: Boolean = clServices.isUpiLiteSupported()
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "UPI_SUPPORTED", upiLiteSupported)
                        upiLiteSupported.toString()
                    })
                }
            })
        })
    }

    override fun isUpiLiteBound(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(false, object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { clServices ->
                        val liteBound: String = clServices.isUpiLiteBound(mobileNumber, deviceId, accountReferenceId)
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "UPI_BOUND", liteBound)
                        liteBound
                    })
                }
            })
        })
    }

    override fun getUPILiteBalance(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(false, object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { clServices ->
                        val liteBalance: String = clServices.getUPILiteBalance(mobileNumber, deviceId, accountReferenceId)
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "LITE_BALANCE", liteBalance)
                        liteBalance
                    })
                }
            })
        })
    }

    override fun registerUPILiteState(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, riskParams: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(false, object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { clServices ->
                        val liteState: Boolean = clServices.registerUPILiteState(mobileNumber, deviceId, accountReferenceId, riskParams)
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "LITE_STATE", liteState)
                        liteState.toString()
                    })
                }
            })
        })
    }

    override fun unBindDevice(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(false, object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { clServices ->
                        val unbind: Boolean = clServices.unBindDevice(mobileNumber, deviceId, accountReferenceId)
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "UPI_LITE_BOUND", unbind)
                        unbind.toString()
                    })
                }
            })
        })
    }

    override fun registerUPILiteOnboarding(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, xmlPayload: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(false, object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { clServices ->
                        val liteOnboarding: Boolean = clServices.registerUPILiteOnboarding(mobileNumber, deviceId, accountReferenceId, xmlPayload)
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "LITE_ONBOARDING", liteOnboarding)
                        liteOnboarding.toString()
                    })
                }
            })
        })
    }

    /**
     * Answers at once without connecting to the service. If no callback string can be built,
     * nothing is sent.
     */
    override fun getVersionFromCL(callback: String) {
        val cl18Callback: String? = getCallbackStringWithResult(callback, "1.8")
        if (cl18Callback != null) {
            val jsCallback = bridgeComponents.jsCallback
            jsCallback?.addJsToWebView(cl18Callback)
        }

    }

    override fun getCredentials(keyCode: String?, listKeyPayload: String?, credAllowed: String?, configuration: String?, salt: String?, payInfo: String?, trust: String?, languagePref: String?, callback: String?) {

        // The no-argument Handler binds to the calling thread's Looper, so results from the
        // library are delivered on that thread.
        val handler = Handler()
        val resultReceiver: ResultReceiver = object : ResultReceiver(handler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "GET_CREDENTIALS_RESP", "$resultCode $resultData}")
                // A null bundle ends handling here, so JavaScript receives no response through
                // this receiver.
                if (resultData == null) {
                    return
                }
                val jsonObject = JSONObject()
                for (key in resultData.keySet()) {
                    try {
                        // Each bundle entry is wrapped before being stored; a key that fails is
                        // logged and skipped while the rest are still copied.
                        jsonObject.put(key, wrap(resultData[key]))
                    } catch (e: JSONException) {
                        bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getCredentials", e)
                    }
                }
                try {
                    // resultCode is written after the bundle keys, so it replaces any bundle entry
                    // with the same name.
                    jsonObject.put("resultCode", resultCode)
                } catch (e: Exception) {
                    bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getCredentials", e)
                }
                getCallbackStringWithResult(callback, jsonObject.toString())?.let { cl18Callback ->  bridgeComponents.jsCallback?.addJsToWebView(cl18Callback) }
            }
        }
        // The local receiver is wrapped in the library's receiver type before being passed to
        // getCredential.
        val receiver: CLRemoteResultReceiver = CLRemoteResultReceiver(resultReceiver)
        // Unlike the other operations, this one starts on the main thread, and its task declares
        // that it must run there.
        ExecutorManager.runOnMainThread(Runnable {
            handleInit(false, object : CLTask {
                override fun getRunOnMainThread(): Boolean {
                    return true
                }

                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, clAction = { npciCLInstance ->
                        bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_interface", "NPCI_CL", "OPENED")
                        try {
                            // The credentials arrive later through the receiver; this call only
                            // opens the library's flow.
                            npciCLInstance.getCredential(
                                keyCode,
                                listKeyPayload,
                                credAllowed,
                                configuration,
                                salt,
                                payInfo,
                                trust,
                                languagePref,
                                receiver
                            )
                        } catch (ex: Exception) {
                            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, "api_call", "external_sdk", "cl_interface", "Exception in getCredentials", ex)
                            // If opening the flow throws, the plain callback is posted straight to
                            // the web view, and no result is delivered through the receiver.
                            getCallbackString(callback)?.let { cl18Callback -> bridgeComponents.jsCallback?.addJsToWebView(cl18Callback) }
                        }
                        ""
                    })
                }
            })
        })
    }

    companion object {
        /**
         * Becomes true when serviceConnected runs and is read in the "already initiated" path; it
         * is shared by every instance.
         */
        private var isServiceConnected = false

        /**
         * The service reference shared by every instance; getCLInstance reads it first.
         */
        @SuppressLint("StaticFieldLeak")
        private var npciClServices: CLServices? = null
        /**
         * Guards storing the instance and the timeout's check of lock and the queue, so the two
         * never interleave.
         */
        private val IO_LOCK = Any()
        /**
         * A concurrent queue, because tasks are added from caller threads and polled from the
         * background connection thread and timer threads.
         */
        private val clTaskQueue: Queue<CLTask> = ConcurrentLinkedQueue()
    }

}
