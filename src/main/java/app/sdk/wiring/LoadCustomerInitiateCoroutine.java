package app.sdk.wiring;

import kotlin.coroutines.Continuation;

/**
 * Asks the web view to load the customer initiation route.
 */
public final class LoadCustomerInitiateCoroutine extends fg.l_2 implements ng.p_2 {
    public final JsBridge viewModel;

    public LoadCustomerInitiateCoroutine(JsBridge jsBridge, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jsBridge;
    }

    @Override
    public final Continuation a(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same bridge.
        return new LoadCustomerInitiateCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new LoadCustomerInitiateCoroutine(viewModel, continuation).j(Zf.F_2.a);
    }

    @Override
    public final Object j(Object obj) {
        eg.b_2.f();
        Zf.r_2.b(obj);
        // The publisher is fetched from the response sender on every run.
        WebViewEventPublisher webViewEventPublisher = (WebViewEventPublisher) viewModel.responseSender.eventPublisher.getValue();
        BridgeEventType bridgeEventType = BridgeEventType.LOAD_URL;
        // The payload is spliced into a script as a raw JS object literal, so its unquoted key and
        // quoting must stay valid JavaScript.
        webViewEventPublisher.publishEvent(bridgeEventType, "{ url: \"/auth/customerInitiate\" } ");
        return Zf.F_2.a;
    }
}
