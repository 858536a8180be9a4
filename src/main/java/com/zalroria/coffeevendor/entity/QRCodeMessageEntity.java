/*
 * Holds a reply about one machine: a numeric success flag, an error code and message, and a nested
 * ResponseDataBean with the machine's details. All accessors are plain reads and writes, so
 * nothing checks that response_data is present when is_success reports success, or that the error
 * fields are empty otherwise.
 */
package com.zalroria.coffeevendor.entity;

public class QRCodeMessageEntity {

    /**
     * Boxed Integer rather than boolean, so callers compare it as a number and must allow for
     * null, because unboxing a null value into an int throws a NullPointerException.
     */
    private Integer is_success;
    private String error_code;
    private String error_msg;
    /**
     * Null until set, so callers reach the machine details only after checking it.
     */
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

        /**
         * Every numeric field here is a boxed Integer that may be null, and passing a null
         * machine_id to OrderRecord.setMachine_id, which takes an int, throws a
         * NullPointerException.
         */
        private Integer machine_id;
        /**
         * Declared as Object, like malfunction_status and rated_price, so it holds whatever value
         * is stored without conversion, and a caller must check its runtime type before casting.
         */
        private Object machine_code;
        private Integer status;
        private Integer running_status;
        private Object malfunction_status;
        /**
         * Integer price sits beside an Object rated_price, so the two cannot be compared until
         * rated_price has been checked and converted.
         */
        private Integer price;
        private Object rated_price;
        private Integer machine_type;
        private Integer store_id;
        private String store_name;
        private String mac_address;
        private Integer has_nfc;

        public Integer getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(Integer machine_id) {
            this.machine_id = machine_id;
        }

        public Object getMachine_code() {
            return machine_code;
        }

        public void setMachine_code(Object machine_code) {
            this.machine_code = machine_code;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getRunning_status() {
            return running_status;
        }

        public void setRunning_status(Integer running_status) {
            this.running_status = running_status;
        }

        public Object getMalfunction_status() {
            return malfunction_status;
        }

        public void setMalfunction_status(Object malfunction_status) {
            this.malfunction_status = malfunction_status;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Object getRated_price() {
            return rated_price;
        }

        public void setRated_price(Object rated_price) {
            this.rated_price = rated_price;
        }

        public Integer getMachine_type() {
            return machine_type;
        }

        public void setMachine_type(Integer machine_type) {
            this.machine_type = machine_type;
        }

        public Integer getStore_id() {
            return store_id;
        }

        public void setStore_id(Integer store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getMac_address() {
            return mac_address;
        }

        public void setMac_address(String mac_address) {
            this.mac_address = mac_address;
        }

        public Integer getHas_nfc() {
            return has_nfc;
        }

        public void setHas_nfc(Integer has_nfc) {
            this.has_nfc = has_nfc;
        }
    }
}
