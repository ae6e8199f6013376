/*
 * Coroutine body that runs a script in a WebView and reports failures. invoke makes a fresh copy
 * bound to the completion and runs invokeSuspend. That method rethrows a failed resumption result,
 * calls evaluateJavascript, and passes any exception's message to the publisher's logError.
 */
package app.sdk.wiring;

import android.webkit.WebView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class EvaluateJsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebView webView;
    public final String script;
    public final WebViewEventPublisher publisher;

    public EvaluateJsAction(WebView webView, String script, WebViewEventPublisher publisher,
                            Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
        this.script = script;
        this.publisher = publisher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EvaluateJsAction(this.webView, this.script, this.publisher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EvaluateJsAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        try {
            // The null callback means the script's result value is discarded. Only exceptions
            // thrown by this call itself reach the catch.
            this.webView.evaluateJavascript(this.script, null);
            this.publisher.getClass();
        } catch (Exception error) {
            String message = error.getMessage();
            // An exception without a message is logged as "Unknown error", so logError always gets
            // text.
            this.publisher.logError(message == null ? "Unknown error" : message);
        }
        return Unit.INSTANCE;
    }
}
