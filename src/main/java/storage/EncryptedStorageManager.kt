/*
 * Holds one optional EncryptedStorageHandler, created by reflection when the object is first
 * initialised. Both public methods delegate to it and return null or an empty list when no handler
 * could be loaded.
 */
package storage

import logging.Logger

import model.InstanceMeta

import android.content.Context
import android.content.SharedPreferences

import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler

/**
 * This class is responsible for loading the Encrypted Storage handler at runtime
 * through reflection.
 *
 */
object EncryptedStorageManager {
    private var handler: EncryptedStorageHandler? = null

    /**
     * Runs once per process, so a failed lookup is never retried.
     */
    init {
        loadHandler()
    }

    private fun loadHandler() {
        try {
            val encryptedStorageClassName = "com.moengage.core.storage.encrypted.internal.EncryptedStorageHandlerImpl"
            val encryptedStorageClass = Class.forName(encryptedStorageClassName)
            // newInstance needs an accessible no-argument constructor on the loaded class.
            val encryptedStorageObj = encryptedStorageClass.newInstance()
            handler = encryptedStorageObj as EncryptedStorageHandler
        } catch (e: Throwable) {
            Logger.log(3) { "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found." }
        }
    }

    fun getEncryptedSharedPreferences(context: Context, instanceMeta: InstanceMeta): SharedPreferences? {
        return handler?.getEncryptedSharedPreference(context, instanceMeta)
    }

    fun getModuleInfo(): List<*> {
        return handler?.getModuleInfo() ?: emptyList()
    }
}
