/*
 * Reports errors and messages to Sentry. Building an instance initializes the Sentry SDK with the
 * application context, tags events with the partner code and device ID, and sets the release to
 * the SDK version. A user ID read from the stored auth state is attached to outgoing events by a
 * beforeSend callback. Each public method wraps its Sentry call in a try/catch that logs any
 * Exception instead of passing it to callers.
 */
package app.sdk.wiring

import android.content.Context
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.protocol.User
import one.upswing.sdk.getUpswingSdkVersion
import org.json.JSONObject
import java.util.Locale

class SentryReporter(private val context: Context) : ErrorReporter {

    init {
        initSentry()
    }

    private fun initSentry() {
        try {
            val store = PartnerConfigStore.getInstance(context.applicationContext)
            io.sentry.android.core.SentryAndroid.init(context.applicationContext) { options ->
                with(options) {
                    dsn =
                        "https://<public-key>@<org-id>.ingest.sentry.io/<project-id>"
                    // The environment is the upper-cased literal, the same value that
                    // createBeforeSend compares with STAGE.
                    environment = "prodWithoutTink".uppercase(Locale.ROOT)
                    isEnableUserInteractionBreadcrumbs = true
                    isAttachScreenshot = true
                    isAttachViewHierarchy = true
                    tracesSampleRate = 1.0
                    // Every transaction is traced, and one in ten sampled transactions is
                    // profiled.
                    profilesSampleRate = 0.1
                    setTag(
                        "PARTNER_CODE",
                        store?.getPartnerCode() ?: "NA"
                    )
                    setTag(
                        "DEVICE_ID",
                        DeviceInfoProvider(context).getDeviceId()
                    )
                    release = getUpswingSdkVersion()
                    // The user ID is the trimmed internalCustomerId from the JSON in authState,
                    // otherwise Not Found. For example, {"internalCustomerId":" 42 "} gives 42,
                    // while a blank value, invalid JSON or an empty ID gives Not Found.
                    val userId = store!!
                        .featureStore.value
                        .getValue("authState")
                        .trim()
                        .takeIf { it.isNotEmpty() }
                        ?.let { raw ->
                            try {
                                JSONObject(raw)
                                    .optString("internalCustomerId", "")
                                    .trim()
                                    .takeIf { it.isNotEmpty() }
                            } catch (e: Exception) {
                                UpswingLogger.error(e)
                                null
                            }
                        }
                        ?: "Not Found"

                    // userId is computed once here, so events keep this ID even if the stored auth
                    // state changes later.
                    beforeSend = createBeforeSend(userId)
                }
            }
        } catch (e: Exception) {
            UpswingLogger.error(e)
        }
    }

    override fun captureException(e: IllegalStateException) {
        try {
            Sentry.captureException(e)
            // The exception is also written to the local log after it is sent.
            UpswingLogger.error(e)
        } catch (ex: Exception) {
            UpswingLogger.error(ex)
        }
    }

    override fun captureMessage(msg: String) {
        try {
            Sentry.captureMessage(msg)
        } catch (ex: Exception) {
            UpswingLogger.error(ex)
        }
    }

    override fun logMessage(message: String) {
        try {
            // Sends the same Sentry message that captureMessage does.
            Sentry.captureMessage(message)
        } catch (ex: Exception) {
            UpswingLogger.error(ex)
        }
    }

    override fun close() {
        try {
            Sentry.close()
        } catch (ex: Exception) {
            UpswingLogger.error(ex)
        }
    }

    private fun createBeforeSend(userId: String) =
        SentryOptions.BeforeSendCallback { event, _ ->
            if (event.level != SentryLevel.DEBUG && "prodWithoutTink".uppercase(Locale.ROOT) != "STAGE") {
                event.setTag("ICI", userId)
                event.user = User().apply { id = userId }
                event
            } else null
        }
}
