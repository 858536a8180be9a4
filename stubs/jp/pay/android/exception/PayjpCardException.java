// Stand-in for the card SDK's card error (jp.pay.android, not served).
package jp.pay.android.exception;

public class PayjpCardException extends PayjpApiException {
    public PayjpCardException(String message) {
        super(message);
    }
}
