/*
 * Defines the Ble message type strings and a separate set of int codes for connection and
 * operation events. The string values split into request kinds, reply kinds and a lone nfc key.
 * Nothing in the class maps a string to an int or back.
 */
package com.zalroria.pay.constant;

public class BleType {

    /**
     * 通讯传输协议type：
     */
    public static final String TEST = "test";
    public static final String QUERY = "query";
    public static final String DRIVE = "drive";
    /**
     * The name ends in _OPE but the value is plain "connect", so any match must use the value, not
     * the name.
     */
    public static final String CONNECT_OPE = "connect";
    public static final String ALL_QUERY = "all_query";
    public static final String ALONE_QUERY = "alone_query";
    public static final String NUMBER_QUERY = "number_query";
    public static final String TIME_STAMP_QUERY = "time_stamp_query";
    public static final String CONFIGURATION = "configuration";
    public static final String SENSOR_ORDER_CODE_QUERY = "sensor_order_code_query";
    public static final String SENSOR_FAULT_STATUS_QUERY = "sensor_fault_status_query";
    public static final String SENSOR_KWH_QUERY = "sensor_kwh_query";
    public static final String VENDING_GOODS_INFO_QUERY = "vending_goods_info_query";
    public static final String VENDING_SALE_INFO_QUERY = "vending_sale_info_query";
    public static final String VENDING_DATA_QUERY = "vending_data_query";
    public static final String VENDING_WORK_STATUS_QUERY = "vending_work_status_query";
    public static final String LAUNDRY_DRIVE = "laundry_drive";
    public static final String DRYING_DRIVE = "drying_drive";
    public static final String SEND_SENSOR_ORDER_CODE = "send_sensor_order_code";
    public static final String SEND_SENSOR_FINISH_STATUS = "send_sensor_finish_status";

    /**
     * 回传：
     */
    public static final String AMOUNT_REPLY = "amount_reply";
    public static final String CUP_REPLY = "cup_reply";
    public static final String FAULT_REPLY = "fault_reply";

    /**
     * Holds the same value "nfc" as PaymentType.NFC, yet the two are separate constants and
     * changing one leaves the other as it is.
     */
    public static final String NFC = "nfc";
    /**
     * Event codes run 0x01 to 0x07 with no gaps and none is 0, so an int left at its default
     * matches no code.
     */
    public static final int BLE_CONNECT_SUCCESS = 0x01;
    public static final int BLE_CONNECT_FAIL = 0x02;
    public static final int BLE_DISCONNECTED = 0x03;
    public static final int BLE_CONNECT_OPE = 0x04;
    public static final int BLE_WRITE_OPE = 0x05;
    public static final int BLE_DRIVE_OPE = 0x06;
    public static final int BLE_TIME_OUT = 0x07;
}
