// Stand-in for the Flutter tool's GeneratedPluginRegistrant (not served by the registry): only the members this app calls.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's Flutter plugins with an engine; this build has none. */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
