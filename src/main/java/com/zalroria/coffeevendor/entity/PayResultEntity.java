/*
 * Response wrapper for a payment result: a boxed success code, a string error code and a nested
 * bean holding one payment status flag. order_payment_status is a primitive and reads false
 * whenever it was never set, so false alone does not tell a failed payment from a missing field.
 */
package com.zalroria.coffeevendor.entity;

public class PayResultEntity {

    private Integer is_success;
    private String error_code;
    private ResponseDataBean response_data;

    public Integer getIs_success() {
        return is_success;
    }

    public void setIs_success(Integer is_success) {
        this.is_success = is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        private boolean order_payment_status;

        public boolean isOrder_payment_status() {
            return order_payment_status;
        }

        public void setOrder_payment_status(boolean order_payment_status) {
            this.order_payment_status = order_payment_status;
        }
    }
}
