// Stand-in for the PAY.JP-like card SDK's entry point (jp.velnelin.android, not served). Its token service
// refuses every card (unpaid); tests may replace tokenService.
package jp.velnelin.android;

import jp.velnelin.android.exception.PayjpApiException;
import jp.velnelin.android.model.Token;

public final class Payjp {

    /** Creates card tokens. */
    public interface TokenService {
        Task<Token> createToken(PayjpTokenParam param);
    }

    public static String publicKey;

    public static TokenService tokenService = new TokenService() {
        @Override
        public Task<Token> createToken(PayjpTokenParam param) {
            return new Task<Token>() {
                @Override
                public Token run() {
                    throw new PayjpApiException("Your card was declined.");
                }
            };
        }
    };

    public static void init(String publicKey) {
        Payjp.publicKey = publicKey;
    }

    public static TokenService token() {
        return tokenService;
    }
}
