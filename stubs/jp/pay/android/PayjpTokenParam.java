// Stand-in for the card SDK's token request (jp.pay.android, not served): the token service refuses every
// card, so it reads none of the card's details.
package jp.pay.android;

public final class PayjpTokenParam {
    private PayjpTokenParam() {
    }

    public static final class Builder {
        public Builder(String number, String cvc, String expMonth, String expYear) {
        }

        public Builder name(String name) {
            return this;
        }

        public PayjpTokenParam build() {
            return new PayjpTokenParam();
        }
    }
}
