// Stand-in for the PAY.JP card SDK's entry point (jp.pay.android, not served). Its token service
// refuses every card (unpaid); tests may replace tokenService.
package jp.pay.android;

import jp.pay.android.exception.PayjpApiException;
import jp.pay.android.model.Token;

public final class Payjp {

    /** Creates card tokens. */
    public interface TokenService {
        Task<Token> createToken(PayjpTokenParam param);
    }

    public static TokenService tokenService = param -> () -> {
        throw new PayjpApiException("Your card was declined.");
    };

    /** The token service refuses every card, whatever the key. */
    public static void init(String publicKey) {
    }

    public static TokenService token() {
        return tokenService;
    }
}
