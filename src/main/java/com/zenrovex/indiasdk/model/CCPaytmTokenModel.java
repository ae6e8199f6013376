/*
 * Holds the parts of a token response as plain getters and setters. The parts are a head with
 * timestamp, version, signature and client id, and a body with result info, a token and two text
 * flags, plus separate mid and order-id fields. Head, Body and ResultInfo are non-static inner
 * classes, so each instance is bound to an enclosing CCPaytmTokenModel and must be created with
 * syntax such as outer.new Head(). No value is checked or converted here, and every field stays
 * null until it is set.
 */
package com.zenrovex.indiasdk.model;

public class CCPaytmTokenModel {
    private Head head;
    private Body body;
    /**
     * Read and written through getMid and setMid, whose spelling differs from the field name.
     */
    private String mId;
    private String orderId;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public String getMid() {
        return mId;
    }

    public void setMid(String mId) {
        this.mId = mId;
    }



    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public class Head{
        private String responseTimestamp;
        private String version;
        private String signature;
        private String clientId;

        public String getResponseTimestamp() {
            return responseTimestamp;
        }

        public void setResponseTimestamp(String responseTimestamp) {
            this.responseTimestamp = responseTimestamp;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }
    }

    public class Body{
        private ResultInfo resultInfo;
        private String txnToken;
        /**
         * Both flags are Strings, not booleans, so callers compare their text.
         */
        private String isPromoCodeValid;
        private String authenticated;

        public ResultInfo getResultInfo() {
            return resultInfo;
        }

        public void setResultInfo(ResultInfo resultInfo) {
            this.resultInfo = resultInfo;
        }

        public String getTxnToken() {
            return txnToken;
        }

        public void setTxnToken(String txnToken) {
            this.txnToken = txnToken;
        }

        public String getIsPromoCodeValid() {
            return isPromoCodeValid;
        }

        public void setIsPromoCodeValid(String isPromoCodeValid) {
            this.isPromoCodeValid = isPromoCodeValid;
        }

        public String getAuthenticated() {
            return authenticated;
        }

        public void setAuthenticated(String authenticated) {
            this.authenticated = authenticated;
        }
    }


    /**
     * Nested in the outer class rather than in Body, even though Body holds the instance, so it
     * too needs an outer instance to be created.
     */
    public class ResultInfo{
        private String resultStatus;
        private String resultCode;
        private String resultMsg;

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }
    }
}
