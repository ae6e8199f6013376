package app.sdk.wiring;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Starts the device lock check with its passed, cancelled and failed handlers.
 */
public final class InitializeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridge viewModel;

    public InitializeCoroutine(JsBridge jsBridge, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jsBridge;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitializeCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new InitializeCoroutine(viewModel, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Handlers are passed in passed, cancelled, failed order, and all three report back to the
        // same bridge.
        this.viewModel.getDeviceLockChecker().authenticator.authenticate(
        new PassedDeviceLockHandler(this.viewModel),
        new UserCanceledLockHandler(this.viewModel),
        new DeviceLockAuthFailedHandler(this.viewModel));
        return Unit.INSTANCE;
    }
}
