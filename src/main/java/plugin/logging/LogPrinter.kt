package plugin.logging

import Ca.e_2
import Ca.f_2
import ta.c_2

/**
 * LogPrinter will help to print the log messages based on the configuration provided.
 */
class LogPrinter : e_2 {
    override fun a(
        logLevel: Int,
        tag: String,
        subTag: String,
        message: String,
        logData: List<Any>,
        e: Throwable?
    ) {
        // Printing errors are swallowed so that logging never throws into the caller.
        try {
            f_2.g(logLevel, tag, subTag, message, e)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * The answer ignores logLevel and depends only on c_2 and f_2.
     */
    override fun b(logLevel: Int): Boolean {
        return c_2.f() && (c_2.b() || f_2.f())
    }
}
