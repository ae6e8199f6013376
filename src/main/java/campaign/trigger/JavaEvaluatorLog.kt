/*
 * Lambda giving evaluateCondition's log text when the evaluator flag is off.
 */
package campaign.trigger

internal val JavaEvaluatorLog = {
    "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading java condition-evaluator"
}
