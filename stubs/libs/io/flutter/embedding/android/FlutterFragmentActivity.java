// Stand-in for the Flutter embedding's FlutterFragmentActivity (not served by the registry): only the members this app calls.
package io.flutter.embedding.android;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

/** A FragmentActivity that makes an engine in onCreate and hands it to configureFlutterEngine. */
public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /** Called once from onCreate, where an app sets up its channels. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** The engine made in onCreate (null before it), so channels of the same name can reach its handlers. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
