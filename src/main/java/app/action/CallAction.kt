/*
 * Builds an action from another action's type and payload, adding a number.
 */
package app.action

class CallAction(action: Action, val number: String) : Action(action) {
    override fun toString(): String {
        return "CallAction(actionType=$actionType, payload=$payload, number='$number')"
    }
}
