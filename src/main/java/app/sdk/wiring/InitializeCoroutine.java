package app.sdk.wiring;

import kotlin.coroutines.Continuation;

/**
 * Starts the device lock check with its passed, cancelled and failed handlers.
 */
public final class InitializeCoroutine extends fg.l_2 implements ng.p_2 {
    public final JsBridge viewModel;

    public InitializeCoroutine(JsBridge jsBridge, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jsBridge;
    }

    @Override
    public final Continuation a(Object obj, Continuation continuation) {
        return new InitializeCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new InitializeCoroutine(viewModel, continuation).j(Zf.F_2.a);
    }

    @Override
    public final Object j(Object obj) {
        eg.b_2.f();
        Zf.r_2.b(obj);
        // Handlers are passed in passed, cancelled, failed order, and all three report back to the
        // same bridge.
        this.viewModel.deviceLockChecker.prompt.show(
        new PassedDeviceLockHandler(this.viewModel),
        new UserCanceledLockHandler(this.viewModel),
        new DeviceLockAuthFailedHandler(this.viewModel));
        return Zf.F_2.a;
    }
}
