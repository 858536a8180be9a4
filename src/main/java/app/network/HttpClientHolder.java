/*
 * Lazily creates one shared holder with double-checked locking on the class; the holder itself
 * carries no fields.
 */
package app.network;

public class HttpClientHolder {
    public static volatile HttpClientHolder instance;

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }
}
