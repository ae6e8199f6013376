package com.jallenor.entmail.and.connectivity

import javax.inject.Inject

/**
 * Built by the controller graph (DaggerControllerComponent) for each NetworkConnectivity; its
 * callers use no member of it.
 */
class AppExecutors @Inject constructor()
