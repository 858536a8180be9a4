/*
 * Holds a payment-request response: a primitive success flag and a nested ResponseDataBean with
 * three string fields. It has only getters and setters and performs no checks.
 */
package com.zalroria.coffeevendor.entity;

public class ALiPayEntity {


    /**
     * Primitive, so a value that was never set reads as false rather than null.
     */
    private boolean is_success;
    private ResponseDataBean response_data;

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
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
         * All three strings are stored and returned as given, and nothing here checks that they
         * are present.
         */
        private String alipay;
        private String order_code;
        private String ksher_order_no;

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getKsher_order_no() {
            return ksher_order_no;
        }

        public void setKsher_order_no(String ksher_order_no) {
            this.ksher_order_no = ksher_order_no;
        }
    }
}
