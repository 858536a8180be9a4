/*
 * Single callback that reports only a boolean status and carries no other data.
 */
package com.zalroria.coffeevendor.interfaces;

public interface TokenInvalidCallBack {
    void getTokenCallBack(boolean status);
}
