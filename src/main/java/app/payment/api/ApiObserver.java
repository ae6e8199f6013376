package app.payment.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one gateway request: the parsed response arrives in onResult, a failure in onError.
 */
public abstract class ApiObserver implements Observer<Object> {

    public abstract void onResult(Object response);

    @Override
    public abstract void onError(Throwable throwable);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object response) {
        onResult(response);
    }

    @Override
    public void onComplete() {
    }
}
