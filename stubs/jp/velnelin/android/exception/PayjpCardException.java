// Stand-in for the card SDK's card error (jp.velnelin.android, not served).
package jp.velnelin.android.exception;

public class PayjpCardException extends PayjpApiException {
    public PayjpCardException(String message) {
        super(message);
    }
}
