/*
 * Holds three flat string values with a getter and setter each and no nesting; result is text, so
 * success depends on the exact string callers compare it to.
 */
package com.zalroria.pay.entity;

public class PayJpEntity {

    private String merchant_account;
    private String result;
    private String pub_key;

    public String getMerchant_account() {
        return merchant_account;
    }

    public String getPub_key() {
        return pub_key;
    }

    public String getResult() {
        return result;
    }

    public void setMerchant_account(String merchant_account) {
        this.merchant_account = merchant_account;
    }

    public void setPub_key(String pub_key) {
        this.pub_key = pub_key;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
