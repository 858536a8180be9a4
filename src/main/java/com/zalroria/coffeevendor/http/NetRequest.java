package com.zalroria.coffeevendor.http;

import java.io.IOException;

import okhttp3.Request;

public class NetRequest {

    /**
     * Both methods run on the main thread.
     */
    public interface DataCallBack {
        void requestSuccess(String result) throws Exception;

        void requestFailure(Request request, IOException e);
    }
}
