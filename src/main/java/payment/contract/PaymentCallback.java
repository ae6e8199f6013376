/*
 * Callback contract for a payment screen: it receives option data, message lists, promotion text,
 * loading state, notices, errors and completion.
 */
package payment.contract;

import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData;

import java.util.List;

public interface PaymentCallback {
    void onPaymentOptions(ComposeMailConfigData data);
    void onFinished();
    void showOptions(List messages,boolean appendToList);
    void setPromotion(String promotion);
    void setLoading(boolean loading);
    void showMessage(String message);
    void showError(String message);
}
