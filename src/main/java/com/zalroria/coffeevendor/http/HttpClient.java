/*
 * Sends JSON POST requests through one shared OkHttpClient and reports each outcome to a
 * NetRequest.DataCallBack on the main thread. Network errors and non-2xx replies both end in
 * requestFailure. A 2xx reply's body is read whole into a string before it reaches requestSuccess.
 */
package com.zalroria.coffeevendor.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Asynchronous POST of the body as JSON. The callback runs on the main thread.
     */
    public static void postJsonRequest(String url, String body, final NetRequest.DataCallBack callBack) {
        final Handler mHandler = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, body))
                .build();
        // enqueue returns at once, and both callbacks below run on an OkHttp worker thread, hence
        // the hop through the Handler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.requestFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String result;
                try {
                    // A non-2xx status becomes an IOException. For example, a 500 reply yields
                    // "HTTP 500" and goes to requestFailure just like a lost connection.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    // Closing in finally frees the connection on every path, after the catch has
                    // already posted its failure.
                    response.close();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any exception thrown by requestSuccess is only logged here; it never
                            // reaches requestFailure.
                            callBack.requestSuccess(result);
                        } catch (Exception e) {
                            Log.i("HttpClient", "" + e);
                        }
                    }
                });
            }
        });
    }
}
