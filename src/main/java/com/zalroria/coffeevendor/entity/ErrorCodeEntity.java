/*
 * Holds a single integer error code from a response, 0 until it is set.
 */
package com.zalroria.coffeevendor.entity;

public class ErrorCodeEntity {

    private int error_code;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
}
