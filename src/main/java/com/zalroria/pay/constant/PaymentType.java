/*
 * Defines payment result codes and payment methods, each method given both a string key and an int
 * code. No table links the two forms; for example ALI is "alipay" while ALI_PAY is 5.
 */
package com.zalroria.pay.constant;

public class PaymentType {

    /**
     * 支付结果
     */
    public static final int STATUS_FAILURE = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_REFUND = 2;

    /**
     * 交易支付方式
     */
    public static final String WECHAT = "wechat";
    public static final String STRIPE = "stripe";
    public static final String LINE = "line";
    public static final String PAYJP = "payjp";
    public static final String ALI = "alipay";
    public static final String GOOGLE = "google";
    public static final String PAYPAY = "paypay";
    public static final String NFC = "nfc";

    /**
     * No constant takes 4, so the method codes run 1, 2, 3, 5, 6, 7, 8, 9.
     */
    public static final int WECHAT_PAY = 1;
    public static final int STRIPE_PAY = 2;
    public static final int LINE_PAY = 3;
    public static final int ALI_PAY = 5;
    public static final int GOOGLE_PAY = 6;
    public static final int PAY_PAY = 7;
    public static final int PAY_JP = 8;
    public static final int PAY_NFC = 9;


}
