// Stand-in for the Flutter embedding's BinaryMessenger (not served by the registry): only the members this app calls.
package io.flutter.plugin.common;

/**
 * Carries channel calls inside this process. There is no Dart side and no codec: a call sent on a
 * channel name goes, as it is, to the handler that another channel object of the same name set.
 */
public interface BinaryMessenger {

    /** Sets (or, with null, clears) the handler of the channel object {@code side} on {@code channel}. */
    void setMessageHandler(String channel, Object side, MethodChannel.MethodCallHandler handler);

    /**
     * Hands {@code call} to the newest handler of {@code channel} set by a side other than
     * {@code from}; with none, {@code callback} (if any) is told that the method is not implemented.
     */
    void send(String channel, Object from, MethodCall call, MethodChannel.Result callback);
}
