/*
 * Coroutine body that gets the web view publisher from the bridge's response sender and publishes
 * a LOAD_URL event pointing to the customer initiate route. It does not suspend, because the
 * publisher itself schedules the script on the main dispatcher.
 */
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
    public final JsBridge owner;

    public LoadCustomerInitiateCoroutine(JsBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.owner = bridge;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadCustomerInitiateCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is built for the same bridge on each invocation, so no state carries over
        // between launches.
        return new LoadCustomerInitiateCoroutine(owner, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before anything is published.
        ResultKt.throwOnFailure(result);
        // bridge is a lazy value, so the first read creates the publisher.
        WebViewEventPublisher webViewEventPublisher = owner.getResponseSender().bridge.getValue();
        // The payload is inserted into the script verbatim, so it must be a valid JavaScript
        // object literal. Here the key is unquoted, which JavaScript accepts.
        webViewEventPublisher.publishEvent(BridgeEventType.LOAD_URL, "{ url: \"/auth/customerInitiate\" } ");
        return Unit.INSTANCE;
    }
}
