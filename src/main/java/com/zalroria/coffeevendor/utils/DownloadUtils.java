/*
 * downloadAPK fixes apkFile and enqueues one GET for the bean's versionPath. On a worker thread it
 * streams the body into that file, posting onProgress each time the whole percent changes and
 * onSucceed once the file is closed. Any failure, whether from the network, a non-2xx status or
 * the write, goes to onFailed instead. installAPK reads the same apkFile, so it belongs after a
 * successful download. The listener must be set before downloadAPK because every callback calls it
 * without a null check.
 */
package com.zalroria.coffeevendor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.zalroria.coffeevendor.entity.AppUpdateBean;
import com.zalroria.coffeevendor.interfaces.OnUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the APK of an AppUpdateBean and starts its installer. The listener is called on the
 * main thread.
 */
public class DownloadUtils {
    private final Context mContext;
    private final AppUpdateBean appUpdateBean;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnUpdateListener onUpdateListener;
    /**
     * Set by downloadAPK and read by installAPK; it is null before the first download.
     */
    private File apkFile;

    public DownloadUtils(Context context, AppUpdateBean appUpdateBean) {
        this.mContext = context;
        this.appUpdateBean = appUpdateBean;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public void downloadAPK() {
        // The name joins the app name and version code, so "App" and 12 give App_12.apk in the
        // app's external Downloads folder. An older file with that name is overwritten.
        apkFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                appUpdateBean.getAppName() + "_" + appUpdateBean.getVersionCode() + ".apk");
        Request request = new Request.Builder().url(appUpdateBean.getVersionPath()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailed(String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response res = response) {
                    if (!res.isSuccessful()) throw new IOException("HTTP " + res.code());
                    // contentLength is -1 when the server sends no length, which makes rate 0
                    // below.
                    final int total = (int) res.body().contentLength();
                    InputStream in = res.body().byteStream();
                    try (FileOutputStream out = new FileOutputStream(apkFile)) {
                        byte[] buf = new byte[8192];
                        int current = 0, len, percent = -1;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            current += len;
                            // current keeps changing, so the Runnable captures this final copy of
                            // its value.
                            final int length = current;
                            final float rate = total > 0 ? length * 100f / total : 0;
                            // percent starts at -1, so the first chunk always reports. After that
                            // a post happens only when the whole percent moves. For example, total
                            // 1000 and length 250 give 25.0, which is sent once rather than once
                            // per chunk.
                            if ((int) rate != percent) {
                                percent = (int) rate;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onUpdateListener.onProgress(length, total, rate);
                                    }
                                });
                            }
                        }
                    }
                    // This runs after the inner try has closed the output stream, so the file is
                    // complete when onSucceed sees it.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onUpdateListener.onSucceed(apkFile);
                        }
                    });
                } catch (Exception e) {
                    onFailed(String.valueOf(e));
                }
            }
        });
    }

    private void onFailed(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUpdateListener.onFailed(msg);
            }
        });
    }

    /**
     * Starts the package installer for the downloaded APK.
     */
    public void installAPK() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK lets startActivity work from a context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
