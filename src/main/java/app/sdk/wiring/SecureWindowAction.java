/*
 * Coroutine body that marks the owner bridge's activity window as secure. invoke makes a fresh
 * copy bound to the completion and runs invokeSuspend. That method rethrows a failed resumption
 * result and then sets FLAG_SECURE on the window. Any exception raised while doing so is caught,
 * and the action still completes with Unit.
 */
package app.sdk.wiring;

import android.view.WindowManager;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class SecureWindowAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridge owner;

    public SecureWindowAction(JsBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.owner = bridge;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SecureWindowAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SecureWindowAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        try {
            // Passing FLAG_SECURE as both value and mask sets only that bit and leaves the
            // window's other flags as they were.
            this.owner.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception error) {
            error.getMessage();
        }
        return Unit.INSTANCE;
    }
}
