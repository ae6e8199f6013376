package com.zenrovex.indiasdk.model;

/**
 * Answer to an abort-transaction request; its message is reported through PaymentManager.abort.
 */
public class CCAbortTransResp {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
