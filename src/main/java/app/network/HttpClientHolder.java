package app.network;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static volatile HttpClientHolder instance;
    public final OkHttpClient client = new OkHttpClient();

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
