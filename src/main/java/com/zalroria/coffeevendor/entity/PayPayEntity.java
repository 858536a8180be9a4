/*
 * Holds a reply made of a success flag and a nested ReserveDataBean carrying two URL strings and
 * an order code, joined only by plain getters and setters with no checks.
 */
package com.zalroria.coffeevendor.entity;

public class PayPayEntity {

    /**
     * Primitive boolean, so it reads false until set, and its accessor isIs_success makes
     * JavaBeans tools see the property as is_success.
     */
    private boolean is_success;
    private ReserveDataBean reserve_data;

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public ReserveDataBean getReserve_data() {
        return reserve_data;
    }

    public void setReserve_data(ReserveDataBean reserve_data) {
        this.reserve_data = reserve_data;
    }

    /**
     * Static nested, so it can be created and filled without an enclosing PayPayEntity.
     */
    public static class ReserveDataBean {

        private String PayPay_app_url;
        private String order_code;
        private String PayPay_web_url;

        public String getPayPay_app_url() {
            return PayPay_app_url;
        }

        public void setPayPay_app_url(String PayPay_app_url) {
            this.PayPay_app_url = PayPay_app_url;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }


        public String getPayPay_web_url() {
            return PayPay_web_url;
        }

        public void setPayPay_web_url(String PayPay_web_url) {
            this.PayPay_web_url = PayPay_web_url;
        }
    }
}
