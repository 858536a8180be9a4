/*
 * Single callback with a success flag and a result string; HomeViewModel passes it to
 * RequestDataCom calls.
 */
package com.zalroria.coffeevendor.interfaces;

public interface ResultCallBack {
    void resultCallBack(boolean status, String result);
}
