/*
 * Holds static payment state that the channel classes read when building and confirming requests.
 */
package app.pay.state;

public class PayConfig {

    // SDK蓝牙功能已初始化
    public static boolean initialized = false;
    // 绑卡弹窗的支付渠道
    public static String CHANNEL = "payjp";
    // 支付返回后查询结果用的订单信息（由onPayment设定）
    public static final ChannelConfig channelConfig = new ChannelConfig();

    /**
     * Read through the single channelConfig object, e.g. by the Stripe popup's dismiss handler.
     */
    public static class ChannelConfig {
        public String channel;
        public String orderCode;
        public String channelData;
        public String channelId;
    }

    // 当前支付的渠道参数
    public static class PayChannelConfig {
        /**
         * sessionId is sent as the merchant code on signed verify and result requests.
         */
        public static String channel;
        public static String channelData;
        public static String merchantOrderCode;
        public static String sessionId;
        public static String merchantAccount;
        public static String sign;
        public static String encryptedData;
    }
}
