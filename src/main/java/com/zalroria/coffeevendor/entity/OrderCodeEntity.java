/*
 * Holds a response carrying a primitive success flag and a nested bean with a single order_code
 * string.
 */
package com.zalroria.coffeevendor.entity;

public class OrderCodeEntity {


    /**
     * Primitive boolean, so a missing value reads as false.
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
         * Null until set, and nothing checks that it is present.
         */
        private String order_code;

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }
    }

}
