/*
 * Stores the date picked in a DatePickerState into FolderTabState under a fixed key, as text. It
 * then passes the datePickerShown state and false to setActivityProgressVisible.
 */
package app.ixvomex.compose

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Lambda

internal class DateSelectedAction(
    private val datePickerState: DatePickerState,
    private val state: FolderTabState,
    private val key: String,
    private val datePickerShown: MutableState<Boolean>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // selectedDateMillis is null when no day is picked; then setDate is skipped, but the call
        // after this block still runs. UTC is set on the formatter so that millis 0 formats as
        // 01/01/1970 in any device zone; a zone west of UTC would give 31/12/1969.
        datePickerState.selectedDateMillis?.let { millis: Long ->
            val formattedDate =
                SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                )
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(millis))
            // Stored as dd/MM/yyyy in the default locale, using UTC. For example, the fifth of
            // March becomes 05/03 followed by the four-digit year.
            this.state.setDate(this.key, formattedDate)
        }
        // Runs after setDate, and also when nothing was selected.
        setActivityProgressVisible(this.datePickerShown, false)
    }
}
