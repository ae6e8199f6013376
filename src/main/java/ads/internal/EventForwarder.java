/*
 * Handles W3 calls from the remote side by giving the holder's primary listener the adapter that
 * AdListenerHolder.buildRequest returns for the delegate.
 */
package ads.internal;

import com.google.android.gms.internal.ads.zzbfx;

final class EventForwarder extends zzbfx {
    final AdListenerHolder owner;

    EventForwarder(AdListenerHolder holder, AbstractAdSource source) {
        super();
        this.owner = holder;
    }

    @Override
    public final void W3(IAdManagerDelegate delegate) {
        AdListenerHolder.getPrimaryListener(this.owner).onRequest(AdListenerHolder.buildRequest(this.owner, delegate));
    }
}
