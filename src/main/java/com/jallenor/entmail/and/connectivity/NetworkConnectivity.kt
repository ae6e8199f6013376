package com.jallenor.entmail.and.connectivity

import android.content.Context

import javax.inject.Inject

/**
 * Injected into the main mail screen by the controller graph (NetworkConnectivity_Factory takes
 * the executors first, then the context); its callers use no member of it.
 */
class NetworkConnectivity @Inject constructor(appExecutors: AppExecutors, context: Context)
