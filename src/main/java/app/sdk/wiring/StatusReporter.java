package app.sdk.wiring;

import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Sends the GPS status to the web page as a GPS_STATUS event whose JSON payload has the keys
 * "enabled" and "reason".
 */
public final class StatusReporter {
    public final androidx.lifecycle.q_2 container;
    public final WebView webView;
    public final PrefStoreHolder store;
    public final Gson gson;
    public final Zf.j_2 bridge$delegate;

    public StatusReporter(androidx.lifecycle.q_2 lifecycleOwner, WebView webView, PrefStoreHolder store) {
        this.container = lifecycleOwner;
        this.webView = webView;
        this.store = store;
        // The Gson instance is configured once here and reused for every report.
        this.gson = new Gson().r().g().d();
        this.bridge$delegate = Zf.k_2.b(new PublishEventStateProvider(this));
    }

    public final void reportStatus(String reason, boolean isEnabled) {
        Map map = ag.M_2.k(Zf.v_2.a("enabled", isEnabled), Zf.v_2.a("reason", reason));
        // The publisher must be a WebViewEventPublisher; any other EventPublisher fails the cast
        // below.
        EventPublisher value = (EventPublisher) bridge$delegate.getValue();
        BridgeEventType eventType = BridgeEventType.GPS_STATUS;
        String payload = gson.v(map);
        ((WebViewEventPublisher) value).publishEvent(eventType, payload);
    }
}
