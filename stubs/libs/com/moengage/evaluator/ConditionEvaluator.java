// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.evaluator;

import org.json.JSONObject;

/**
 * Checks a campaign's trigger condition against user attributes. The SDK's condition language is
 * not rebuilt: a missing or empty condition holds, and any other condition does not.
 */
public final class ConditionEvaluator {
    private final JSONObject condition;

    public ConditionEvaluator(JSONObject condition, JSONObject attributes) {
        this.condition = condition;
    }

    public boolean evaluate() {
        return condition == null || condition.length() == 0;
    }
}
