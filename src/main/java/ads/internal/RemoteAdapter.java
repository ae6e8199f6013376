/*
 * Adapts an IAdManagerDelegate to IAdapterInterface. The constructor unwraps the delegate's
 * context, wraps it in an AdapterContext and offers that to initialize. adapter holds the
 * AdapterContext only when a context was found and initialize returned true; otherwise it is null.
 */
package ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

import formats.AdapterContext;
import formats.IAdapterInterface;
import sdk.CallbackHolder;

public final class RemoteAdapter implements IAdapterInterface {
    private final CallbackHolder callbackHolder = new CallbackHolder();
    private final AdapterContext adapter;
    private final IAdManagerDelegate remote;

    public RemoteAdapter(IAdManagerDelegate remote) {
        this.remote = remote;
        Object object = null;

        Context context;
        try {
            context = (Context)ObjectWrapper.unwrap(remote.getContextWrapper());
        } catch (NullPointerException | RemoteException e) {
            AdLogger.log("", e);
            context = null;
        }

        if (context != null) {
            AdapterContext adapterContext = new AdapterContext(context);

            try {
                if (true == this.remote.initialize(ObjectWrapper.wrap(adapterContext))) {
                    object = adapterContext;
                }
            } catch (RemoteException e) {
                AdLogger.log("", e);
            }
        }

        adapter = (AdapterContext) object;
    }

    @Override
    public final String getAdapterName() {
        try {
            return this.remote.getMediationVersion();
        } catch (RemoteException e) {
            AdLogger.log("", e);
            return null;
        }
    }

    public final IAdManagerDelegate getRemote() {
        return this.remote;
    }
}
