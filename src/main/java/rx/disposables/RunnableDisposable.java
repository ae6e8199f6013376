/*
 * Disposable whose onDisposed hook runs the held Runnable. Unlike ActionDisposable, an exception
 * from run propagates unwrapped. toString shows the disposed flag and the held value.
 */
package rx.disposables;

final class RunnableDisposable extends ReferenceDisposable<Runnable> {
    RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override // disposables.ReferenceDisposable
    protected void onDisposed(Runnable value) {
        runRunnable(value);
    }

    protected void runRunnable(Runnable run) {
        run.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
