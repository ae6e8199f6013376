// Stand-in for the Flutter embedding's FlutterFragment (not served by the registry): only the members this app calls.
package io.flutter.embedding.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The fragment that would show the Dart UI; with no Dart it shows nothing and keeps its initial route. */
public class FlutterFragment extends Fragment {
    static final String ARG_INITIAL_ROUTE = "initial_route";

    public static NewEngineFragmentBuilder withNewEngine() {
        return new NewEngineFragmentBuilder();
    }

    /** Builds a FlutterFragment that would run on a new engine. */
    public static class NewEngineFragmentBuilder {
        private String initialRoute = "/";

        public NewEngineFragmentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_INITIAL_ROUTE, initialRoute);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
