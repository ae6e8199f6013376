package app.binder;

import android.os.IInterface;

import session.Session;

/**
 * Binder interface of the remote service.
 */
public interface RemoteService extends IInterface {
    /**
     * Returns a Session for three int arguments; the interface gives them no names or ranges.
     */
    Session openSession(int p0, int p1, int p2);
}
