/*
 * Builds the payment system's endpoint URLs once, at class load, from one base address.
 */
package app.network;

/**
 * 支付系统接口地址，基地址取系统属性 pay.api.base
 */
public class ApiUrls {
    /**
     * Read once at class initialization, so setting pay.api.base later changes neither BASE nor
     * the endpoints.
     */
    public static final String BASE = System.getProperty("pay.api.base", "https://pay-api.example");

    public static class Endpoints {
        /**
         * Each endpoint is BASE followed by a fixed path, e.g. BASE + "/sdk/pay/verify".
         */
        public static final String verifyPayUrl = BASE + "/sdk/pay/verify";
        public static final String queryResultUrl = BASE + "/sdk/pay/result";
        public static final String confirmPayUrl = BASE + "/sdk/pay/confirm";
        public static final String recordOrderUrl = BASE + "/sdk/pay/record";
        public static final String payjpChargeUrl = BASE + "/sdk/pay/charge";
        public static final String queryCommandUrl = BASE + "/sdk/sensor/command";
    }
}
