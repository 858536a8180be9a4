// Stand-in for the card SDK's card token (jp.pay.android, not served).
package jp.pay.android.model;

public final class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
