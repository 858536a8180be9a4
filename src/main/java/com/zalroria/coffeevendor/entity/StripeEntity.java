/*
 * Holds a result with an Integer success flag and a nested ResponseDataBean of six String fields
 * that identify the trade, merchant, channel and result. The accessors only read and write fields,
 * so any field can be null, and no value is checked or parsed.
 */
package com.zalroria.coffeevendor.entity;

public class StripeEntity {

    /**
     * Integer, not boolean as in PayPayEntity, so it may be null and must be compared as a number.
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

        /**
         * Stored apart from merchant_order_code below, and nothing links the two values.
         */
        private String trade_code;
        private String merchant_id;
        private String channel;
        private String merchant_order_code;
        /**
         * Kept as free text with no set of allowed values enforced here, so callers compare the
         * string themselves.
         */
        private String result;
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
