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
    public final LifecycleOwner lifecycleOwner;
    public final WebView webView;
    public final PrefStoreHolder logger;
    public final Gson gson;
    public final Lazy<WebViewEventPublisher> bridge;

    public StatusReporter(LifecycleOwner lifecycleOwner, WebView webView, PrefStoreHolder logger) {
        this.lifecycleOwner = lifecycleOwner;
        this.webView = webView;
        this.logger = logger;
        // The Gson instance is configured once here and reused for every report.
        this.gson = new Gson().newBuilder().disableHtmlEscaping().create();
        this.bridge = LazyKt.lazy(new PublishEventStateProvider(this));
    }

    public final void reportStatus(String reason, boolean isEnabled) {
        Map map = MapsKt.mapOf(TuplesKt.to("enabled", isEnabled), TuplesKt.to("reason", reason));
        bridge.getValue().publishEvent(BridgeEventType.GPS_STATUS, gson.toJson(map));
    }

    /** Sends the event with the payload as JSON (a map becomes an object, a name a JSON string). */
    public final void publishEvent(BridgeEventType eventType, Object payload) {
        bridge.getValue().publishEvent(eventType, gson.toJson(payload));
    }

    /** Sends the event with a payload that is JSON text already, or a value to write as JSON. */
    public final void sendResponse(BridgeEventType eventType, Object data) {
        bridge.getValue().publishEvent(eventType, data instanceof String ? (String) data : gson.toJson(data));
    }

    /** Sends the error event with the message as a JSON string. */
    public final void sendErrorMessageToWeb(BridgeEventType eventType, String message) {
        bridge.getValue().publishEvent(eventType, gson.toJson(message));
    }

    /** Sends the error event with a payload that is JSON text already. */
    public final void sendErrorStatusToWeb(BridgeEventType eventType, String data) {
        bridge.getValue().publishEvent(eventType, data);
    }
}
