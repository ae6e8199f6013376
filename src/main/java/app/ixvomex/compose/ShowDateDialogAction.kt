/*
 * Zero-argument action that passes its datePickerShown state and true to
 * setActivityProgressVisible; HideDateDialogAction passes false instead.
 */
package app.ixvomex.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ShowDateDialogAction(
    private val datePickerShown: MutableState<Boolean>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        setActivityProgressVisible(this.datePickerShown, true)
    }
}
