package app.sdk.wiring;

import android.webkit.WebView;

import kotlin.coroutines.Continuation;

/**
 * Runs a script in the WebView without reading its result, since no result callback is passed.
 */
public final class EvaluateJsAction extends fg.l_2 implements ng.p_2 {
    public final WebView webView;
    public final String script;
    public final WebViewEventPublisher callback;

    public EvaluateJsAction(WebView webView, String script, WebViewEventPublisher callback,
                            Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
        this.script = script;
        this.callback = callback;
    }

    @Override
    public final Continuation a(Object value, Continuation continuation) {
        return new EvaluateJsAction(this.webView, this.script, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EvaluateJsAction) a((yg.H_2) scope, (Continuation) completion)).j(Zf.F_2.a);
    }

    @Override
    public final Object j(Object result) {
        eg.b_2.f();
        Zf.r_2.b(result);
        try {
            // WebView calls must run on the WebView's own (normally main) thread, so the
            // dispatcher running this coroutine decides whether this succeeds.
            this.webView.evaluateJavascript(this.script, null);
            this.callback.getClass();
        } catch (Exception error) {
            // Failures are reported through the publisher instead of escaping the coroutine, and a
            // null message becomes "Unknown error".
            WebViewEventPublisher wvbridge = this.callback;
            String message = error.getMessage();
            wvbridge.logError(message == null ? "Unknown error" : message);
        }
        return Zf.F_2.a;
    }
}
