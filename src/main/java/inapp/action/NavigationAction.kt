/*
 * Action describing navigation: a NavigationType, a non-null URL string and an optional untyped
 * key-value map.
 */
package inapp.action

import actionmodel.ActionType
import actionmodel.NavigationType

internal class NavigationAction(
    action: ActionType,
    @JvmField val navigationType: NavigationType,
    @JvmField val navigationUrl: String,
    @JvmField val keyValuePairs: Map<*,*>?
) :
    Action(action) {

    /**
     * Quotes the URL so empty or space-padded values stay visible when logged.
     */
    override fun toString(): String {
        return "NavigationAction(navigationType=$navigationType, navigationUrl='$navigationUrl', keyValuePairs=$keyValuePairs)"
    }
}
