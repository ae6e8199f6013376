package app.sdk.wiring;

/**
 * Receives one message's app name, package, icon and time, all as strings.
 */
public interface MessageListener {
    void onMessage(String appName, String packageName, String appIcon, String dateTime);
}
