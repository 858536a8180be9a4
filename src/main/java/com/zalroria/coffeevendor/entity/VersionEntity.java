/*
 * Response wrapper for a version lookup: a boxed success code and a nested bean with the download
 * path, app name and version code. Those three nested fields line up with AppUpdateBean's
 * constructor arguments. Unlike the other wrappers it has no error_code field. version_code is a
 * primitive int and reads 0 when absent, while the two strings read null.
 */
package com.zalroria.coffeevendor.entity;

public class VersionEntity {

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

        private String version_path;
        private String app_name;
        private int version_code;

        public String getVersion_path() {
            return version_path;
        }

        public void setVersion_path(String version_path) {
            this.version_path = version_path;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }
    }
}
