package app.crash

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Delay

/** Base for dispatchers that run on an Android [android.os.Handler]. */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {

    abstract fun getImmediate(): MainDispatcher
}
