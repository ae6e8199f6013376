/*
 * Receives an integer status together with a response string.
 */
package payment.support;

public interface ResultCallback {
    void onResult(int status, String responseJson);
}
