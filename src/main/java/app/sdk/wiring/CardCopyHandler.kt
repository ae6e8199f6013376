package app.sdk.wiring

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** Carries the outcome of the web page's card-detail copy (onCopiedCardDetail) to whoever collects [copyResults]. */
class CardCopyHandler : ViewModel() {
    val copyResults = MutableSharedFlow<ConfigHolderBase>()

    object Success : ConfigHolderBase()
}
