/*
 * Writes debug text to Logcat and to timestamped files in a logger directory under the app's
 * external files storage. init must store a Context before any file write, because getLogDirectory
 * reads the lateinit mContext. writeToFile is gated by isDebugEnabled and passes each message on
 * to logCallback. writeHttpLog is gated by isHttpLogEnabled and has no callback. logDebug is gated
 * by isFileLogEnabled and writes only to Logcat. Both file writers create the directory and the
 * file when they are missing, and then append through appendToFile.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

typealias DebugLogger = Logger2

abstract class Logger2 {
    companion object {
        val tag: String = "DebugLogger"

        fun log(tag: String?, msg: String?) = logDebug(tag, msg)

        /**
         * Reading this before init assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        // receives every message written by writeToFile
        var logCallback: ((String) -> Unit)? = null

        /**
         * Chosen once from isFreeMail() when the companion is initialized.
         */
        val debugLogFileName: String = if (isFreeMail()) "debug_log_freemail.txt" else "debug_log.txt"

        val httpLogFileName: String = "httpLogger.txt"

        /**
         * These flags copy AppSettings.isAutoDownload once, when the companion is initialized; later
         * changes to it are not seen.
         */
        var isDebugEnabled: kotlin.Boolean = AppSettings.isAutoDownload

        var isFileLogEnabled: kotlin.Boolean = AppSettings.isAutoDownload

        var isHttpLogEnabled: kotlin.Boolean = AppSettings.isAutoDownload

        /**
         * When the directory is missing, DirectoryHelper.ensureDirectory creates it without a
         * .nomedia marker. That also records the directory, so deleteAppDirs removes it later.
         */
        private fun openLogFile(loggerDirectory: String): File {
            val outFile: File
            val logFile = File(loggerDirectory)
            if (!logFile.exists()) {
                outFile = DirectoryHelper.ensureDirectory(loggerDirectory, false)
            } else outFile = logFile

            return outFile
        }

        // starts the file over once it has grown beyond 10 MB
        private fun appendToFile(file: File, text: String) {
            try {
                var fw: FileWriter? = null
                // The limit is 10,485,760 bytes. FileWriter(file) truncates the file, while
                // FileWriter(file, true) appends to it.
                fw = if (file.length() > 1024 * 1024 * 10) FileWriter(file) else FileWriter(file, true)
                try {
                    fw.write(text)
                } finally {
                    fw.close()
                }
            } catch (_: IOException) {
            }
        }

        fun writeToFile(fileName: String, msg: String) {
            if (Logger2.isDebugEnabled) {
                // The directory must exist before createNewFile, which throws an IOException when
                // the parent is missing. That exception is not caught in this method.
                if (!File(Logger2.getLogDirectory()).exists()) {
                    openLogFile(Logger2.getLogDirectory())
                }

                val logFile = File(Logger2.getLogDirectory(), fileName)
                if (!logFile.exists()) {
                    logFile.createNewFile()
                }

                // Each entry is a day/month/year timestamp with milliseconds, then " -->  ", the
                // message and a blank line.
                appendToFile(
                    logFile,
                    SimpleDateFormat("dd/MM/yyyy HH:mm:ss SSS", Locale.US).format(Date()) + " -->  " + msg + " \n\n"
                )

                // The callback gets the bare message without the timestamp. It runs only when
                // isDebugEnabled is true.
                invokeLogCallback(msg)
            }
        }

        fun getLogDirectory(): String {
            // A null external files directory is concatenated as the text "null", which gives a
            // relative path.
            return mContext.getExternalFilesDir(null)?.getPath() + "/rediffmail/logger/"
        }

        /**
         * A null msg is written as the text "null". Apart from its gate, this method follows the
         * same steps as writeToFile but without the callback.
         */
        fun writeHttpLog(fileName: String, msg: String?) {
            if (Logger2.isHttpLogEnabled) {
                if (!File(Logger2.getLogDirectory()).exists()) {
                    openLogFile(Logger2.getLogDirectory())
                }

                val outFile = File(Logger2.getLogDirectory(), fileName)
                if (!outFile.exists()) {
                    outFile.createNewFile()
                }

                appendToFile(
                    outFile,
                    SimpleDateFormat("dd/MM/yyyy HH:mm:ss SSS", Locale.US).format(Date()) + " -->  " + msg + " \n\n"
                )
            }
        }

        /**
         * Unlike the file writers, this method needs no Context.
         */
        fun logDebug(tag: String?, msg: String?) {
            if (Logger2.isFileLogEnabled) {
                var logTag = tag
                var message = msg
                // Null or empty values are replaced, so the message!! below cannot throw.
                if (TextUtils.isEmpty(logTag)) {
                    logTag = "Default"
                }

                if (TextUtils.isEmpty(message)) {
                    message = "msg"
                }

                Log.d(logTag, message!!)
            }
        }

        fun init(context: Context) {
            Logger2.mContext = context
        }

        fun invokeLogCallback(log: String) {
            // Does nothing when no callback is registered.
            logCallback?.invoke(log)
        }
    }
}
