/*
 * Receives the payment system's result string on success, or error text on failure.
 */
package app.callback;

/**
 * 支付系统验证支付数据的回调
 */
public interface VerifyCallback {
    void onSuccess(String result);

    void failure(String error);
}
