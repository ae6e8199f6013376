/*
 * Wraps HyperServices, picking a tenant configuration and rewriting the service name in payloads
 * going in and in callback events coming out. Each constructor resolves a
 * DortarixPaymentsTenantMap and stores it in a companion field that the shared TenantParams object
 * reads, then builds HyperServices with those params. Because that field is static, the instance
 * constructed most recently sets the tenant that every instance and preFetch see. initiate and
 * process send payloads through modifyService, which records in isServiceModified whether it added
 * the prefix, and the wrapped callback uses that flag to strip the prefix from returned events.
 */
package `in`.dortarix.payments

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import `in`.dortarix.hyper.bridge.HyperBridge
import `in`.dortarix.hypersdk.core.MerchantViewType
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.ActivityLaunchDelegate
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallback
import `in`.dortarix.hypersdk.ui.IntentSenderDelegate
import `in`.dortarix.hypersdk.ui.RequestPermissionDelegate
import `in`.dortarix.services.HyperServices
import `in`.dortarix.services.TenantParams
import java.util.Locale
import org.json.JSONObject

@Keep
class DortarixPaymentsServices {

    /**
     * Each public method delegates to this. getTenant never returns null, so the let block in
     * every constructor always runs and assigns it.
     */
    private lateinit var hyperServices: HyperServices
    /**
     * Holds the outcome of the latest modifyService call on this instance only, so events are
     * stripped according to the most recent payload, not the one that produced them.
     */
    internal var isServiceModified : Boolean = false

    @Keep
    constructor(activity: FragmentActivity, clientId: String) {
        // Calling getTenant with no argument falls into its else branch, so these constructors use
        // DEFAULT.
        getTenant()?.let {
            tenantVal = it
            hyperServices = HyperServices(activity, null, tenantParams, clientId)
        }
    }

    @Keep
    constructor(activity: FragmentActivity, container: ViewGroup, clientId: String) {
        getTenant()?.let {
            tenantVal = it
            hyperServices = HyperServices(activity, container, tenantParams, clientId)
        }
    }

    @Keep
    constructor(context: Context, clientId: String) {
        getTenant()?.let {
            tenantVal = it
            hyperServices = HyperServices(context, tenantParams, clientId)
        }
    }

    @Keep
    constructor(context: Context, tenant: String, clientId: String) {
        // The name is matched without regard to case, so "jp_global" selects JP_GLOBAL and any
        // unrecognised name falls back to DEFAULT.
        getTenant(tenant)?.let {
            tenantVal = it
            hyperServices = HyperServices(context, tenantParams, clientId)
        }
    }

    @Keep
    fun initiate(activity: FragmentActivity, params: JSONObject, callback: DortarixPaymentsCallback) {
        hyperServices.initiate(activity, modifyService(params), getHyperPaymentsCallback(callback))
    }


    @Keep
    fun initiate(activity: FragmentActivity, container:  ViewGroup, params: JSONObject, callback:  DortarixPaymentsCallback) {
        hyperServices.initiate(activity, container, modifyService(params), getHyperPaymentsCallback(callback))
    }

    @Keep
    fun isInitialised(): Boolean {
        return hyperServices.isInitialised()
    }

    @Keep
    fun onActivityResult (requestCode: Int, resultCode: Int, data: Intent?) {
        hyperServices.onActivityResult(requestCode, resultCode, data)
    }

    @Keep
    fun onBackPressed(): Boolean {
        return hyperServices.onBackPressed()
    }


