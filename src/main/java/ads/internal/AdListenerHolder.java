/*
 * Holds a primary listener and an optional secondary listener, and builds the forwarders a remote
 * ad manager calls back into. EventForwarder serves the primary listener and SignalForwarder the
 * secondary one. Both pass the incoming delegate through buildRequest, which creates one
 * RemoteAdapter on first use and returns that same adapter afterwards.
 */
package ads.internal;

import nativead.IAdapterInterface;

public final class AdListenerHolder {
    private IAdapterInterface request;
    private final IAdapterInterface.PrimaryListener primaryListener;
    private final IAdapterInterface.SecondaryListener secondaryListener;

    public AdListenerHolder(IAdapterInterface.PrimaryListener primaryListener, IAdapterInterface.SecondaryListener secondaryListener) {
        super();
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    static IAdapterInterface.SecondaryListener getSecondaryListener(AdListenerHolder holder) {
        return holder.secondaryListener;
    }

    static IAdapterInterface.PrimaryListener getPrimaryListener(AdListenerHolder holder) {
        return holder.primaryListener;
    }

    static IAdapterInterface buildRequest(AdListenerHolder holder, IAdManagerDelegate delegate) {
        return holder.getOrCreateRequest(delegate);
    }

    /**
     * Synchronized so that two forwarders calling at once cannot each create a RemoteAdapter. Once
     * one exists, the delegate passed on later calls is not used.
     */
    private final synchronized IAdapterInterface getOrCreateRequest(IAdManagerDelegate delegate) {
        if(this.request != null) {
            return this.request;
        }

        this.request = new RemoteAdapter(delegate);
        return this.request;
    }

    public final IAdManagerCallbacks createAdListener() {
        // Without a secondary listener no signal forwarder is built, and the caller gets null.
        if(this.secondaryListener == null) {
            return null;
        }

        return new SignalForwarder(this, null);
    }

    public final IAdManagerListener createListener() {
        return new EventForwarder(this, null);
    }
}
