/*
 * Holds shared integer and string constants for payment methods, payment and order status, and
 * Alipay result handling.
 */
package com.zalroria.coffeevendor.utils;

public class PaymentType {
    //    1微信支付，2stripe支付，3line pay支付，5支付宝支付
    public final static int PAYMENT_TYPE = 0;

    //    订单状态：关闭
    public final static int ORDER_STATUS_CLOSE = 3;

    /**
     * Each payment method has its own code; the comment above lists only some of them, and 4 is
     * not assigned.
     */
    public final static int WECHAT_PAY = 1;
    public final static int STRIPE_PAY = 2;
    public final static int LINE_PAY = 3;
    public final static int ALI_PAY = 5;
    public final static int GOOGLE_PAY = 6;
    public final static int PAY_PAY = 7;
    public final static int PAY_JP = 8;


    public final static int PAYMENT_STATUS_SUCCESS = 1;

    //    支付宝默认参数
    public final static int SDK_PAY_FLAG = 50;
    public final static String ALI_PAY_WAIT = "8000";
    public final static String ALI_PAY_RESULT = "9000";
    public final static String ALI_PAY_CANCEL = "6001";


}
