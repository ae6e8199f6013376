/*
 * Log text lambda for evaluateCondition when the flagged evaluator class is present.
 */
package campaign.trigger

internal val KmmEvaluatorLog = {
    "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading kmm condition-evaluator"
}
