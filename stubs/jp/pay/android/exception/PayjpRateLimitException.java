// Stand-in for the card SDK's rate-limit error (jp.pay.android, not served).
package jp.pay.android.exception;

public class PayjpRateLimitException extends PayjpApiException {
    public PayjpRateLimitException(String message) {
        super(message);
    }
}
