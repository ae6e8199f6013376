/*
 * Opens links in a Custom Tab with a black toolbar, secondary toolbar and navigation bar. When the
 * inner Listener is bound to a Custom Tabs service, it stores the client and a new session in the
 * outer handler's fields, and openUrl passes that session to the intent builder. Disconnection
 * clears both fields. Launch failures are reported through the shared reporter and are not thrown.
 */
package app.sdk.wiring;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * Opens URLs in a Custom Tab coloured with the SDK colour.
 */
public final class CustomTabHandler {
    public final Context context;
    /**
     * Set only by Listener. It stays null until a service connects and becomes null again after it
     * disconnects.
     */
    public CustomTabsClient client;
    /**
     * May be null, in which case the intent is built without a session.
     */
    public CustomTabsSession session;

    public CustomTabHandler(Context context) {
        this.context = context;
    }

    public final void openUrl(Uri uri) {
        CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
        // A single colour resource is used for all three bars.
        int colorRes = android.R.color.black;
        CustomTabColorSchemeParams colorSchemeParams = colorSchemeBuilder.setToolbarColor(ContextCompat.getColor(this.context, colorRes)).setSecondaryToolbarColor(ContextCompat.getColor(this.context, colorRes)).setNavigationBarColor(ContextCompat.getColor(this.context, colorRes)).build();

        // Intent type: Custom Tabs
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(this.session).setDefaultColorSchemeParams(colorSchemeParams).setShowTitle(true).build();
        try {
            customTabsIntent.launchUrl(this.context, uri);
        } catch (Exception e) {
            // Failures such as no app being able to handle the intent are reported with a fixed
            // prefix, and the call then returns normally.
            PrefStoreHolder.DEFAULT.getInstance(this.context.getApplicationContext()).reporter.captureMessage("CustomChromeTabHandler: " + e.getLocalizedMessage());
        }
    }

    /** Keeps the bound Custom Tabs client and its session, which openUrl uses. */
    public final class Listener extends CustomTabsServiceConnection {
        @Override
        public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
            client = customTabsClient;
            // warmup asks the browser to start early so the first launch is faster, and 0 passes
            // no flags.
            client.warmup(0L);
            // A null callback means the session delivers no navigation events.
            session = client.newSession(null);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Once both are cleared, later openUrl calls build their intent without a session.
            client = null;
            session = null;
        }
    }
}
