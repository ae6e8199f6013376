/*
 * Immutable wrapper around one web view fragment reference.
 */
package app.sdk.wiring;

public final class FragmentHolder {
    public final UpswingWebViewFragment fragment;

    public FragmentHolder(UpswingWebViewFragment fragment) {
        this.fragment = fragment;
    }
}
