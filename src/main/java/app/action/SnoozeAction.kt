package app.action

// Snooze action with additional timing information
class SnoozeAction(action: Action, val hoursAfterClick: Int) : Action(action) {
    /**
     * hoursAfterClick is unchecked, so zero or negative values pass through.
     */
    override fun toString(): String {
        return "SnoozeAction(actionType=$actionType, payload=$payload, hoursAfterClick=$hoursAfterClick)"
    }
}
