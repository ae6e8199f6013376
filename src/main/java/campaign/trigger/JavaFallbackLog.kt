/*
 * Log text lambda for the flag-on, class-missing branch; same text as JavaEvaluatorLog.
 */
package campaign.trigger

internal val JavaFallbackLog = {
    "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading java condition-evaluator"
}
