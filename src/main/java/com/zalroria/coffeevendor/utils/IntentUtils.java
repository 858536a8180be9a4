/*
 * Wraps activity navigation behind one lazily created shared instance: plain launches add the
 * new-task flag, result launches go through the calling Activity, and setResult returns a Bundle
 * to the launcher.
 */
package com.zalroria.coffeevendor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/*
 *    用于 activity 之间的跳转及index之间的返回值
 * */
public class IntentUtils {
    public static IntentUtils instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static IntentUtils getInstance() {
        if (instance == null) {
            instance = new IntentUtils();
        }
        return instance;
    }

    private IntentUtils() {

    }

    //跳转
    public void intent(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        // The new-task flag lets a Context that is not an Activity, such as the application
        // context, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void intent(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);//启动intent
    }

    //人工回调 跳转
    public void startActivityForResult(Activity activity, Class<?> target, int requestCode) {
        // Passes a null bundle, so no extras are attached.
        startActivityForResult(activity, target, requestCode, null);
    }

    public void startActivityForResult(Activity activity, Class<?> target, int requestCode, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The request code comes back to the caller's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    //Index 返回Activity的值
    public void setResult(Activity activity, Bundle bundle, int resultCode) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        //请求页面的 resultcode
        activity.setResult(resultCode, intent);
        // Finishing here returns control to the launcher, whose onActivityResult receives
        // resultCode and the bundle as extras.
        activity.finish();
    }
}
