/*
 * Factory methods for Disposable. disposed returns the shared EmptyDisposable instance. empty
 * wraps Functions.EMPTY_RUNNABLE in a new RunnableDisposable on each call. fromAction and
 * fromRunnable reject a null callback and wrap it so that it runs on disposal.
 */
package rx.disposables;

import functions.Action;
import helpers.EmptyDisposable;
import support.Functions;
import support.ObjectHelper;

public abstract class Disposables {
    public static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable empty() {
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static Disposable fromAction(Action run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new ActionDisposable(run);
    }

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
