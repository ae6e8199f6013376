package app.sdk.wiring;

/**
 * Receives one step of the customer initiation: the customer id and guest session token (empty
 * until known), its status, and whether it comes BEFORE or AFTER the call.
 */
public interface MessageListener {
    void onMessage(String internalCustomerId, String guestSessionToken, String status, String precedence);
}
