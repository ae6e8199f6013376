/*
 * Turns five payment identifiers into an Intent with a fixed action string, whose data Uri carries
 * the identifiers as query parameters for starting an external payment flow.
 */
package com.zenrovex.indiasdk.model;

import android.content.Intent;
import android.net.Uri;

/**
 * Model to start payment
 */
public class TransactionStartModel {

    private static final String PAYZAPP_PROD_SCHEME = "payzapp";
    private static final String PAYZAPP_UAT_SCHEME = "payzappuat";
    private static final String PAYZAPP_CUSTOM_HOST = "paywithpayzapp";
    private static final String PWP_ACTION = "zeta.bifrost.action.merchant.payment";

    // Do not modify these
    private String requestId;
    private String transactionId;
    private String aid;
    private String mid;
    private String tid;


    public TransactionStartModel(String requestId, String transactionId, String aid, String mid, String tid) {
        this.requestId = requestId;
        this.transactionId = transactionId;
        this.aid = aid;
        this.mid = mid;
        this.tid = tid;
    }


    public Intent toPWPIntentUri() {
        Uri.Builder pwpUriBuilder = new Uri.Builder();
        pwpUriBuilder.scheme(isProdEnvironment() ? PAYZAPP_PROD_SCHEME : PAYZAPP_UAT_SCHEME)
                .authority(PAYZAPP_CUSTOM_HOST)
                // Add the values to query.
                .appendQueryParameter("requestId", requestId)
                .appendQueryParameter("transactionId", transactionId)
                .appendQueryParameter("aid", aid)
                .appendQueryParameter("mid", mid)
                .appendQueryParameter("tid", tid);

        Uri pwpUri = pwpUriBuilder.build();

        Intent intent = new Intent(PWP_ACTION, pwpUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }


    /**
     * Because this returns false, toPWPIntentUri always picks the UAT scheme.
     */
    private boolean isProdEnvironment() {
        // Replace with your own logic if required.
        return false;
    }
}
