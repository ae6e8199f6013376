package com.jallenor.entmail.and.background

import dagger.Module

/**
 * Module of the controller graph for the sync worker; the hand-kept DaggerControllerComponent
 * binds GetSyncDetailWorker.Factory into the worker map itself.
 */
@Module
class SyncModule
