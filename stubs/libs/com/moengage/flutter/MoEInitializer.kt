// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.flutter

import android.content.Context
import com.moengage.core.MoEngage

/** Starts the SDK for a Flutter app: with no service to reach, it only records the configuration. */
object MoEInitializer {
    @Volatile
    private var defaultInstanceConfig: MoEngage.Builder? = null

    fun initialiseDefaultInstance(context: Context, builder: MoEngage.Builder) {
        defaultInstanceConfig = builder
    }
}
