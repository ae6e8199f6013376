package app.sdk.wiring;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Asks the web view to load the customer initiation route.
 */
public final class LoadCustomerInitiateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridge viewModel;

    public LoadCustomerInitiateCoroutine(JsBridge jsBridge, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jsBridge;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same bridge.
        return new LoadCustomerInitiateCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new LoadCustomerInitiateCoroutine(viewModel, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The publisher is fetched from the response sender on every run.
        WebViewEventPublisher webViewEventPublisher = (WebViewEventPublisher) viewModel.getResponseSender().bridge.getValue();
        BridgeEventType bridgeEventType = BridgeEventType.LOAD_URL;
        // The payload is spliced into a script as a raw JS object literal, so its unquoted key and
        // quoting must stay valid JavaScript.
        webViewEventPublisher.publishEvent(bridgeEventType, "{ url: \"/auth/customerInitiate\" } ");
        return Unit.INSTANCE;
    }
}
