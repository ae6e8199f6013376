/*
 * Coroutine body that asks the bridge's device lock checker to authenticate. It passes handlers
 * for success, user cancellation and failure, each bound to the same bridge. It finishes as soon
 * as the request is started, without suspending, and the outcome arrives through those handlers.
 */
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
    public final JsBridge owner;

    public InitializeCoroutine(JsBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.owner = bridge;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create and invoke each build a new instance for the same bridge, so each launch runs
        // with its own state.
        return new InitializeCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new InitializeCoroutine(owner, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension marker is fetched, but the body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, that failure is rethrown before
        // authentication starts.
        ResultKt.throwOnFailure(result);
        this.owner.getDeviceLockChecker().authenticator.authenticate(
        new PassedDeviceLockHandler(this.owner),
        new UserCanceledLockHandler(this.owner),
        new DeviceLockAuthFailedHandler(this.owner));
        return Unit.INSTANCE;
    }
}
