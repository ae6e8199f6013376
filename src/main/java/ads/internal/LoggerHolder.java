/*
 * Holds a Logger named after this class and an EmptyConfig, both created once when the class
 * initializes.
 */
package ads.internal;

import java.util.logging.Logger;

abstract class LoggerHolder {
    public static final int DEFAULT_CODE = 0;
    private static final Logger LOGGER;
    private static final EmptyConfig EMPTY_CONFIG;

    static {
        LOGGER = Logger.getLogger(LoggerHolder.class.getName());
        EMPTY_CONFIG = new EmptyConfig(null);
    }
}
