// Stand-in for the card SDK's Task (jp.velnelin.android, not served): a call run on the caller's thread.
package jp.velnelin.android;

import java.io.IOException;

public interface Task<T> {
    T run() throws IOException;
}
