/*
 * Models a signed envelope for Gson, each field pinned to its JSON key through @SerializedName, so
 * renaming a field keeps the key. The payload is a plain Object, so Gson fills it with its generic
 * tree types, and toString prints every field, signature included.
 */
package com.zalroria.pay.entity;

import com.google.gson.annotations.SerializedName;

public class VerifySignEntity {

    /**
     * code : string
     * msg : string
     * sign : string
     * version : string
     * time_stamp : string
     * data : object
     */

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("sign")
    private String sign;
    @SerializedName("version")
    private String version;
    @SerializedName("time_stamp")
    private String time_stamp;
    /**
     * Read into Object, a JSON object becomes a map and every JSON number a Double; for example
     * {"n":1} yields n = 1.0.
     */
    @SerializedName("data")
    private Object data;

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // A null string prints as 'null' inside quotes, so it looks the same as the text "null";
        // data uses its own toString.
        return "VerifySignEntity{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", sign='" + sign + '\'' +
                ", version='" + version + '\'' +
                ", time_stamp='" + time_stamp + '\'' +
                ", data=" + data +
                '}';
    }
}
