/*
 * Builds the server endpoint strings from a host and port read from JVM system properties when the
 * class is first initialized. The base strings and every Action constant are final and computed
 * during that initialization, so assigning HOST or PORT later does not change BASE_URL or any
 * endpoint already built from it.
 */
package com.zalroria.coffeevendor.http;

public class UrlUtils {
    /**
     * Falls back to "vendor-api.example" when the coffeevendor.server.host property is not set;
     * PORT falls back to "20006" the same way.
     */
    public static String HOST = System.getProperty("coffeevendor.server.host", "vendor-api.example");
    public static String PORT = System.getProperty("coffeevendor.server.port", "20006");
    public static final String BASE_URL = "https://"+HOST+":"+PORT+"/";
    /**
     * Leaves out the port, so requests built on it go to the default HTTPS port 443 of the same
     * host.
     */
    public static final String URL      = "https://"+HOST+"/";
    /**
     * Same value as BASE_URL.
     */
    public static final String BASE_MULTIMEDIA_URL = "https://"+HOST+":"+PORT+"/";

    /**
     * Each constant is fixed when this nested class initializes, using BASE_URL as it stood then;
     * several names resolve to the same path, so a change to one path may need the same change in
     * its twins.
     */
    public static class Action{
        public static final String ALI_PAY = BASE_URL + "app/customer/ksher_ali_pay";
        public static final String GET_WECHAT = BASE_URL + "app/customer/ksher_wechat_pay";
        public static final String LANGUAGE = BASE_URL + "app/customer/language";
        public static final String INTERNATIONAL = BASE_URL + "app/customer/international";
        public static final String PAYMENT_METHOD = BASE_URL + "app/customer/payment_type";
        public static final String GET_PAYMENT_ORDER = BASE_URL + "app/customer/create_order";
        public static final String GET_PAY_RESULT = BASE_URL + "app/customer/payment_result";
        public static final String CREATE_NFC_ORDER = BASE_URL + "app/customer/create_nfc_order";
        public static final String GET_NFC_RESULT = BASE_URL + "app/customer/nfc_card_verify";
        public static final String ORDER_REFUND = BASE_URL + "app/customer/refund";
        public static final String COMPLETE_ORDER = BASE_URL +"app/customer/complete_order";
        public static final String REMAINING_TIME = BASE_URL + "app/customer/remaining_time";
        public static final String LOGIN = BASE_URL + "app/customer/login";
        public static final String REGISTER = BASE_URL + "app/customer/register";
        public static final String GET_MAC_ADDRESS = BASE_URL + "app/customer/scan_qr_code";
        public static final String GET_WASHER_ORDER = BASE_URL + "app/customer/washer_order";
        /**
         * These three sit directly under "app/" without the "customer" segment the others use.
         */
        public final static String GET_GOODS_INFO = BASE_URL +"app/goods_info";
        public final static String GET_PAYMENT_RESULT = BASE_URL +"app/payment";
        public final static String VERIFY_PW = BASE_URL +"app/verify_pw";
        public final static String STRIPE_ALI_PAY = BASE_URL +"app/customer/stripe_ali_pay";
        public final static String STRIPE_WECHAT_PAY = BASE_URL + "app/customer/stripe_wechat_pay";
        public final static String STRIPE_ALI_VERIFY = BASE_URL + "app/customer/stripe_ali_verify";
        public final static String STRIPE_WECHAT_VERIFY = BASE_URL + "app/customer/stripe_wechat_verify";
        public final static String ERROR_MESSAGE = BASE_URL + "app/customer/error_message";
        public final static String CLOSE_ORDER = BASE_URL + "app/customer/close_order";
        public final static String LINE_PAY = BASE_URL + "app/customer/line_pay";
        public final static String GOOGLE_PAY =  BASE_URL + "app/customer/google_pay_info";
        public final static String PAY_PAY = BASE_URL +"app/customer/paypay_pay";
        /**
         * Spelled out in full but yields the same string as BASE_URL followed by
         * "app/web/stripe_pay".
         */
        public final static String WEBVIEW_STRIPE_PAY = "https://" + HOST + ":" + PORT + "/app/web/stripe_pay";
        public final static String ALI_VERIFY_SIGN =  BASE_URL + "app/customer/swich_gashapon";
        /**
         * Same path as PAYMENT_METHOD.
         */
        public final static String PAYMETHODS = BASE_URL + "app/customer/payment_type";
        public final static String STRIPE_GOOGLE_PAY = BASE_URL + "app/customer/google_pay";
        /**
         * Same path as STRIPE_GOOGLE_PAY.
         */
        public final static String WECHAT_PAY =  BASE_URL + "app/customer/google_pay";
        /**
         * Same path as GET_WECHAT; GET_ALI_PAY below likewise matches ALI_PAY.
         */
        public final static String GET_WECHAT_PAY =  BASE_URL + "app/customer/ksher_wechat_pay";
        public final static String GET_ALI_PAY =  BASE_URL + "app/customer/ksher_ali_pay";
        public final static String STRIPE_REFUND =  BASE_URL + "app/customer/paypon_refund";
        public final static String PAY_PAY_RESULT =  BASE_URL + "app/customer/paypay/capture";
        public final static String GET_ALI_PAY_DATA =  BASE_URL + "app/customer/sdk_test";
        /**
         * Same path as ORDER_REFUND.
         */
        public final static String REFUND =  BASE_URL + "app/customer/refund";
        public final static String CHECK_CUSTOMER_ORDER =  BASE_URL + "app/customer/check_customer_order";
        public static final String GET_VERSION = BASE_URL + "app/customer/app_version";
    }
}
