// Stand-in for com.zhouyou.http.cache.converter.IDiskConverter (RxEasyHttp, not served): a type only here.
package com.zhouyou.http.cache.converter;

public interface IDiskConverter {
}
