/*
 * Carries a device command payload as a plain bean: identifying strings for the device and sensor,
 * a time stamp, and a list of per-sensor command entries.
 */
package com.zalroria.pay.entity;

import java.util.List;

public class CommandDataEntity {

    private String mac_address;
    private String nonce_str;
    private String sensor_id;
    private String update_time_stamp;
    /**
     * A list here, while CommandEntity.DataBean keeps a field of this name as a String, so the two
     * classes do not share its shape.
     */
    private List<SensorCommandEntity> sensor_command;

    public String getMac_address() {
        return mac_address;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    /**
     * Returns the stored list itself, so a caller's edits to it change this object.
     */
    public List<SensorCommandEntity> getSensor_command() {
        return sensor_command;
    }

    public String getSensor_id() {
        return sensor_id;
    }

    public String getUpdate_time_stamp() {
        return update_time_stamp;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setSensor_command(List<SensorCommandEntity> sensor_command) {
        this.sensor_command = sensor_command;
    }

    public void setSensor_id(String sensor_id) {
        this.sensor_id = sensor_id;
    }

    public void setUpdate_time_stamp(String update_time_stamp) {
        this.update_time_stamp = update_time_stamp;
    }
}
