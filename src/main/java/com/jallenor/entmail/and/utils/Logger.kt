/*
 * Central logging switchboard: three public flags gate separate sinks. fileLogger and
 * httpCallsLogger append timestamped entries to files in a logger folder under the app's external
 * files directory, and logcatLogger writes debug lines to logcat. Both file sinks create the
 * folder and the file on demand, then pass the text to writeFile, which either appends or starts
 * the file over. setContext must run before a file sink is used with its flag on, because the
 * folder path is read from the lateinit context.
 */
package com.jallenor.entmail.and.utils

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

class Logger {

    companion object{

        lateinit var mContext: Context

        /**
         * Evaluated once, when the companion is first used, so the chosen name stays fixed for the
         * rest of the process.
         */
        val DEBUG_FILE_NAME = if( isFreeMail() ) "debug_log_freemail.txt" else "debug_log.txt"
        val DEBUG_NETWORK_FILE_NAME = "httpLogger.txt"

        /**
         * All three flags start off, so nothing is logged until a caller turns a sink on.
         */
        var IS_FILE_LOG_ENABLED = false
        var IS_LOGCAT_LOG_ENABLED = false
        var IS_NETWORK_LOG_ENABLED = false

        fun setContext(context: Context){
            mContext = context
        }

        fun fileLogger(fileName: String, msg: String){
            if(IS_FILE_LOG_ENABLED) {
                if (!File(loggerFolderPath).exists()){
                    createLoggerFolder(loggerFolderPath)
                }
                val file = File(loggerFolderPath, fileName)
                if (!file.exists()){
                    file.createNewFile()
                }
                // A fresh formatter is made on each call because SimpleDateFormat is not
                // thread-safe; it gives day/month/year, 24-hour time and milliseconds before the
                // arrow.
                val mSdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss SSS", Locale.US)
                val date = mSdf.format(Date())
                writeFile(file, "$date -->  $msg \n\n")
            }
        }

        fun logcatLogger(className: String?, message: String?){
            if(IS_LOGCAT_LOG_ENABLED) {
                // TextUtils.isEmpty treats null and empty alike, so both get a placeholder tag or
                // message, which also makes the !! below hold.
                val modifiedClassName = if (TextUtils.isEmpty(className)) "Default" else className
                val modifiedMsg = if (TextUtils.isEmpty(message)) "msg" else message
                Log.d(modifiedClassName, modifiedMsg!!)
            }
        }

        fun writeLogcat(message: String?) {
            logcatLogger(Logger::class.java.simpleName, message)
        }

        /** Logs an error to logcat and, when file logging is on, to the debug file. */
        fun exception(throwable: Throwable) {
            // Each sink checks its own flag, so with both flags off the trace is built but written
            // nowhere.
            val trace = Log.getStackTraceString(throwable)
            logcatLogger(Logger::class.java.simpleName, trace)
            fileLogger(DEBUG_FILE_NAME, trace)
        }

        @Throws(IOException::class)
        fun httpCallsLogger(fileName: String, message: String?){
            if(IS_NETWORK_LOG_ENABLED){
                if (!File(loggerFolderPath).exists()){
                    createLoggerFolder(loggerFolderPath)
                }
                val file = File(loggerFolderPath, fileName)
                if (!file.exists()){
                    file.createNewFile()
                }
                val mSdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss SSS", Locale.US)
                val date = mSdf.format(Date())
                writeFile(file, "$date -->  $message \n\n")
            }
        }

        private fun writeFile(file: File, string: String){
            try{
                // Start the file over once it grows past 10 MB, otherwise append
                val writer : FileWriter = if(file.length() > 10485760L) FileWriter(file) else FileWriter(file, true)
                writer.write(string)
                writer.close()
            }catch (e: IOException){
                e.printStackTrace()
            }
        }


        private fun getLoggerFolder(): File {
            return createLoggerFolder(loggerFolderPath)
        }

        private fun createLoggerFolder(filePath: String): File{
            val file = File(filePath)
            if (!file.exists()) {
                return DirectoryBuilder.createDir(filePath, false)
            }
            return file
        }

        val loggerFolderPath: String
            get() = mContext.getExternalFilesDir(null)?.path.toString() + "/rediffmail" + "/logger" + "/"
    }

}
