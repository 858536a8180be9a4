/*
 * Prepares process-wide services once the application starts. It initialises the payment SDK and
 * registers the WeChat app id with it, and passes the application context to
 * Constant.getSharedUtil. It then turns on KLog and the crash screen, and finally configures the
 * shared EasyHttp client. onCreate runs these steps in that order, after the base class's own
 * setup.
 */
package com.zalroria.coffeevendor.application;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.pay.SdkManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

public class MyApplication extends BaseApplication {
    public static IWXAPI mWxApi;
    public static final String WX_APP_ID="YOUR_WX_APP_ID";
    @Override
    public void onCreate() {
        super.onCreate();
        SdkManager.init(this, "coffee", false);
        SdkManager.registerWxAppId(WX_APP_ID);
        Constant.getSharedUtil(this);
        initData();
        initEasyHttp();
    }


    /**
     * Crash reporting stays silent while the app is in the background, and the restart button on
     * the error screen relaunches MainActivity.
     */
    private void initData() {
        //初始化日志
        KLog.init(true);
        //初始化全局异常崩溃
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_tips)
                .restartActivity(MainActivity.class)
                .apply();
    }

    /**
     * Timeouts are in milliseconds, so connect, read and write each wait 30 s. Following the retry
     * comments, the three retries come after 500, 1000 and 1500 ms. The cache cap of 100 * 1024 *
     * 1024 is 104,857,600 bytes, although NO_CACHE is selected.
     */
    private void initEasyHttp() {
        EasyHttp.init(this);
        EasyHttp.getInstance()
                .setBaseUrl("")
                .debug("EasyHttp", true)
                .setReadTimeOut(30000)
                .setWriteTimeOut(30000)
                .setConnectTimeout(30000)
                .setRetryCount(3)
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setCacheDiskConverter(new SerializableDiskConverter())//缓存使用序列化转化
                .setCacheMaxSize(100 * 1024 * 1024)
                .setCacheVersion(1);
    }
}
