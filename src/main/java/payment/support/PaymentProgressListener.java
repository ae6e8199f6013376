package payment.support;

/**
 * Has two abstract methods, so it cannot be written as a lambda; both must be implemented.
 */
public interface PaymentProgressListener {
    void onStatus(int statusCode);
    void onProgress(int percent, int readMailMail);
}
