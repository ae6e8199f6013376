/*
 * Finishes the fragment's host activity; requireActivity throws if the fragment is detached.
 */
package app.sdk.wiring

class FinishActivityAction(private val fragment: UpswingWebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
