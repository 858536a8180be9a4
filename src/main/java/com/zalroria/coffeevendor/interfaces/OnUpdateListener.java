/*
 * Serializable abstract listener for a transfer: progress with current and total lengths plus a
 * rate, then either the finished File or an error text.
 */
package com.zalroria.coffeevendor.interfaces;

import java.io.File;
import java.io.Serializable;

public abstract class OnUpdateListener implements Serializable {

    public abstract void onProgress(int currentLength, int totalLength, float rate);

    public abstract void onSucceed(File apkFile);

    public abstract void onFailed(String error_msg);
}
