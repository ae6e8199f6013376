package app.sdk.wiring;

import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import androidx.lifecycle.LifecycleOwner;

/**
 * Sends the GPS status to the web page as a GPS_STATUS event whose JSON payload has the keys
 * "enabled" and "reason".
 */
public final class StatusReporter {
    public final LifecycleOwner container;
    public final WebView webView;
    public final PrefStoreHolder store;
    public final Gson gson;
    public final Lazy bridge$delegate;

    public StatusReporter(LifecycleOwner lifecycleOwner, WebView webView, PrefStoreHolder store) {
        this.container = lifecycleOwner;
        this.webView = webView;
        this.store = store;
        // The Gson instance is configured once here and reused for every report.
        this.gson = new Gson().newBuilder().g().create();
        this.bridge$delegate = LazyKt.lazy(new PublishEventStateProvider(this));
    }

    public final void reportStatus(String reason, boolean isEnabled) {
        Map map = MapsKt.mapOf(TuplesKt.to("enabled", isEnabled), TuplesKt.to("reason", reason));
        // The publisher must be a WebViewEventPublisher; any other EventPublisher fails the cast
        // below.
        EventPublisher value = (EventPublisher) bridge$delegate.getValue();
        BridgeEventType eventType = BridgeEventType.GPS_STATUS;
        String payload = gson.toJson(map);
        ((WebViewEventPublisher) value).publishEvent(eventType, payload);
    }
}
