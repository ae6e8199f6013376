/*
 * Gets the CardCopyHandler scoped to the fragment's activity, so all fragments of that activity
 * share one instance.
 */
package app.sdk.wiring

import androidx.lifecycle.ViewModelProvider

class ViewModelCreator(private val fragment: UpswingWebViewFragment) : () -> CardCopyHandler {
    override fun invoke(): CardCopyHandler =
        ViewModelProvider(fragment.requireActivity()).get(CardCopyHandler::class.java)
}
