/*
 * Holds a response with an Integer success code, an error code and message, and a ResponseDataBean
 * carrying a start-time flag and a seconds count. Every field is a boxed or object type, so each
 * may be null.
 */
package com.zalroria.coffeevendor.entity;

public class CompleteEntity {

    /**
     * Boxed Integer: comparing it with an int unboxes it and throws NullPointerException when the
     * value was never set.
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

        private Boolean machine_set_start_datetime;
        private Integer remaining_seconds;

        /**
         * Despite the is prefix, this returns a Boolean object, which is null when unset. Using it
         * directly in a condition unboxes it and throws in that case.
         */
        public Boolean isMachine_set_start_datetime() {
            return machine_set_start_datetime;
        }

        public void setMachine_set_start_datetime(Boolean machine_set_start_datetime) {
            this.machine_set_start_datetime = machine_set_start_datetime;
        }

        public Integer getRemaining_seconds() {
            return remaining_seconds;
        }

        public void setRemaining_seconds(Integer remaining_seconds) {
            this.remaining_seconds = remaining_seconds;
        }
    }
}
