/*
 * Wraps DortarixPaymentsServices for a FragmentActivity and holds back SDK events until a
 * DortarixPaymentsCallback is set. The services instance, the callback and the event queue live in
 * the companion object, so every holder shares them. The first holder constructed creates the
 * services, and later holders reuse it without using their own clientId. initiate registers the
 * holder itself as the SDK callback, so events pass through onEvent. They go straight to the
 * shared callback or wait in the queue, and setCallback or the callback-taking constructor then
 * delivers them in arrival order.
 */
package `in`.dortarix.payments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import java.util.LinkedList
import java.util.Queue
import org.json.JSONObject

@Keep
class DortarixPaymentsServiceHolder: DortarixPaymentsCallbackAdapter {
    @Keep
    constructor(fragmentActivity: FragmentActivity, clientId: String) {
        this.fragmentActivity = fragmentActivity
        if (sdkServices == null) {
            sdkServices = DortarixPaymentsServices(fragmentActivity, clientId)
        }
    }

    @Keep
    constructor(fragmentActivity: FragmentActivity, callback: DortarixPaymentsCallback, clientId: String) : this(fragmentActivity, clientId) {
        sdkCallback = callback
        // Delivering here means events queued before this holder existed go to the new callback.
        runQueuedEvents()
    }

    private var fragmentActivity : FragmentActivity

    @Keep
    fun getSdkServices(): DortarixPaymentsServices? {
        return sdkServices
    }

    // Delivers events that arrived before a callback was set
    private fun runQueuedEvents () {
        // Each queued entry is removed as it is delivered, and a null entry is passed on as null
        // data.
        while (events.isNotEmpty() && sdkCallback != null) {
            events.poll().let {
                sdkCallback?.onEvent(it)
            }
        }
    }

    @Keep
    fun setCallback(callback: DortarixPaymentsCallback) {
        sdkCallback = callback
        runQueuedEvents()
    }

    @Keep
    override fun getMerchantView(parent: ViewGroup?, viewType: DortarixPaymentsMerchantViewType?): View? {
        return sdkCallback?.getMerchantView(parent, viewType)
    }

    override fun onEvent(data: JSONObject?) {
        if (sdkCallback != null) {
            sdkCallback?.onEvent(data)
        } else {
            // The queue has no size limit; entries leave it only when runQueuedEvents delivers
            // them.
            events.add(data)
        }
    }

    @Keep
    fun initiate(payload: JSONObject?) {
        // A null payload, or services that were never created, makes this call do nothing.
        if (payload != null) {
            getSdkServices()?.initiate(fragmentActivity,payload, this)
        }
    }

    @Keep
    fun process(payload: JSONObject?) {
        if (payload != null) {
            getSdkServices()?.process(fragmentActivity, payload)
        }
    }

    @Keep
    fun onBackPressed() : Boolean? {
        return getSdkServices()?.onBackPressed()
    }

    @Keep
    fun isInitialised() : Boolean? {
        return getSdkServices()?.isInitialised()
    }

    @Keep
    fun terminate() {
        // Calls the no-argument terminate, so no payload is passed on.
        getSdkServices()?.terminate()
    }

    @Keep
    fun preFetch(context: Context, payload: JSONObject) {
        // Uses the static preFetch, so it does not depend on the shared services instance.
        DortarixPaymentsServices.preFetch(context, payload)
    }

    @Keep
    fun process(parent: ViewGroup?, payload: JSONObject?) {
        if (parent != null && payload != null) {
            getSdkServices()?.process(fragmentActivity, parent, payload)
        }
    }

    @Keep
    fun resetActivity() {
        // Passes back the activity this holder was built with, not a new one.
        getSdkServices()?.resetActivity(fragmentActivity)
    }

    companion object {
        var sdkServices : DortarixPaymentsServices? = null
        var sdkCallback : DortarixPaymentsCallback? = null
        var events: Queue<JSONObject?> = LinkedList<JSONObject?>()
    }
}
