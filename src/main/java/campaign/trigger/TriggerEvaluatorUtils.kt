/*
 * Helpers for campaign triggers. They merge app and platform metadata into user attributes, choose
 * a condition-evaluator path from a remote feature flag and a class check, read wait time and
 * execution state from trigger JSON, and build app-scoped campaign ids. Only evaluateCondition
 * touches shared state, by registering a listener with ConditionEvaluatorRegistry.
 */
package campaign.trigger

import core.TriggerConditionListener
import model.ExecutionStatus
import sdk.AppMeta
import sdk.SdkInstance
import condition.ConditionEvaluator
import condition.ConditionEvaluatorRegistry
import converter.map
import helper.HeaderUtils
import com.moengage.evaluator.b_2
import utils.ClassChecker
import utils.JsonMapper
import utils.TimeUtils
import platform.PlatformInfo
import org.json.JSONObject
import rules.ConditionContext

internal fun getAttributesWithMeta(
    attributes: JSONObject,
    appMeta: AppMeta,
    platformInfo: PlatformInfo,
): JSONObject {
    // Round-tripping through a string builds a new object, so the caller's attributes stay
    // unchanged. put overwrites keys with the same name, so a user attribute "os" is replaced by
    // platformInfo.os.
    return JSONObject(attributes.toString()).apply {
        put("sdkVersion", JsonMapper.sdkVersion().toString())
        put("os", platformInfo.os)
        put("moe_os_type", platformInfo.osType)
        put("appVersion", appMeta.versionCode.toString())
        put("appVersionName", appMeta.versionName)
    }
}

internal fun evaluateCondition(
    sdkInstance: SdkInstance,
    condition: JSONObject?,
    userAttribute: JSONObject,
): Boolean {
    return when {
        sdkInstance.remoteConfig.featureFlags.kmmConditionEvaluator.isEnabled &&
                ClassChecker().isAvailable("com.moengage.condition.evaluator.ConditionEvaluator") -> {
            sdkInstance.logger.log(message = KmmEvaluatorLog)

            // A listener keyed by the app id is registered every time this branch runs, before
            // evaluating.
            ConditionEvaluatorRegistry.register(
                instanceId = sdkInstance.appConfig.appId,
                listener = TriggerConditionListener(sdkInstance)
            )

            ConditionEvaluator().evaluate(
                conditionContext = condition?.map() ?: ConditionContext(condition = HeaderUtils.emptyCondition()),
                userAttributes = userAttribute.map()
            )
        }

        // Reached when the flag is on but the class check failed. This branch evaluates like the
        // else branch, and only the log message differs.
        sdkInstance.remoteConfig.featureFlags.kmmConditionEvaluator.isEnabled -> {
            sdkInstance.logger.log(message = JavaFallbackLog)
            b_2(condition, userAttribute).b()
        }

        else -> {
            sdkInstance.logger.log(message = JavaEvaluatorLog)
            b_2(condition, userAttribute).b()
        }
    }
}

internal fun getTriggerWaitTime(triggerConditions: JSONObject): Long = when {
    // An absent "trigger_wait_time" yields -1. If it is present, a non-object value or a missing
    // "wait_period" makes org.json throw JSONException.
    triggerConditions.has("trigger_wait_time") -> TimeUtils.toMillis(
        triggerConditions.getJSONObject("trigger_wait_time").getLong("wait_period")
    )
    else -> -1L
}

internal fun getExecutionStatus(triggerFilter: JSONObject): ExecutionStatus {
    // getBoolean throws JSONException if "executed" is missing or not a boolean.
    return when (triggerFilter.getBoolean("executed")) {
        true -> ExecutionStatus.HAS_EXECUTED
        else -> ExecutionStatus.HAS_NOT_EXECUTED
    }
}

internal fun getUniqueCampaignId(sdkInstance: SdkInstance, campaignId: String): String {
    // App id "A1" and campaign id "c7" give "A1-c7".
    return "${sdkInstance.appConfig.appId}-${campaignId}"
}
