/*
 * Zero-argument action that passes its datePickerShown state and false to
 * setActivityProgressVisible, storing no date.
 */
package app.ixvomex.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class HideDateDialogAction(
    private val datePickerShown: MutableState<Boolean>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        setActivityProgressVisible(this.datePickerShown, false)
    }
}
