/*
 * Handles a customer-initiation response for the web view fragment, reporting the outcome over the
 * bridge and to the tracker. A failure response publishes PCI_FETCH_FAILED with an error JSON and
 * tracks a FAILED event. A success response missing its id or token publishes the same failure
 * event without tracking. A complete success asks the web view to load the customer-initiate route
 * and creates an Ed25519 key pair stored on the fragment. It then tracks SUCCESS and publishes the
 * public key and token as JSON.
 */
package app.sdk.wiring

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import java.security.SecureRandom
import one.upswing.sdk.CustomerInitiationResponse
import one.upswing.sdk.FailureCustomerInitiationResponse
import one.upswing.sdk.SuccessCustomerInitiationResponse

class CustomerInitiationHandler(private val owner: UpswingWebViewFragment) : Function1<CustomerInitiationResponse, Unit> {
    override fun invoke(response: CustomerInitiationResponse) {
        // Responses of any other type fall through both branches and do nothing.
        if (response is FailureCustomerInitiationResponse) {
            val map = mapOf("ERROR" to "Customer Initiation Failed");
            val publisher = (owner.publishEventHandler).bridge.value;
            val gson = (owner.publishEventHandler).gson;
            publisher.publishEvent(BridgeEventType.PCI_FETCH_FAILED, gson.toJson(map));
            (owner.upswingEventTrackerProvider.lazyTracker.value as MessageListener).
            onMessage("", "", "FAILED", "AFTER");
        } else if (response is SuccessCustomerInitiationResponse) {
            val internalCustomerId = response.internalCustomerId;
            val guestSessionToken = response.guestSessionToken;
            // An empty string counts as missing, so either value being absent or empty publishes a
            // failure and skips tracking.
            if (internalCustomerId == null || internalCustomerId.isEmpty() ||
                guestSessionToken == null || guestSessionToken.isEmpty()) {
                val map = mapOf("ERROR" to "ICI or GST is null or empty");
                val publisher = (owner.publishEventHandler).bridge.value;
                val gson = (owner.publishEventHandler).gson;
                publisher.publishEvent(BridgeEventType.PCI_FETCH_FAILED, gson.toJson(map));
            } else {
                val publisher = (owner.publishEventHandler).bridge.value;
                publisher.publishEvent(BridgeEventType.LOAD_URL, "{ url: \"/auth/customerInitiate\" } ");
                // Every complete success makes a fresh random key, replacing the fragment's
                // previous key and session key.
                owner.keyGenerator = Ed25519PrivateKeyParameters(SecureRandom());
                val keyGenerator = owner.keyGenerator;
                owner.sessionKey = keyGenerator!!.generatePublicKey();
                owner.guestSessionToken = response.guestSessionToken;
                val encodedToken = AndroidUtils.encodeBase64(owner.guestSessionToken.encodeToByteArray());
                val sessionKey = owner.sessionKey;
                val encodedPublicKey = AndroidUtils.encodeBase64(sessionKey?.encoded!!);
                val amplitudeEventHandler = owner.upswingEventTrackerProvider;
                (amplitudeEventHandler.lazyTracker.value as MessageListener).
                onMessage(response.internalCustomerId, response.guestSessionToken,
                "SUCCESS", "AFTER");
                val token = owner.guestSessionToken;
                // The payload carries the token both raw and Base64-encoded, along with the Base64
                // public key and the customer id.
                val map = mapOf("publicKeyEncoded" to encodedPublicKey, "guestSessionTokenEncoded"
                to encodedToken, "guestSessionToken" to token, "internalCustomerId" to response.internalCustomerId);
                val keyPublisher = (owner.publishEventHandler).bridge.value;
                val gson = (owner.publishEventHandler).gson;
                keyPublisher.publishEvent(BridgeEventType.PUBLIC_KEY_CREATED, gson.toJson(map));
            }
        }
    }
}
