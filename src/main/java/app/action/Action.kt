package app.action

import org.json.JSONObject

// Base action with a type and a JSON payload
open class Action(val actionType: String, val payload: JSONObject) {
    /**
     * The copy shares the same JSONObject instance as the source action, not a clone.
     */
    constructor(action: Action) : this(action.actionType, action.payload)

    override fun toString(): String {
        return "Action(actionType='$actionType', payload=$payload)"
    }
}
