// Stand-in for the Flutter embedding's MethodCall (not served by the registry): only the members this app calls.
package io.flutter.plugin.common;

import java.util.Map;

/** A method name with its arguments, as sent over a {@link MethodChannel}. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The value of {@code key} in the map arguments; null when there are no arguments. Arguments
     * that are not a map throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        throw new ClassCastException(arguments.getClass().getName() + " is not a map");
    }
}
