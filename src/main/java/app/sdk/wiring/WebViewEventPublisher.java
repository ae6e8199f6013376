/*
 * Sends bridge events into the page by building a JSBridge.publishEvent script and launching a
 * coroutine that evaluates it on the main dispatcher, in the fragment's lifecycle scope. First it
 * checks that the fragment and the WebView are still reachable and that the view is attached. Each
 * failed check, and any exception, is logged with a fixed prefix, and the event is then dropped.
 */
package app.sdk.wiring;

import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.lang.ref.WeakReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatches bridge events to the WebView as JSBridge.publishEvent(...) calls.
 * The fragment and the WebView are held weakly so they are not leaked.
 */
public final class WebViewEventPublisher implements EventPublisher {
    public final WeakReference<LifecycleOwner> fragmentRef;
    public final PrefStoreHolder logger;
    public final WeakReference<WebView> webViewRef;

    public WebViewEventPublisher(LifecycleOwner fragment, WebView webView, PrefStoreHolder logger) {
        this.logger = logger;
        this.fragmentRef = new WeakReference<>(fragment);
        this.webViewRef = new WeakReference<>(webView);
    }

    public final void logError(String message) {
        this.logger.reporter.logMessage("PublishEventToWebView: ".concat(message));
    }

    public final void publishEvent(BridgeEventType eventType, String payload) {
        try {
            LifecycleOwner fragment = fragmentRef.get();
            WebView webView = webViewRef.get();
            if (fragment == null) {
                logError("Fragment reference lost");
                return;
            }
            if (webView == null) {
                logError("WebView reference lost");
                return;
            }
            if (!webView.isAttachedToWindow()) {
                logError("WebView is not attached to window");
                return;
            }
            // eventType is inserted in its string form inside quotes, but payload is inserted
            // unquoted, so it must already be a JavaScript expression. For example, type T with
            // payload {a:1} produces JSBridge.publishEvent({ type: "T", payload: {a:1} }).
            String script = " JSBridge.publishEvent({ type: \"" + eventType + "\", payload: " + payload + " }) ";
            // Because it runs in the lifecycle scope, a pending evaluation is cancelled if the
            // fragment is destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EvaluateJsAction(webView, script, this, null));
        } catch (Exception e) {
            String message = e.getMessage();
            // An exception without a message is logged as "Unknown error".
            if (message == null) {
                message = "Unknown error";
            }
            logError(message);
        }
    }
}
