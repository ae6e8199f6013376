/*
 * Holds disposables so they can be disposed together. A volatile disposed flag is read before
 * taking the instance lock and checked again inside it, so calls on a disposed container skip
 * locking. The set is created on the first add. clear and dispose both detach it under the lock
 * and then dispose its contents outside the lock. Once disposed the container stays that way: add
 * disposes its argument and returns false, and remove returns false.
 */
package rx.disposables;

import exceptions.Exceptions;
import helpers.DisposableCollection;
import support.ObjectHelper;
import util.ExceptionHelper;
import util.OpenHashSet;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableCollection {
    /**
     * Null until the first add, and again after clear or dispose.
     */
    OpenHashSet disposables;
    volatile boolean disposed;

    @Override // helpers.DisposableCollection
    public boolean remove(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            // Checked a second time under the lock, because dispose may have run between the
            // unlocked read and taking the monitor.
            if (this.disposed) {
                return false;
            }
            OpenHashSet set = this.disposables;
            if (set != null && set.remove(d)) {
                return true;
            }
            return false;
        }
    }

    @Override // helpers.DisposableCollection
    public boolean removeAndDispose(Disposable d) {
        // Only an item that was actually held is disposed; an absent one is left alone and false
        // is returned.
        if (!remove(d)) {
            return false;
        }
        d.dispose();
        return true;
    }

    @Override // helpers.DisposableCollection
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        this.disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Already disposed: the incoming disposable is disposed right away
        d.dispose();
        return false;
    }

    public void clear() {
        if (this.disposed) {
            return;
        }
        OpenHashSet set = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            OpenHashSet d = this.disposables;
            // clear leaves disposed false, so later adds go into a new set; dispose differs only
            // in that it also sets the flag.
            this.disposables = null;
            set = d;
        }
        // Disposal runs after the lock is released, so the monitor is held only while the set is
        // swapped out.
        disposeAll(set);
    }

    @Override // rx.disposables.Disposable
    public void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet set = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            OpenHashSet d = this.disposables;
            this.disposables = null;
            set = d;
        }
        disposeAll(set);
    }

    void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] keys = set.keys();
        // Every held item is disposed even when an earlier one throws. Anything
        // Exceptions.throwIfFatal does not rethrow is collected.
        for (Object o : keys) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors == null) {
            return;
        }
        // A single error is rethrown through wrapOrThrow. Two or more are combined, so three
        // failing items produce one CompositeException that holds all three.
        if (errors.size() == 1) {
            throw ExceptionHelper.wrapOrThrow(errors.get(0));
        }
        throw new CompositeException(errors);
    }

    @Override // rx.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }
}
