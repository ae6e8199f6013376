/*
 * Reuses another action's type and payload, adding a track type, a name and a nullable value.
 */
package app.action

// Track action with specific properties
class TrackAction(action: Action, val trackType: String, val value: String?, val name: String) : Action(action) {
    override fun toString(): String {
        // The value is left unquoted, so a null value prints as null.
        return "TrackAction(actionType=$actionType, payload=$payload, trackType='$trackType', value=$value, name='$name')"
    }
}
