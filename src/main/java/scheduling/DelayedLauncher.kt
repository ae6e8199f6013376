/*
 * schedule and cancel share a token-to-runnable map guarded by lock; scheduler calls stay outside
 * the lock.
 */
package scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

import androidx.work.RunnableScheduler
import androidx.work.WorkInfo

import java.util.concurrent.TimeUnit

/**
 * Stops the work of a scheduled token through the launcher once the delay
 * has passed, unless the token is cancelled before that.
 */
class DelayedLauncher @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
){
    private val lock = Any()
    private val tokenRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        val runnable = Runnable { launcher.stopWork(token,
            WorkInfo.STOP_REASON_TIMEOUT) }
        synchronized(lock) {
            // Scheduling the same token again replaces its entry, so the earlier runnable stays
            // scheduled but can no longer be cancelled here.
            tokenRunnables.put(token, runnable)
        }
        // The entry is recorded before scheduling so that a cancel which follows finds it.
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }

    fun cancel(token: StartStopToken) {
        val runnable: Runnable?
        synchronized(lock) {
            runnable = tokenRunnables.remove(token)
        }
        // Null when the token was never scheduled or was already cancelled, so a repeat cancel
        // does nothing.
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

}
