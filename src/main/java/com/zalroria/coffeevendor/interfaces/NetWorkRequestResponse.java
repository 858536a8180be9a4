/*
 * Callback pair for one request: success gets the response string and may throw, failure gets the
 * request and its IOException.
 */
package com.zalroria.coffeevendor.interfaces;

import java.io.IOException;

import okhttp3.Request;

public interface NetWorkRequestResponse {

    void success(String respone) throws Exception;

    void failure(Request request, IOException e);
}
