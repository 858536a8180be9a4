// Stand-in for the card SDK's API error (jp.velnelin.android, not served).
package jp.velnelin.android.exception;

public class PayjpApiException extends RuntimeException {
    public PayjpApiException(String message) {
        super(message);
    }
}
