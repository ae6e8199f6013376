// Stand-in for the Flutter embedding's DartExecutor (not served by the registry): only the members this app calls.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Runs no Dart: it is only the engine's in-process {@link BinaryMessenger}. */
public class DartExecutor implements BinaryMessenger {

    private static final class Entry {
        final Object side;
        final MethodChannel.MethodCallHandler handler;

        Entry(Object side, MethodChannel.MethodCallHandler handler) {
            this.side = side;
            this.handler = handler;
        }
    }

    private final Map<String, List<Entry>> handlers = new LinkedHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /**
     * The engine keeps one handler per channel, and a new one replaces it; here each side keeps
     * its own handler, and null clears only that side's.
     */
    @Override
    public synchronized void setMessageHandler(String channel, Object side, MethodChannel.MethodCallHandler handler) {
        List<Entry> entries = handlers.get(channel);
        if (entries == null) {
            entries = new ArrayList<>();
            handlers.put(channel, entries);
        }
        for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
            if (it.next().side == side) {
                it.remove();
            }
        }
        if (handler != null) {
            entries.add(new Entry(side, handler));
        }
    }

    /**
     * Runs synchronously on the caller's thread and hands the call to the newest handler from
     * another side, whereas the engine passes the message to Dart.
     */
    @Override
    public void send(String channel, Object from, MethodCall call, MethodChannel.Result callback) {
        MethodChannel.MethodCallHandler target = null;
        synchronized (this) {
            List<Entry> entries = handlers.get(channel);
            if (entries != null) {
                for (int i = entries.size() - 1; i >= 0 && target == null; i--) {
                    if (entries.get(i).side != from) {
                        target = entries.get(i).handler;
                    }
                }
            }
        }
        if (target != null) {
            MethodChannel.Result reply = callback != null ? callback : NO_REPLY;
            try {
                target.onMethodCall(call, reply);
            } catch (RuntimeException e) {
                // As the engine's channel does: a handler that throws answers the caller with an error.
                reply.error("error", e.getMessage(), null);
            }
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
}
