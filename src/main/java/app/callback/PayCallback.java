package app.callback;

/**
 * 支付结果回调的持有者，见PaymentCallbackWrapper
 */
public interface PayCallback {
}
