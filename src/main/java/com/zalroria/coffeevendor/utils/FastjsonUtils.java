package com.zalroria.coffeevendor.utils;

import com.alibaba.fastjson.JSON;

/**
 * fastjson keeps an object value as its JSON text when the target field is a String.
 */
public class FastjsonUtils {

    public static <T> T fromJson(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }
}
