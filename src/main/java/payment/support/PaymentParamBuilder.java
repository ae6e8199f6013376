/*
 * Flattens a CCPayDataModel into one query string of gateway parameters. Fixed values are always
 * set: sdk=Y, language=EN and integration_type=payload. Most model fields are copied as they are,
 * and null values end up as empty parameters. Card, EMI, promo and standing instruction fields are
 * added only when their conditions hold. The card fields are encrypted through RsaEncryptor, and
 * PaymentUtils.toQueryString joins the whole map.
 */
package payment.support;

import app.payment.sheet.StandingInstructions;

import com.zenrovex.indiasdk.model.CCPayDataModel;

import java.util.HashMap;

public class PaymentParamBuilder {

    /**
     * Builds the map and joins it in one pass. A field added with a null value still appears, for
     * example billing_zip= when the model's zip is null.
     */
    private String buildParamMap(CCPayDataModel pay, boolean dualMode) {
        HashMap<String, String> params = new HashMap<>();

        params.put("amount", pay.getAmount());
        params.put("currency", pay.getCurrency());
        params.put("sdk", "Y");

        params.put("customer_identifier", pay.getCustomerIdentifier());
        params.put("access_code", pay.getAccessCode());
        params.put("request_hash", pay.getResponseHash());
        params.put("tracking_id", pay.getTrackingId());
        // account_upi is left out entirely when null, unlike the unconditional fields around it.
        if (pay.getAccountUpi() != null) {
            params.put("account_upi", pay.getAccountUpi());
        }
        params.put("merchant_id", pay.getMerchantId());
        params.put("redirect_url", pay.getRedirectUrl());
        params.put("cancel_url", pay.getCancelUrl());
        params.put("language", "EN");
        params.put("billing_name", pay.getBillingName());
        params.put("billing_address", pay.getBillingAddress());
        params.put("billing_city", pay.getBillingCity());
        params.put("billing_state", pay.getBillingState());
        params.put("billing_zip", pay.getBillingZip());
        params.put("billing_country", pay.getBillingCountry());
        params.put("billing_tel", pay.getBillingTel());
        params.put("billing_email", pay.getBillingEmail());


        params.put("delivery_name", pay.getDeliveryName());
        params.put("delivery_address", pay.getDeliveryAddress());
        params.put("delivery_city", pay.getDeliveryCity());
        params.put("delivery_state", pay.getDeliveryState());
        params.put("delivery_zip", pay.getDeliveryZip());
        params.put("delivery_country", pay.getDeliveryCountry());
        params.put("delivery_tel", pay.getDeliveryTel());
        params.put("payment_option", pay.getPaymentOption());
        params.put("card_type", pay.getCardType());
        params.put("card_name", pay.getCardName());

        params.put("data_accept", pay.getDataAcceptedAt());
        params.put("issuing_bank", pay.getIssuingBank());

        params.put("virtualAddress", pay.getVirtualAddress());
        params.put("mobile_no", pay.getMobileNo());

        // card details are sent RSA-encrypted
        if (pay.getCardNumber() != null) {
            // A failed encryption returns null, which toQueryString writes as an empty value.
            params.put("cvv_number", RsaEncryptor.encrypt(pay.getCvv()));
            params.put("card_number", RsaEncryptor.encrypt(pay.getCardNumber()));
            params.put("expiry_year", RsaEncryptor.encrypt(pay.getExpiryYear()));
            params.put("expiry_month", RsaEncryptor.encrypt(pay.getExpiryMonth()));
        }

        params.put("integration_type", "payload");

        // Numeric fields become strings by concatenation, so a colour depth of 24 becomes "24".
        params.put("color_depth", pay.getColorDepth() + "");
        params.put("java_enabled", pay.getJavaEnabled());
        params.put("screen_height", pay.getScreenHeight() + "");
        params.put("screen_width", pay.getScreenWidth() + "");
        params.put("timezone", pay.getTimezone() + "");
        params.put("browser", pay.getBrowser());

        // EMI ids are sent only for the exact, case-sensitive option OPTEMI.
        if (pay.getPaymentOption() != null && pay.getPaymentOption().equals("OPTEMI")) {
            params.put("emi_plan_id", pay.getEmiPlanId());
            params.put("emi_tenure_id", pay.getEmiTenureId());
        }

        if (pay.getSaveCard() != null) {
            params.put("saveCard", pay.getSaveCard());
        }

        // Promo Code logic  based on Auto Apply Promo Code switch

        if (pay.getAutoApplyDiscount().equals("N")) {
            // N always sends promo_code, even when it is null or empty. Y sends it only when it is
            // non-empty, and any other switch value sends none. getAutoApplyDiscount must be
            // non-null, and under Y getPromoCode must be too.
            params.put("promo_code", pay.getPromoCode());
        } else if (pay.getAutoApplyDiscount().equals("Y")) {
            if (!pay.getPromoCode().isEmpty()) {
                params.put("promo_code", pay.getPromoCode());
            }
        }

        // display_promo is sent only when the flag is N in any letter case. getDisplayPromo must
        // be non-null.
        if (pay.getDisplayPromo().equalsIgnoreCase("N")) {
            params.put("display_promo", pay.getDisplayPromo());
        }

        params.put("sku_promo_code", pay.getSkuPromoCode());

        StandingInstructions standingInstructions = pay.getStandingInstructions();
        // The SI block needs StandingInstructions plus either save flag equal to Y, ignoring case.
        // getSaveSiDetails is read first and must be non-null. The UPI flag is read only when the
        // card flag is not Y.
        if ((standingInstructions != null) &&
                (pay.getSaveSiDetails().equalsIgnoreCase("Y") ||
                        pay.getSaveUpiMandateDetails().equalsIgnoreCase("Y"))) {
            params.put("si_type", standingInstructions.getSiType());
            params.put("si_mer_ref_no", standingInstructions.getReferenceNumber());
            // Upper-cased so the flag goes out in capitals whatever case the model holds.
            // getIsSiSetupAmt() must be non-null.
            params.put("si_is_setup_amt", standingInstructions.getIsSiSetupAmt().toUpperCase());

            params.put("si_amount", standingInstructions.getAmount());

            params.put("si_start_date", standingInstructions.getStartDate());

            params.put("si_end_date", standingInstructions.getEndDate());
            params.put("si_frequency", standingInstructions.getFrequency());
            params.put("si_frequency_type", standingInstructions.getFrequencyType());
            params.put("si_bill_cycle", standingInstructions.getBillCycle());

            params.put("non_si_transaction", pay.getNonSiTransaction());

            params.put("saveUpiMandateDetails", pay.getSaveUpiMandateDetails()); // UPI SI
            if(pay.getSaveSiDetails() != null) {
                params.put("saveSiDetails", pay.getSaveSiDetails()); // Card SI
            }
        }

        // Parameter order follows HashMap iteration, not insertion order. Values are appended
        // without further encoding, so only the RSA fields arrive URL-encoded.
        return PaymentUtils.toQueryString(params);
    }

    public String buildParams(CCPayDataModel pay, boolean dualMode) {
        return buildParamMap(pay, dualMode);
    }
}
