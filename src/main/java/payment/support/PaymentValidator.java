/*
 * Takes a CCPayDataModel to populate and returns a boolean result.
 */
package payment.support;

import com.zenrovex.indiasdk.model.CCPayDataModel;

public interface PaymentValidator {
    boolean populateModel(CCPayDataModel payData);
}
