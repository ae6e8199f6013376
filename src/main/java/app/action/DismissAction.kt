package app.action

// Dismiss action with a related notification
class DismissAction(action: Action, val notificationTag: String) : Action(action) {
    /**
     * notificationTag prints without quotes, unlike the other string fields here.
     */
    override fun toString(): String {
        return "DismissAction(actionType=$actionType, payload=$payload, notificationTag=$notificationTag)"
    }
}
