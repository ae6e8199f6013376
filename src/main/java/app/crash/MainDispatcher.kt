package app.crash

import yg.B0_2
import yg.Q_2

/** Base for dispatchers that run on an Android [android.os.Handler]. */
sealed class MainDispatcher : B0_2(), Q_2 {

    abstract fun getImmediate(): MainDispatcher
}
