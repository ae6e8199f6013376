package com.jallenor.entmail.and.background

import javax.inject.Provider
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory

/**
 * This class uses a multibinding of ChildWorkerFactory in order to create
 * WorkerFactories for more than one worker. Based on a class parameter passed in
 * WorkManager when creating the Worker-Class, this class creates the correct
 * ChildWorkerFactory and returns the associated Worker
 */
class DelegatingWorkerFactory(
    private val workerFactories: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {

        // Picks the first entry whose key is the named class or a subclass of it. When several
        // keys match, map iteration order decides. An unknown class name makes Class.forName
        // throw.
        val entry = workerFactories.entries.find {
            Class.forName(workerClassName).isAssignableFrom(it.key)
        }


        entry?.value?.let {
            // Null is returned when the provider yields null, as well as when no entry matches.
            return it.get()?.createWorker(appContext, workerParameters)
        }

        // no child factory registered for this worker class
        return null
    }


    /**
     * This interface must be implemented by every worker factory to be able to
     * create different workers
     */
    interface ChildWorkerFactory {

        /**
         * Creates the worker for the given context and parameters
         */
        fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker
    }
}
