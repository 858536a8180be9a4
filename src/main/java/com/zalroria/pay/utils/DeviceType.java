package com.zalroria.pay.utils;

/**
 *  desc   : 设备类型
 */
public class DeviceType {

    /*
     其他
     */
    public static final int OTHER_DEVICE = 0;

    /*
     洗衣机
     */
    public static final int WASHING_DEVICE = 1;

    /*
     烘干机
     */
    public static final int DRYING_DEVICE = 2;

}
