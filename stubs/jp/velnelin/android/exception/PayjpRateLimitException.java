// Stand-in for the card SDK's rate-limit error (jp.velnelin.android, not served).
package jp.velnelin.android.exception;

public class PayjpRateLimitException extends PayjpApiException {
    public PayjpRateLimitException(String message) {
        super(message);
    }
}
