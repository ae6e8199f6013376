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
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same fragment.
        return new RefreshUiCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new RefreshUiCoroutine(this.fragment, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Releases the fragment's WebView. Nothing else is refreshed here.
        this.fragment.releaseWebView();
        return Unit.INSTANCE;
    }
}
