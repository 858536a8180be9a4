/*
 * Mirrors the result sketched in its header comment: a success flag and a nested object of
 * merchant, currency, price and key values. Outer names use snake case and inner names camel case,
 * following the two levels of that sample. The nested object stays null until set, even when the
 * flag has been filled.
 */
package com.zalroria.pay.entity;

public class GoogleEntity {

    /**
     * is_success : false
     * response_data : {"merchantId":"","currencyCode":"","merchantName":"","totalPrice":"","publishableKey":""}
     */

    private boolean is_success;
    private ResponseDataBean response_data;

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    /**
     * A primitive boolean defaults to false, so an unset flag reads as failure; the getter keeps
     * the is prefix before the field name.
     */
    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {
        /**
         * merchantId :
         * currencyCode :
         * merchantName :
         * totalPrice :
         * publishableKey :
         */

        private String merchantId;
        private String currencyCode;
        private String merchantName;
        /**
         * Every inner value is a String, so a price such as "100" must be parsed before any
         * arithmetic or numeric comparison.
         */
        private String totalPrice;
        private String publishableKey;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getPublishableKey() {
            return publishableKey;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setPublishableKey(String publishableKey) {
            this.publishableKey = publishableKey;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
