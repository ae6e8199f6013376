package com.zenrovex.indiasdk;

import app.payment.sheet.OrderDetails;
import app.payment.sheet.PaymentCallback;
import app.payment.sheet.PaymentManager;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gateway entry of a bill payment, started for a result with the order as JSON in the
 * "orderDetails" extra. It hands the order to PaymentManager, which opens the checkout, and
 * answers its starter through PaymentCallback: result code 1 with the gateway's result Bundle,
 * 3 with the reason of an abort, 2 with the message of an error; each under the "result" extra.
 */
public class CCAvenueActivity extends AppCompatActivity implements PaymentCallback {

    static final int RESULT_SUCCESS = 1;
    static final int RESULT_FAILURE = 2;
    static final int RESULT_ABORT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            return;
        try {
            PaymentManager.start(this, readOrder(getIntent().getStringExtra("orderDetails")));
        } catch (JSONException | NullPointerException e) {
            onError("no order details found!");
        }
    }

    /**
     * The order's values go into the OrderDetails fields under which PaymentViewModel validates
     * and the gateway requests send them. The order may come wrapped as Gson writes an org.json
     * object, under "nameValuePairs".
     */
    static OrderDetails readOrder(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject order = root.has("nameValuePairs") ? root.getJSONObject("nameValuePairs") : root;
        OrderDetails details = new OrderDetails();
        details.setOrderNumber(order.optString("requestHash", null));
        details.setTrackingId(order.optString("trackingId", null));
        details.setCurrency(order.optString("accessCode", null));
        details.setBillingName(order.optString("merchantId", null));
        details.setAccessCode(order.optString("orderId", null));
        details.setMerchantId(order.optString("amount", null));
        details.setCardType(order.optString("currency", null));
        details.setLanguage(order.optString("redirectUrl", null));
        details.setCancelUrl(order.optString("cancelUrl", null));
        details.setBillingPhone(order.optString("appEnvironment", null));
        details.setCustomerEmail(order.optString("colorPrimary", null));
        details.setCustomerPhone(order.optString("colorAccent", null));
        details.setCustomerName(order.optString("colorFont", null));
        details.setDeliveryAddress(order.optString("billingTel", null));
        details.setDeliveryCity(order.optString("billingEmail", null));
        details.setBillingAddress(order.optString("billingName", null));
        details.setShippingName(order.optString("merchantLogo", null));
        // every payment option the merchant offers
        details.setShippingPhone("all");
        return details;
    }

    @Override
    public void onSuccess(Bundle resultData) {
        setResult(RESULT_SUCCESS, new Intent().putExtra("result", resultData));
        finish();
    }

    @Override
    public void onError(String errorMessage) {
        setResult(RESULT_FAILURE, new Intent().putExtra("result", errorMessage));
        finish();
    }

    @Override
    public void onAbort(String reason) {
        setResult(RESULT_ABORT, new Intent().putExtra("result", reason));
        finish();
    }
}
