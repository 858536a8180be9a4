package com.zalroria.pay.interfaces;

/**
 * 接口回调
 */
public interface PaymentCallBack {
    //支付完成后的结果回调
    void resultStatus(int payType, int payStatus, String msg);

    //支付失败返回值
    void failure(String errorMsg);
}
