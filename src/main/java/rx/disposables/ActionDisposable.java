/*
 * Disposable whose onDisposed hook from ReferenceDisposable runs the held Action. Any Throwable
 * the action throws goes through ExceptionHelper.wrapOrThrow and is rethrown.
 */
package rx.disposables;

import functions.Action;
import util.ExceptionHelper;

final class ActionDisposable extends ReferenceDisposable<Action> {
    ActionDisposable(Action value) {
        super(value);
    }

    @Override // disposables.ReferenceDisposable
    protected void onDisposed(Action value) {
        runAction(value);
    }

    protected void runAction(Action action) {
        try {
            action.run();
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
