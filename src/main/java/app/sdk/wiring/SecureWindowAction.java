package app.sdk.wiring;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that marks the bridge's window as secure.
 */
public final class SecureWindowAction extends fg.l_2 implements ng.p_2 {
    public final JsBridge owner;

    public SecureWindowAction(JsBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.owner = bridge;
    }

    @Override
    public final Continuation a(Object value, Continuation continuation) {
        return new SecureWindowAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SecureWindowAction) a((yg.H_2) scope, (Continuation) completion)).j(Zf.F_2.a);
    }

    @Override
    public final Object j(Object result) {
        eg.b_2.f();
        Zf.r_2.b(result);
        // Any exception, such as a null window, is swallowed so the coroutine still completes
        // normally and the flag stays unset.
        try {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE
            this.owner.fragment.getWindow().setFlags(8192, 8192);
        } catch (Exception error) {
            error.getMessage();
        }
        return Zf.F_2.a;
    }
}
