// Stand-in for the card SDK's token request (jp.velnelin.android, not served).
package jp.velnelin.android;

public final class PayjpTokenParam {
    public final String number;
    public final String cvc;
    public final String expMonth;
    public final String expYear;
    public final String name;

    private PayjpTokenParam(Builder b) {
        number = b.number;
        cvc = b.cvc;
        expMonth = b.expMonth;
        expYear = b.expYear;
        name = b.name;
    }

    public static final class Builder {
        private final String number;
        private final String cvc;
        private final String expMonth;
        private final String expYear;
        private String name;

        public Builder(String number, String cvc, String expMonth, String expYear) {
            this.number = number;
            this.cvc = cvc;
            this.expMonth = expMonth;
            this.expYear = expYear;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public PayjpTokenParam build() {
            return new PayjpTokenParam(this);
        }
    }
}
