package app.payment.api;

/**
 * Result of one ApiCall, delivered on the main thread: onSuccess or onError, then onComplete.
 */
public abstract class ApiResponseCallback<T> {

    public void onSuccess(T response) {
    }

    public void onError(Throwable throwable) {
    }

    public void onComplete() {
    }
}
