/*
 * Base for client-side Binder proxies: a subclass gets a request parcel stamped with the interface
 * descriptor, writes its arguments, then sends it with transactForReply or transactVoid. Both send
 * methods recycle the request parcel, so the caller must not touch it afterwards. The reply
 * returned by transactForReply belongs to the caller, who must recycle it.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected AbstractBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final Parcel transactForReply(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            // Flag 0 makes a synchronous call that waits for the reply; readException then
            // rethrows any exception the remote side wrote into the reply.
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException ex) {
            // The caller never receives the reply on this path, so it is recycled here before
            // rethrowing.
            reply.recycle();
            throw ex;
        } finally {
            parcel.recycle();
        }

        return reply;
    }

    protected final void transactVoid(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }

    }

    public final IBinder asBinder() {
        return this.binder;
    }
}
