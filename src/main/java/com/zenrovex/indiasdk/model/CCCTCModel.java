/*
 * Data holder for a charge-to-customer response: a top-level code and messages, wrapping a Data
 * object that holds one ChargeToCustomer with amounts, fees, promo fields and card details. It has
 * no logic, as every member is a plain getter or setter. The nested objects are created eagerly,
 * so getData().getChargeToCustomer() does not return null unless a setter stores null.
 */
package com.zenrovex.indiasdk.model;

public class CCCTCModel {

    int code;
    String message = "";
    String messageDesc = "";
    /**
     * An inline initializer works here because Data is an inner (non-static) class bound to this
     * instance.
     */
    Data data = new Data();

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    /**
     * Non-static inner class: creating one from outside needs an enclosing CCCTCModel, as in
     * model.new Data().
     */
    public class Data {
        /**
         * Starts as an empty ChargeToCustomer, so reads are non-null until setChargeToCustomer is
         * given null.
         */
        private ChargeToCustomer ChargeToCustomer = new ChargeToCustomer();

        public CCCTCModel.ChargeToCustomer getChargeToCustomer() {
            return ChargeToCustomer;
        }

        public void setChargeToCustomer(CCCTCModel.ChargeToCustomer chargeToCustomer) {
            ChargeToCustomer = chargeToCustomer;
        }
    }
    /**
     * Also an inner class, so each instance belongs to a CCCTCModel. message, description,
     * feesChargeTo and promoCode start empty; grossAmt, transactionFee, serviceTax, netAmt,
     * discountValue and promoDiscountValue start at 0.0.
     */
    public class ChargeToCustomer {
        private int status;
        private String message = "";
        private String description = "";
        /**
         * orderType and the other protected fields are reachable directly from this package and
         * from subclasses, bypassing the setters.
         */
        protected String orderType;
        private String currency;
        protected Double grossAmt = 0.0;
        protected Double transactionFee = 0.0;
        protected Double serviceTax = 0.0;
        protected Double netAmt = 0.0;
        /**
         * Boxed Double with no initializer, so getMerSlabMax returns null until set; unboxing it
         * then throws NullPointerException.
         */
        private Double merSlabMax;
        protected String paymentOption;
        protected String cardName;
        protected String cardNumber;
        protected String cardType;
        protected String accessCode;

        private String feesChargeTo = "";

        /**
         * Returns null until setTaxFee is called, since taxFee has no initializer; the field being
         * declared below its getter makes no difference.
         */
        public Double getTaxFee() {
            return taxFee;
        }

        private Double taxFee;

        public Double getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(Double discountValue) {
            this.discountValue = discountValue;
        }

        private Double discountValue = 0.0;

        public String getFeesChargeTo() {
            return feesChargeTo;
        }

        public void setFeesChargeTo(String feesChargeTo) {
            this.feesChargeTo = feesChargeTo;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * promoCode starts as "" rather than null, so callers can test it with isEmpty() unless
         * setPromoCode stored null.
         */
        public String getPromoCode() {
            return promoCode;
        }

        public Double getPromoDiscountValue() {
            return promoDiscountValue;
        }

        private Double promoDiscountValue = 0.0;
        private String promoCode = "";

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        public void setPromoDiscountValue(Double promoDiscountValue) {
            this.promoDiscountValue = promoDiscountValue;
        }

        public void setPromoType(String promoType) {
            this.promoType = promoType;
        }

        public String getPromoType() {
            return promoType;
        }

        private String promoType;

        /**
         * Stores into promoSkuCode; the accessor pair is named setSkuCode/getSkuCode, but there is
         * no separate skuCode field.
         */
        public void setSkuCode(String skuCode) {
            this.promoSkuCode = skuCode;
        }

        public String getSkuCode() {
            return promoSkuCode;
        }

        private String promoSkuCode;

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public void setMerSlabMax(Double merSlabMax) {
            this.merSlabMax = merSlabMax;
        }

        public Double getMerSlabMax() {
            return merSlabMax;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setTransactionFee(Double transactionFee) {
            this.transactionFee = transactionFee;
        }

        public Double getTransactionFee() {
            return transactionFee;
        }

        public void setServiceTax(Double serviceTax) {
            this.serviceTax = serviceTax;
        }

        public Double getServiceTax() {
            return serviceTax;
        }

        public void setNetAmt(Double netAmt) {
            this.netAmt = netAmt;
        }

        public Double getNetAmt() {
            return netAmt;
        }

        public void setGrossAmt(Double grossAmt) {
            this.grossAmt = grossAmt;
        }

        public Double getGrossAmt() {
            return grossAmt;
        }

        /**
         * emiDiscountAmount has no initializer, so this getter returns null, not 0.0, until set.
         */
        public void setEmiDiscountAmount(Double emiDiscountAmount) {
            this.emiDiscountAmount = emiDiscountAmount;
        }

        public Double getEmiDiscountAmount() {
            return emiDiscountAmount;
        }

        private Double emiDiscountAmount;

        /**
         * currency, orderType, paymentOption and the card fields also start null.
         */
        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrency() {
            return currency;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderType() {
            return orderType;
        }

        /**
         * Like taxFee and emiDiscountAmount, shippingFee starts null, unlike the fee fields
         * initialized to 0.0.
         */
        public Double getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(Double shippingFee) {
            this.shippingFee = shippingFee;
        }

        private Double shippingFee;

        public void setTaxFee(Double taxFee) {
            this.taxFee = taxFee;
        }

        public void setPaymentOption(String paymentOption) {
            this.paymentOption = paymentOption;
        }

        public String getPaymentOption() {
            return paymentOption;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
