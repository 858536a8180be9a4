package com.zalroria.coffeevendor.entity;

/**
 * response_data is a JSON object on the wire; fastjson keeps it as its JSON text.
 */
public class OrderPayDataEntity {

    private Integer is_success;
    private String error_code;
    private String response_data;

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

    public String getResponse_data() {
        return response_data;
    }

    public void setResponse_data(String response_data) {
        this.response_data = response_data;
    }
}
