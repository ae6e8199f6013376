package app.log;

/**
 * Base logging class.
 *
 */
public interface Logger2 {
    /**
     * Log a debug to logging
     */
    void debug(String msg);

    /**
     * Log an info to logging
     */
    void info(String msg);

    /**
     * Log a warning to logging
     */
    void warn(String msg);

    /**
     * Log an error to logging
     */
    void error(String msg);

    /**
     * The numeric argument is not stored; the declaration order gives the same ranking through
     * ordinal().
     */
    enum LogLevel {
        DEBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4),
        OFF(5);

        LogLevel(int level) {}
    }
}
