// Stand-in for com.zhouyou.http.EasyHttp (RxEasyHttp, not served): keeps the settings MyApplication
// gives; the app sends no request through it.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;

public final class EasyHttp {
    private static Application sContext;
    private static EasyHttp sInstance;

    private String mBaseUrl;
    private String mLogTag;
    private boolean mDebug;
    private long mReadTimeOut;
    private long mWriteTimeOut;
    private long mConnectTimeout;
    private int mRetryCount;
    private int mRetryDelay;
    private int mRetryIncreaseDelay;
    private CacheMode mCacheMode;
    private long mCacheTime;
    private IDiskConverter mDiskConverter;
    private long mCacheMaxSize;
    private int mCacheVersion;

    public static void init(Application app) {
        sContext = app;
    }

    public static synchronized EasyHttp getInstance() {
        if (sInstance == null) {
            sInstance = new EasyHttp();
        }
        return sInstance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public EasyHttp debug(String tag, boolean isPrintException) {
        mLogTag = tag;
        mDebug = isPrintException;
        return this;
    }

    public EasyHttp setReadTimeOut(long readTimeOut) {
        mReadTimeOut = readTimeOut;
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeout) {
        mWriteTimeOut = writeTimeout;
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        mConnectTimeout = connectTimeout;
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public EasyHttp setRetryDelay(int retryDelay) {
        mRetryDelay = retryDelay;
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        mRetryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public EasyHttp setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public EasyHttp setCacheTime(long cacheTime) {
        mCacheTime = cacheTime;
        return this;
    }

    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        mDiskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        mCacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        mCacheVersion = cacheVersion;
        return this;
    }
}
