/*
 * Coroutine body that wipes the owner bridge's preference store. create copies the action for a
 * new continuation. invoke builds that copy and runs invokeSuspend with Unit. invokeSuspend
 * rethrows a failed resumption result, then calls clearAll on the owner's store and completes
 * without suspending.
 */
package app.sdk.wiring;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class ClearSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridge owner;

    public ClearSessionAction(JsBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.owner = bridge;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearSessionAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call works on a fresh copy bound to the given completion, so one action object can
        // be launched more than once.
        return ((ClearSessionAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        this.owner.getPreferenceStore().clearAll();
        return Unit.INSTANCE;
    }
}
