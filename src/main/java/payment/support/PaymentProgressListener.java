/*
 * Receives position updates; onProgress also carries a request code.
 */
package payment.support;

public interface PaymentProgressListener {
    void onStatus(int position);
    void onProgress(int position, int requestCode);
}
