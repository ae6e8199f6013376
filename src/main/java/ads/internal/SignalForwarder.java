/*
 * Handles V7 calls from the remote side. When a secondary listener exists, it receives the
 * holder's shared adapter for the delegate, together with the event name.
 */
package ads.internal;

import com.google.android.gms.internal.ads.zzbfu;

final class SignalForwarder extends zzbfu {
    final AdListenerHolder owner;

    SignalForwarder(AdListenerHolder holder, HolderMarker marker) {
        super();
        this.owner = holder;
    }

    @Override
    public final void V7(IAdManagerDelegate delegate, String name) {
        if(AdListenerHolder.getSecondaryListener(this.owner) == null) {
            return;
        }

        AdListenerHolder.getSecondaryListener(this.owner).onEvent(AdListenerHolder.buildRequest(this.owner, delegate), name);
    }
}
