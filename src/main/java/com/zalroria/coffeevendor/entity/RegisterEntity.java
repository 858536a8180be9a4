/*
 * Holds a registration reply: a numeric success flag and a nested ResponseDataBean describing the
 * customer account and device. Values pass through the setters and getters unchanged, so the
 * nested bean is null until setResponse_data is called, and nothing ties its presence to
 * is_success.
 */
package com.zalroria.coffeevendor.entity;

public class RegisterEntity {

    /**
     * Boxed Integer that can be null, so test it for null before comparing or unboxing it.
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
         * Integer that may be null; handing it to OrderRecord's cutomer_id, which is an int,
         * unboxes it and throws a NullPointerException on null.
         */
        private Integer customer_id;
        private String app_uuid;
        private String customer_account;
        private Integer login_method;
        /**
         * Typed Object, so it keeps whatever value is stored, and a caller must check its runtime
         * type before using it.
         */
        private Object acc_icon;
        private String nickname;
        private String mobile_brand;
        private Integer phone_systems;
        private String sys_version_code;
        private Integer language_id;
        /**
         * Kept as an unparsed String, while utc_timestamp below is a Double; the two are stored
         * separately and nothing keeps them consistent.
         */
        private String update_datetime;
        /**
         * Boxed Double, so it may be null and can carry a fractional part; casting it to a whole
         * number truncates that part, for example 1.9 becomes 1 when cast to long.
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
