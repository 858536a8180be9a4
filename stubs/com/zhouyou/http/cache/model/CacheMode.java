// Stand-in for com.zhouyou.http.cache.model.CacheMode (RxEasyHttp, not served).
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE
}
