// Stand-in for the card SDK's Task (jp.pay.android, not served): a call run on the caller's thread.
package jp.pay.android;

import java.io.IOException;

public interface Task<T> {
    T run() throws IOException;
}
