/*
 * Pairs another action's type and JSON payload with a separate string payload.
 */
package app.action

// Custom action with a payload
class CustomAction(action: Action, val customPayload: String) : Action(action) {
    override fun toString(): String {
        return "CustomAction(actionType=$actionType, payload=$payload, customPayload='$customPayload')"
    }
}
