// Stand-in for the Flutter embedding's EventChannel (not served by the registry): only the members this app calls.
package io.flutter.plugin.common;

/**
 * A named channel for a stream of events. Another channel object of the same name starts the
 * stream by invoking "listen" (with the stream's arguments and a Result that is then given each
 * event through success) and stops it by invoking "cancel".
 */
public final class EventChannel {

    /** Where the stream's events go. */
    public interface EventSink {
        void success(Object event);
    }

    /** Starts and stops the stream of a channel. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, this, null);
            return;
        }
        messenger.setMessageHandler(name, this, (call, listener) -> {
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, event -> {
                    if (listener != null) {
                        listener.success(event);
                    }
                });
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                if (listener != null) {
                    listener.success(null);
                }
            } else if (listener != null) {
                listener.notImplemented();
            }
        });
    }
}
