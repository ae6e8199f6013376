package session;

import app.payment.viewmodel.GatewayUrls;

/**
 * Process-wide state of the running payment outside PaymentManager: the gateway environment the
 * order chose. PaymentManager resets it when a payment ends.
 */
public final class PaymentState {

    private PaymentState() {
    }

    public static void reset() {
        GatewayUrls.setEnvironment(null);
    }
}
