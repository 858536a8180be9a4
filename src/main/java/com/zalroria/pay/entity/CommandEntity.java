/*
 * Models an envelope of code, message, signature, time stamp and version around one nested data
 * object. Its top-level keys are the ones VerifySignEntity declares, but data is typed as DataBean
 * instead of a generic Object. DataBean holds the device and sensor identifiers and the sensor
 * command as a single String.
 */
package com.zalroria.pay.entity;

public class CommandEntity {

    private String code;
    /**
     * Null until setData is called, so callers must check it before reading any DataBean field.
     */
    private DataBean data;
    private String msg;
    private String sign;
    private String time_stamp;
    private String version;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static nested, so it can be built without a CommandEntity instance; unlike CommandDataEntity
     * it has no update time stamp.
     */
    public static class DataBean {

        private String mac_address;
        private String nonce_str;
        private String sensor_command;
        private String sensor_id;

        public String getMac_address() {
            return mac_address;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getSensor_command() {
            return sensor_command;
        }

        public String getSensor_id() {
            return sensor_id;
        }

        public void setMac_address(String mac_address) {
            this.mac_address = mac_address;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public void setSensor_command(String sensor_command) {
            this.sensor_command = sensor_command;
        }

        public void setSensor_id(String sensor_id) {
            this.sensor_id = sensor_id;
        }
    }
}
