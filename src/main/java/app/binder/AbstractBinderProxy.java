/*
 * Base for IInterface classes that wrap a remote IBinder: subclasses pass in the IBinder and an
 * interface descriptor, and asBinder returns that same IBinder.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base implementation for a Binder proxy class.
 */
public abstract class AbstractBinderProxy implements IInterface {

    private final IBinder mRemote;
    private final String mInterfaceDescriptor;

    protected AbstractBinderProxy(IBinder remote, String interfaceDescriptor) {
        mRemote = remote;
        mInterfaceDescriptor = interfaceDescriptor;
    }
    @Override
    public final IBinder asBinder() {
        return mRemote;
    }}
