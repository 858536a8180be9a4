/*
 * Response wrapper whose result is a list of entries, each with a channel string and a selection
 * flag. is_success is a boxed Integer that stays null when absent, and response_data is null when
 * never set. isSelected is a primitive that starts false. It is read through getIsSelected rather
 * than an is-prefixed getter, so bean rules name the property isSelected.
 */
package com.zalroria.coffeevendor.entity;

import java.util.List;

public class PayMethodsEntity {

    private Integer is_success;
    private String error_code;
    private List<ResponseDataBean> response_data;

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

    public List<ResponseDataBean> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<ResponseDataBean> response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        private String channel;
        private boolean isSelected;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
