// Stand-in for com.zhouyou.http.EasyHttp (RxEasyHttp, not served): takes the settings MyApplication
// gives; the app sends no request through it, so they change nothing.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;

public final class EasyHttp {
    private static final EasyHttp sInstance = new EasyHttp();

    public static void init(Application app) {
    }

    public static EasyHttp getInstance() {
        return sInstance;
    }

    /**
     * Each setter here ignores its argument and only returns this, unlike the library, where they
     * configure the HTTP client, retries and cache.
     */
    public EasyHttp setBaseUrl(String baseUrl) {
        return this;
    }

    public EasyHttp debug(String tag, boolean isPrintException) {
        return this;
    }

    public EasyHttp setReadTimeOut(long readTimeOut) {
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeout) {
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        return this;
    }

    public EasyHttp setRetryDelay(int retryDelay) {
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        return this;
    }

    public EasyHttp setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public EasyHttp setCacheTime(long cacheTime) {
        return this;
    }

    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        return this;
    }
}
