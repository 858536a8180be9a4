/*
 * Holds a payment-data response: an Integer success code and a ResponseDataBean of seven strings.
 * These cover the trade and merchant codes, the channel, the payment kind, a result and a token.
 * Every value is stored and returned as given, with no parsing or validation.
 */
package com.zalroria.coffeevendor.entity;

public class OrderPaymentDataEntity {

    /**
     * Boxed Integer, so an unset value is null and unboxing it throws NullPointerException.
     */
    private Integer is_success;
    private ResponseDataBean response_data;

    public Integer getIs_success() {
        return is_success;
    }

    public void setIs_success(Integer is_success) {
        this.is_success = is_success;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        private String trade_code;
        private String merchant_id;
        /**
         * channel and payment_kind are plain strings rather than enums, so any value is accepted.
         */
        private String channel;
        private String merchant_order_code;
        private String payment_kind;
        /**
         * result is free text here. No method compares it with known values, so callers decide
         * what counts as success.
         */
        private String result;
        /**
         * The token is held as a plain String and returned unchanged by its getter.
         */
        private String zalroria_token;

        public String getTrade_code() {
            return trade_code;
        }

        public void setTrade_code(String trade_code) {
            this.trade_code = trade_code;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getMerchant_order_code() {
            return merchant_order_code;
        }

        public void setMerchant_order_code(String merchant_order_code) {
            this.merchant_order_code = merchant_order_code;
        }

        public String getPayment_kind() {
            return payment_kind;
        }

        public void setPayment_kind(String payment_kind) {
            this.payment_kind = payment_kind;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getZalroria_token() {
            return zalroria_token;
        }

        public void setZalroria_token(String zalroria_token) {
            this.zalroria_token = zalroria_token;
        }
    }
}
