package app.sdk.wiring;

import kotlin.coroutines.Continuation;

public final class RefreshUiCoroutine extends fg.l_2 implements ng.p_2 {
    public final UpswingWebViewFragment fragment;

    public RefreshUiCoroutine(UpswingWebViewFragment upswingWebViewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = upswingWebViewFragment;
    }

    @Override
    public final Continuation a(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same fragment.
        return new RefreshUiCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new RefreshUiCoroutine(this.fragment, continuation).j(Zf.F_2.a);
    }

    @Override
    public final Object j(Object obj) {
        eg.b_2.f();
        Zf.r_2.b(obj);
        // Releases the fragment's WebView. Nothing else is refreshed here.
        this.fragment.releaseWebView();
        return Zf.F_2.a;
    }
}
