/*
 * Action holding an optional untyped key-value map; toString shows only the map.
 */
package inapp.action

import actionmodel.ActionType

internal class CustomAction(action: ActionType, @JvmField val keyValuePairs: Map<*,*>?) :
    Action(action) {

    override fun toString(): String {
        return "CustomAction(keyValuePairs=$keyValuePairs)"
    }
}
