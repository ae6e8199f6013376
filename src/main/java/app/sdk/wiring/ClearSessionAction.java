package app.sdk.wiring;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that wipes the bridge's stored partner preferences.
 */
public final class ClearSessionAction extends fg.l_2 implements ng.p_2 {
    public final JsBridge owner;

    public ClearSessionAction(JsBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.owner = bridge;
    }

    @Override
    public final Continuation a(Object value, Continuation continuation) {
        // Each run gets a fresh instance bound to the same bridge.
        return new ClearSessionAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearSessionAction) a((yg.H_2) scope, (Continuation) completion)).j(Zf.F_2.a);
    }

    @Override
    public final Object j(Object result) {
        eg.b_2.f();
        Zf.r_2.b(result);
        ((PartnerConfigStore) this.owner.preferenceStore).clearAll();
        return Zf.F_2.a;
    }
}
