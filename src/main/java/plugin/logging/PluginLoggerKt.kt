/*
 * Creates loggers that write through a single LogPrinter; logger is built on first access.
 */
package plugin.logging

import Ca.e_2
import Ca.h_2

public val logger: h_2 by lazy {
    createLogger("MoEPluginBase_4.3.0_", "")
}
public fun createLogger(tag: String, subtag: String): h_2 {
    return h_2.e.f(tag, subtag, setOf<e_2>(
        LogPrinter()))
}
