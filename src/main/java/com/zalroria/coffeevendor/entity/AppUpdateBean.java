package com.zalroria.coffeevendor.entity;

import java.io.Serializable;

/**
 * The new APK to download: its URL, the app name and its version code.
 */
public class AppUpdateBean implements Serializable {

    private String versionPath;
    private String appName;
    private int versionCode;

    public AppUpdateBean(String versionPath, String appName, int versionCode) {
        this.versionPath = versionPath;
        this.appName = appName;
        this.versionCode = versionCode;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
