/*
 * Response holding a primitive success flag, which is false when never set, and reserve_data typed
 * only as Object, so readers must cast or inspect it.
 */
package com.zalroria.coffeevendor.entity;

public class LinePayEntity {

    private boolean is_success;
    private Object reserve_data;

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public Object getReserve_data() {
        return reserve_data;
    }

    public void setReserve_data(Object reserve_data) {
        this.reserve_data = reserve_data;
    }
}
