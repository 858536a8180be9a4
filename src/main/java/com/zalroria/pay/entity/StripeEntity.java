/*
 * Mirrors the sample in its header comment: a success flag plus a nested object carrying one int
 * payment status.
 */
package com.zalroria.pay.entity;

public class StripeEntity {

    /**
     * is_success : true
     * response_data : {"pay_status":1}
     */

    private boolean is_success;
    private ResponseDataBean response_data;

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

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
         * Never set, this int stays 0, which equals PaymentType.STATUS_FAILURE; 1 and 2 equal
         * STATUS_SUCCESS and STATUS_REFUND.
         */
        private int pay_status;

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }
    }
}