    @Keep
    fun onRequestPermissionsResult (requestCode: Int, permissions: Array<String> , grantResults: IntArray ) {
        hyperServices.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Keep
    fun process(activity: FragmentActivity, payload: JSONObject) {
        hyperServices.process(activity, modifyService(payload))
    }

    /**
     * Used to update the activity of HyperService.
     *
     * @param activity
     */
    @Keep
    fun resetActivity (activity: FragmentActivity) {
        hyperServices.resetActivity(activity)
    }

    @Keep
    fun setActivityLaunchDelegate (activityLaunchDelegate: ActivityLaunchDelegate) {
        hyperServices.setActivityLaunchDelegate(activityLaunchDelegate)
    }

    @Keep
    fun setIntentSenderDelegate(intentSenderDelegate: IntentSenderDelegate) {
        hyperServices.setIntentSenderDelegate(intentSenderDelegate)
    }

    @Keep
    fun setRequestPermissionDelegate (requestPermissionDelegate: RequestPermissionDelegate) {
        hyperServices.setRequestPermissionDelegate(requestPermissionDelegate)
    }

    @Keep
    fun terminate(payload: JSONObject) {
        // Unlike initiate and process, terminate sends its payload without passing it through
        // modifyService.
        hyperServices.terminate(payload)
    }

    @Keep
    fun process(activity: FragmentActivity, viewGroup:  ViewGroup, payload: JSONObject) {
        hyperServices.process(activity, viewGroup, modifyService(payload))
    }

    @Keep
    fun terminate() {
        hyperServices.terminate()
    }

    @Keep
    fun initiate(params: JSONObject, callback: DortarixPaymentsCallback) {
        hyperServices.initiate(modifyService(params), getHyperPaymentsCallback(callback))
    }

    @Keep
    fun process(payload: JSONObject) {
        hyperServices.process(modifyService(payload))
    }

    companion object {

        /**
         * This field is shared by all instances and is reassigned by each constructor. Reading a
         * TenantParams getter before any instance exists throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var tenantVal: DortarixPaymentsTenantMap

        /**
         * The getters read tenantVal on every call instead of copying it, so they follow later
         * tenant changes; getBridgeClasses returns a new empty list each time.
         */
        private val tenantParams: TenantParams = object : TenantParams {
            override fun getTenant(): String {
                return tenantVal.tenant
            }

            override fun getOTAEndPoint(): String {
                return tenantVal.releaseConfigTemplateUrl
            }

            override fun getBridgeClasses(): MutableList<Class<out HyperBridge>> {
                return ArrayList()
            }

            override fun getLogsEndPoint(): JSONObject {
                return tenantVal.logsEndPoints
            }
        }

        @Keep
        @JvmStatic
        fun preFetch(context: Context, payload: JSONObject) {
            // Uses the shared tenantParams, so it prefetches for whichever tenant the last
            // constructed instance chose.
            HyperServices.preFetch(context, payload, tenantParams)
        }

        @Keep
        @JvmStatic
        fun getVersions(context: Context): JSONObject {
            return HyperServices.getVersions(context)
        }
    }

    private fun getHyperPaymentsCallback(dortarixPaymentsCallback: DortarixPaymentsCallback): HyperPaymentsCallback {
        return object : HyperPaymentsCallback {
            override fun onEvent(data: JSONObject?, handler: DortarixResponseHandler?) {
                // Strip the prefix that modifyService added before handing the event back
                if (isServiceModified && data != null && data.has("service")) {
                    var serviceValue = data.optString("service","")
                    if (serviceValue.startsWith("in.dortarix")) {
                        // Removes every occurrence of "in.dortarix.", so "in.dortarix.abc" becomes
                        // "abc".
                        serviceValue = serviceValue.replace("in.dortarix.","")
                    }
                    // The put also runs when no prefix was found. The caller's event object is
                    // changed in place before the callback sees it.
                    data.put("service", serviceValue)
                }
                dortarixPaymentsCallback.onEvent(data)
            }

            override fun getMerchantView(
                parent: ViewGroup?,
                viewType: MerchantViewType?
            ): View? {
                // The mapping goes by constant name. valueOf throws IllegalArgumentException if
                // DortarixPaymentsMerchantViewType has no constant with that name, and a null
                // viewType gives null.
                val merchantViewType: DortarixPaymentsMerchantViewType? = viewType?.name?.let { DortarixPaymentsMerchantViewType.valueOf(it) }
                return dortarixPaymentsCallback.getMerchantView(parent, merchantViewType)
            }

            override fun onStartWaitingDialogCreated(findViewById: View?) {
                dortarixPaymentsCallback.onStartWaitingDialogCreated(findViewById)
            }

            override fun createDortarixSafeWebViewClient(): WebViewClient {
                return dortarixPaymentsCallback.createDORTARIXSafeWebViewClient()
            }
        }
    }


    private fun getTenant(tenant: String = ""): DortarixPaymentsTenantMap {
        // Locale.ROOT keeps the case conversion independent of the device's language settings.
        return when(tenant.uppercase(Locale.ROOT)) {
            "DORTARIX" -> DortarixPaymentsTenantMap.DORTARIX
            "JP_GLOBAL" -> DortarixPaymentsTenantMap.JP_GLOBAL
            else -> DortarixPaymentsTenantMap.DEFAULT
        }
    }


    // Prefixes the service name with "in.dortarix." when it is missing
    private fun modifyService(payload: JSONObject) : JSONObject {
        // A missing or empty service leaves both the payload and isServiceModified unchanged, so
        // the flag keeps its value from the previous payload.
        if(payload.has("service")) {
            val serviceVal = payload.optString("service","")
            if (serviceVal != "") {
                // The check has no trailing dot, so any value starting with "in.dortarix" is left
                // unchanged; "abc" becomes "in.dortarix.abc".
                if (!serviceVal.startsWith("in.dortarix")) {
                    isServiceModified = true
                    // This changes the caller's JSONObject in place, and the same object is
                    // returned.
                    payload.put("service","in.dortarix.".plus(serviceVal))
                } else {
                    isServiceModified = false
                }
            }
        }
        return payload
    }

}
