// Stand-in for com.zhouyou.http.cache.converter.SerializableDiskConverter (RxEasyHttp, not served):
// no request goes through EasyHttp, so nothing is ever cached.
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter implements IDiskConverter {
}
