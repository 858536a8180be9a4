/*
 * Response holding a primitive success flag, which is false when never set, and response_data
 * typed only as Object, so readers must cast or inspect it before use.
 */
package com.zalroria.coffeevendor.entity;

public class WechatEntity {

    private boolean is_success;
    private Object response_data;

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public Object getResponse_data() {
        return response_data;
    }

    public void setResponse_data(Object response_data) {
        this.response_data = response_data;
    }
}
