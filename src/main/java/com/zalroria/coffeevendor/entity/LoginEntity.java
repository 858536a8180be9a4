/*
 * Holds a login response: an Integer success code, an error code and message, and a
 * ResponseDataBean describing the customer, device and session. Nothing is computed or validated,
 * and each value is stored and returned exactly as assigned. Every field in the nested bean is an
 * object type that is null until set.
 */
package com.zalroria.coffeevendor.entity;

public class LoginEntity {

    /**
     * Boxed, so a missing value is null rather than 0, and unboxing it in a comparison throws
     * NullPointerException.
     */
    private Integer is_success;
    private String error_code;
    private String error_msg;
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

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        private Integer customer_id;
        private String app_uuid;
        private String customer_account;
        /**
         * login_method is a raw Integer code, and this class defines none of its values.
         */
        private Integer login_method;
        /**
         * Typed Object, so it accepts any assigned value, and callers must check its runtime type
         * before casting.
         */
        private Object acc_icon;
        private String nickname;
        private String mobile_brand;
        /**
         * phone_systems is likewise a bare Integer code with no meaning defined here.
         */
        private Integer phone_systems;
        private String sys_version_code;
        /**
         * The token string is kept and returned unchanged; this class neither parses it nor tracks
         * its lifetime.
         */
        private String str_token;
        private Integer language_id;
        /**
         * The date-time is held as text and never parsed here, so its format is whatever the
         * sender supplied.
         */
        private String update_datetime;
        /**
         * A Double, so a fractional part is kept. Casting it to long truncates that part, and
         * unboxing a null value throws.
         */
        private Double utc_timestamp;

        public Integer getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(Integer customer_id) {
            this.customer_id = customer_id;
        }

        public String getApp_uuid() {
            return app_uuid;
        }

        public void setApp_uuid(String app_uuid) {
            this.app_uuid = app_uuid;
        }

        public String getCustomer_account() {
            return customer_account;
        }

        public void setCustomer_account(String customer_account) {
            this.customer_account = customer_account;
        }

        public Integer getLogin_method() {
            return login_method;
        }

        public void setLogin_method(Integer login_method) {
            this.login_method = login_method;
        }

        public Object getAcc_icon() {
            return acc_icon;
        }

        public void setAcc_icon(Object acc_icon) {
            this.acc_icon = acc_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile_brand() {
            return mobile_brand;
        }

        public void setMobile_brand(String mobile_brand) {
            this.mobile_brand = mobile_brand;
        }

        public Integer getPhone_systems() {
            return phone_systems;
        }

        public void setPhone_systems(Integer phone_systems) {
            this.phone_systems = phone_systems;
        }

        public String getSys_version_code() {
            return sys_version_code;
        }

        public void setSys_version_code(String sys_version_code) {
            this.sys_version_code = sys_version_code;
        }

        public String getStr_token() {
            return str_token;
        }

        public void setStr_token(String str_token) {
            this.str_token = str_token;
        }

        public Integer getLanguage_id() {
            return language_id;
        }

        public void setLanguage_id(Integer language_id) {
            this.language_id = language_id;
        }

        public String getUpdate_datetime() {
            return update_datetime;
        }

        public void setUpdate_datetime(String update_datetime) {
            this.update_datetime = update_datetime;
        }

        public Double getUtc_timestamp() {
            return utc_timestamp;
        }

        public void setUtc_timestamp(Double utc_timestamp) {
            this.utc_timestamp = utc_timestamp;
        }
    }
}
