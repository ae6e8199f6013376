/*
 * Coroutine body bound to one web view fragment. It calls releaseWebView on that fragment and
 * completes without suspending.
 */
package app.sdk.wiring;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class RefreshUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpswingWebViewFragment fragment;

    public RefreshUiCoroutine(UpswingWebViewFragment upswingWebViewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = upswingWebViewFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create and invoke each build a new instance for the same fragment, so repeated launches
        // do not share state.
        return new RefreshUiCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new RefreshUiCoroutine(this.fragment, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the web view is touched.
        ResultKt.throwOnFailure(result);
        this.fragment.releaseWebView();
        return Unit.INSTANCE;
    }
}
