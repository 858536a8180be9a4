/*
 * Wraps a result as a code, a message and a nested DataBean describing one transaction through a
 * getter and setter per field. Amounts are primitive ints while the rate is a boxed Double, so
 * absent values differ: the ints read 0 and the rate reads null. The outer code and the inner
 * status are Strings, so checks on them compare text.
 */
package com.zalroria.pay.entity;

public class StripeResultEntity {

    private String code;
    /**
     * Null until set, so read its fields only after a null check.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String attach;
        private String cash_currency;
        /**
         * An unset fee reads 0, the same as a real zero fee, and no value above 2147483647 fits in
         * this int.
         */
        private int cash_fee;
        private String client;
        private String currency;
        private String description;
        private String merchant_order_code;
        private String nonce_str;
        /**
         * Boxed so it can be null; when unset, getRate returns null and assigning that to a double
         * throws NullPointerException.
         */
        private Double rate;
        private String request_type;
        /**
         * Kept as an unparsed String, so ordering or time arithmetic needs a parse first.
         */
        private String response_at;
        /**
         * Free text, not one of the PaymentType int codes, so compare it as a string.
         */
        private String status;
        /**
         * Like cash_fee it defaults to 0 and tops out at Integer.MAX_VALUE; nothing here ties its
         * value to cash_fee.
         */
        private int total_amount;
        private String trade_code;

        public String getAttach() {
            return attach;
        }

        public String getCash_currency() {
            return cash_currency;
        }

        public int getCash_fee() {
            return cash_fee;
        }

        public String getClient() {
            return client;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getMerchant_order_code() {
            return merchant_order_code;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        /**
         * Returns the boxed value as stored; check for null before using it as a primitive.
         */
        public Double getRate() {
            return rate;
        }

        public String getRequest_type() {
            return request_type;
        }

        public String getResponse_at() {
            return response_at;
        }

        public String getStatus() {
            return status;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public String getTrade_code() {
            return trade_code;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setCash_currency(String cash_currency) {
            this.cash_currency = cash_currency;
        }

        public void setCash_fee(int cash_fee) {
            this.cash_fee = cash_fee;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMerchant_order_code(String merchant_order_code) {
            this.merchant_order_code = merchant_order_code;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public void setRequest_type(String request_type) {
            this.request_type = request_type;
        }

        public void setResponse_at(String response_at) {
            this.response_at = response_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public void setTrade_code(String trade_code) {
            this.trade_code = trade_code;
        }
    }
}
