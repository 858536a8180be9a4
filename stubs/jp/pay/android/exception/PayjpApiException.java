// Stand-in for the card SDK's API error (jp.pay.android, not served).
package jp.pay.android.exception;

public class PayjpApiException extends RuntimeException {
    public PayjpApiException(String message) {
        super(message);
    }
}
