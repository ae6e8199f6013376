package app.crash

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Delay

/** Base for dispatchers that run on an Android [android.os.Handler]. */
sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {

    abstract fun getImmediate(): MainDispatcher
}
