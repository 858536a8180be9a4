/*
 * Holds a reply with a boolean success flag and a nested ResponseDataBean of two strings, a source
 * id and a QR code value, read and written through plain accessors.
 */
package com.zalroria.coffeevendor.entity;

public class StripeWechatPayEntity {

    /**
     * Primitive boolean that defaults to false, unlike the Integer is_success of StripeEntity, and
     * its accessor is isIs_success.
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

        private String source_id;
        private String wechat_qr_code;

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getWechat_qr_code() {
            return wechat_qr_code;
        }

        public void setWechat_qr_code(String wechat_qr_code) {
            this.wechat_qr_code = wechat_qr_code;
        }
    }
}
